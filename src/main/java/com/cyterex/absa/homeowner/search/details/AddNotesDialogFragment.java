/*
 * Runs a screen for composing a property note with an optional photo, then adds the note to the
 * property notes list. Lifecycle callbacks and listeners all funnel into handleAction with an
 * integer code reduced against a seeded modulus, so the case bodies, not the method names, decide
 * the work. Steps needing no instance run in the static performAction, which takes the fragment or
 * activity as an argument. The static pendingImageUri carries a capture target across instances
 * and saved state, while attachedImageUri is the attachment on screen.
 */
package com.cyterex.absa.homeowner.search.details;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cyterex.absa.homeowner.BaseFragment;
import com.cyterex.absa.homeowner.ImageItem;
import com.cyterex.absa.homeowner.R;
import com.cyterex.absa.homeowner.SeedProvider;
import com.cyterex.absa.homeowner.NotesEditorActionListener;
import com.cyterex.absa.homeowner.NotesDoneClickListener;
import com.cyterex.absa.homeowner.FavouritePropertyClickListener;
import com.cyterex.absa.homeowner.ThumbnailHelper;
import com.cyterex.absa.homeowner.NotesClickListener;
import com.cyterex.absa.homeowner.CallAbsaClickListener2;
import com.cyterex.absa.homeowner.SearchFocusListener2;
import com.cyterex.absa.homeowner.customviews.DialogHelper;
import com.cyterex.absa.homeowner.TransferCostsFormatter;
import com.cyterex.absa.homeowner.HomeownerHelper;
import com.cyterex.absa.homeowner.ImageUriReference;
import com.cyterex.absa.homeowner.AddNotesTextWatcher;
import com.cyterex.absa.homeowner.NoteLengthFilter;

public class AddNotesDialogFragment extends BaseFragment {

	/**
	 * Found by the tag "PropertyNotesFragment" when views are bound; the save step adds a note
	 * only when it was found, and it also holds the attachment count.
	 */
	public PropertyNotesFragment propertyNotesFragment;
	/**
	 * Inflated once and reused, so a later onCreateView returns the same view tree instead of
	 * inflating again.
	 */
	public View rootView;
	public EditText noteEditText;
	public Button saveButton;
	/**
	 * Snapshot of the note field, taken when the note is saved.
	 */
	public String noteText;
	public ImageView notesImageView;
	public LinearLayout pictureAttachmentLayout;

	/**
	 * Static, so it is shared by every instance; it holds the URI handed to the camera and is
	 * written to and read back from the "FILE_URI" key of the saved state.
	 */
	public static Uri pendingImageUri;
	/**
	 * The attachment currently shown; while it is non-null the note can be saved even with empty
	 * text.
	 */
	public Uri attachedImageUri;
	public TextView addPhotoHeader;
	public ImageView addImageIcon;

	public TextView remainingCountText;

	/**
	 * Installed as the only filter on the note field when the views are bound.
	 */
	public InputFilter lengthFilter = new NoteLengthFilter(this, 250);

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Each lifecycle callback forwards its arguments under a fixed code; the matching case
		// does the work.
		return (View) handleAction(28190, inflater, container, savedInstanceState);
	}

	@Override
	public void onDestroy() {
		handleAction(100793);
	}

	@Override
	public void onCreate(Bundle savedBundle) {
		handleAction(231940, savedBundle);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		handleAction(173411, outState);
	}

	@Override
	public void onResume() {
		handleAction(133596);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		handleAction(60998, view, savedInstanceState);
	}

	@Override
	public Object dispatch(int action, Object... objects) {
		// Entry point for other classes to run a step of this fragment by code.
		return handleAction(action, objects);
	}

	// The notes screen hands a picked or captured attachment on under this name.
	@Override
	public Object invoke(int action, Object... objects) {
		return handleAction(action, objects);
	}

	private Object handleAction(int action, Object... objects) {
		// Action codes are reduced by a runtime seed before they are matched
		int code = action % (0xeb67ebb2 ^ SeedProvider.getSeed());
		switch (code) {
			case 82: {
				// Restoring re-reads the capture URI the save-state step stored and passes it back
				// through dispatch, so a capture begun before the fragment was recreated is not
				// lost.
				Bundle savedInstanceState = (Bundle) objects[0];
				super.onCreate(savedInstanceState);
				if (savedInstanceState != null) {
					String fileUri = savedInstanceState.getString("FILE_URI");
					if (fileUri != null) {
						pendingImageUri = Uri.parse(fileUri);
						dispatch(124131, pendingImageUri);
					}
				}
				break;
			}
			case 86: {
				LayoutInflater inflater = (LayoutInflater) objects[0];
				ViewGroup container = (ViewGroup) objects[1];
				Bundle savedInstanceState = (Bundle) objects[2];
				// attachToRoot is false so the inflater does not add the view to container itself.
				if (rootView == null) {
					rootView = inflater.inflate(R.layout.fragment_item_list_dialog, container, false);
				}
				return rootView;
			}
			case 106: {
				View view = (View) objects[0];
				Bundle savedInstanceState = (Bundle) objects[1];
				noteEditText = (EditText) rootView.findViewById(R.id.addNotesEditText);
				saveButton = (Button) rootView.findViewById(R.id.addNotesButton);
				notesImageView = (ImageView) rootView.findViewById(R.id.notesImageView);
				pictureAttachmentLayout = (LinearLayout) rootView.findViewById(R.id.pictureAttachmentLayout);
				addPhotoHeader = (TextView) rootView.findViewById(R.id.addPhotoHeader);
				addImageIcon = (ImageView) rootView.findViewById(R.id.addImageIcon);

				remainingCountText = (TextView) rootView.findViewById(R.id.remainingNotesCountText);


				pictureAttachmentLayout.setOnClickListener(new NotesClickListener(this));
				saveButton.setOnClickListener(new NotesDoneClickListener(this));
				noteEditText.addTextChangedListener(new AddNotesTextWatcher(this));
				noteEditText.setOnEditorActionListener(new NotesEditorActionListener(this));
				// setFilters replaces the field's filters, leaving lengthFilter as the only one.
				noteEditText.setFilters(new InputFilter[]{lengthFilter});
				propertyNotesFragment = (PropertyNotesFragment) activity.getSupportFragmentManager().findFragmentByTag(
						"PropertyNotesFragment");
				// Only a restore re-reads the attachment from the value stored through activity; a
				// fresh view keeps the current field.
				if (savedInstanceState != null) {
					attachedImageUri = (Uri) performAction(93691, activity);
				}
				// The URI may be set before the views existed; this is where it gets shown once
				// they do.
				if (attachedImageUri != null) {
					dispatch(231863, attachedImageUri);
				}
				break;
			}

			case 87: {
				super.onDestroy();
				dispatch(224834);
				break;
			}
			case 103: {
				Bundle outState = (Bundle) objects[0];
				super.onSaveInstanceState(outState);
				// Only the string form is stored; the restore case parses it back with Uri.parse.
				if (pendingImageUri != null) {

					outState.putString("FILE_URI", pendingImageUri.toString());
				}
				break;
			}
			case 1: {
				// True when the image attachment limit has already been reached
				boolean applicationContext = false;
				// The limit is checked only when a stored attachment URI exists and both external
				// checks on it return false; otherwise the flag stays false.
				if ((Uri) performAction(93691, activity) != null
						&& !(Boolean) CallAbsaClickListener2.dispatchStatic(23422, getActivity(),
								((Uri) performAction(93691, activity)).toString())
						&& !(Boolean) SearchFocusListener2.isUnsupported(53869, getActivity(),
								((Uri) performAction(93691, activity)).toString())) {
					int count = propertyNotesFragment.attachmentCount;
					// At most 15 attachments: below the limit the count is updated and the
					// remaining number shown. At a count of 15 the else branch sets an error on
					// the note field, shows 15 - 15 = 0 remaining and returns true.
					if (count < 15) {
						int adjustedCount = TransferCostsFormatter.adjustCount(count, 1);
						propertyNotesFragment.attachmentCount = adjustedCount;
						remainingCountText.setText(getString(R.string.image_items_remaining, 15 - adjustedCount));

					} else {

						noteEditText.setError(getString(R.string.restricted_image_items));
						remainingCountText.setText(getString(R.string.image_items_remaining, 15 - count));
						applicationContext = true;
					}
				}
				return applicationContext;
			}
			case 4: {
				// Unboxes the base class's result, so a null there would throw.
				return ((Boolean) super.dispatch(156918)).booleanValue();
			}
			case 5: {
				Uri imageURI = (Uri) objects[0];
				attachedImageUri = imageURI;
				// The null check lets this run before the views are bound; the URI is still kept,
				// and the view-bound case shows it later.
				if (notesImageView != null) {
					addImageIcon.setVisibility(View.GONE);
					addPhotoHeader.setVisibility(View.GONE);
					notesImageView.setImageBitmap(ThumbnailHelper.getThumbnail(getActivity(), imageURI, true));
					notesImageView.setScaleType(ImageView.ScaleType.FIT_XY);
					notesImageView.setVisibility(View.VISIBLE);
					saveButton.setEnabled(true);
				}
				break;
			}
			case 2: {
				// Resets the form: puts back the camera placeholder centred rather than stretched,
				// clears the text and drops the attachment.
				addImageIcon.setVisibility(View.GONE);
				addPhotoHeader.setVisibility(View.GONE);
				notesImageView.setVisibility(View.VISIBLE);
				notesImageView.setImageBitmap(BitmapFactory.decodeResource(getActivity().getResources(), R.drawable.note_icon_camera_button));
				notesImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
				noteEditText.setText("");
				attachedImageUri = null;
				break;
			}
			case 102: {
				super.onResume();
				performAction(89004, this);
				break;
			}
			// Codes with no case here go to the base class with the already reduced code.
			default: {
				return super.dispatch(code, objects);
			}
		}
		return null;
	}

	// The names other classes reach performAction under.
	public static Object dispatchStatic(int i, Object... objects) { return performAction(i, objects); }
	public static Object invokeStatic(int i, Object... objects) { return performAction(i, objects); }
	public static Object resetForm(int i, Object... objects) { return performAction(i, objects); }
	public static Object saveNote(int i, Object... objects) { return performAction(i, objects); }
	public static Object refreshState(int i, Object... objects) { return performAction(i, objects); }

	public static Object performAction(int i, Object... objects) {
		switch (i % (0xeb67ebb2 ^ SeedProvider.getSeed())) {
			case 7: {
				AddNotesDialogFragment row = (AddNotesDialogFragment) objects[0];
				row.noteText = row.noteEditText.getText().toString();
				// A note is saved when it has text or an attachment. For example, empty text with
				// a photo saves an item with empty text and the photo's URI, while empty text
				// without a photo adds nothing but still runs the steps after.
				boolean saveNote = (!TextUtils.isEmpty(row.noteText));
				String imageUri = null;
				if (row.attachedImageUri != null) {
					saveNote = true;
					imageUri = row.attachedImageUri.toString();
				}
				if (saveNote) {
					Long timestamp = Long.valueOf(System.currentTimeMillis());

					if (row.propertyNotesFragment != null) {
						// Inserted at index 0, so the newest note is first; it carries the current
						// time in milliseconds and -1 in its fourth argument.
						row.propertyNotesFragment.notes.add(0, new ImageItem(row.noteText, timestamp, imageUri, -1, row.propertyNotesFragment
								.taskHandler));
					}
				}
				row.dispatch(23422);
				HomeownerHelper.dispatch(60915, row.getActivity(), row.noteEditText);
				performAction(89004, row);
				break;
			}
			case 8: {
				AddNotesDialogFragment fragment = (AddNotesDialogFragment) objects[0];
				// The save button is enabled when an attachment is present or the field has at
				// least one character. For example, no photo and "a" enables it; no photo and no
				// text disables it.
				if (fragment.attachedImageUri != null) {
					fragment.saveButton.setEnabled(true);
				} else if (fragment.noteEditText.getText().length() > 0) {
					fragment.saveButton.setEnabled(true);
				} else {
					fragment.saveButton.setEnabled(false);
				}
				break;
			}
			case 9: {
				Activity activity = (Activity) objects[0];
				int type = (Integer) objects[1];
				// Capture needs a camera and a target URI; each missing piece shows its own toast
				// instead of starting an activity.
				if (activity.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
					Uri uri = (Uri) ImageUriReference.dispatch(121786, activity, type);
					// This call is expected to set pendingImageUri, which the check below reads.
					performAction(79641, activity, uri);
					if (pendingImageUri != null) {
						// Installs a VM policy with no checks, replacing any VM-level StrictMode
						// checks set earlier, before the URI goes into another app's intent.
						StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
						StrictMode.setVmPolicy(builder.build());
						// Type 1 starts photo capture under request 100 and type 2 video capture
						// under request 110; any other type starts nothing.
						if (type == 1) {
							Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
							intent.putExtra(MediaStore.EXTRA_OUTPUT, pendingImageUri);
							activity.startActivityForResult(intent, 100);
						} else if (type == 2) {
							Intent videoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
							// Large screens record without a fixed output location
							if (FavouritePropertyClickListener.bitAnd(activity.getResources().getConfiguration().screenLayout, 15) < 3) {
								videoIntent.putExtra(MediaStore.EXTRA_OUTPUT, pendingImageUri);
							}
							activity.startActivityForResult(videoIntent, 110);
						}
					} else {
						Toast.makeText(activity, activity.getResources().getString(R.string.text_no_storage_found), Toast.LENGTH_LONG).show();
					}
				} else {
					Toast.makeText(activity, activity.getResources().getString(R.string.text_error_no_camera_detected), Toast.LENGTH_LONG).show();
				}
				break;
			}
			case 12: {
				View anchor = (View) objects[0];
				Activity activity = (Activity) objects[1];
				int requestCode = (Integer) objects[2];
				// Shows a titled list of options; choosing item 0 starts photo capture, choosing
				// item 1 opens an image picker under request 1011, and other items do nothing.
				String[] menuArr = activity.getResources().getStringArray(R.array.add_notes_option);
				DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {

					private Object handleClick(int i, Object... objects) {
						// The listener reduces its codes with the same seeded modulus as the
						// fragment.
						switch (i % (0xeb67ebb2 ^ SeedProvider.getSeed())) {
							case 1179: {
								DialogInterface dialog = (DialogInterface) objects[0];
								int item = (Integer) objects[1];


								switch (item) {
									case 0:
										AddNotesDialogFragment.performAction(2351, activity, 1);
										break;
									case 1:
										Intent intent = new Intent(Intent.ACTION_PICK);
										if (1 != 1) {
											if (1 == 2) {
												intent.setType("video/*");
												activity.startActivityForResult(intent, 1111);
											}
										} else {
											intent.setType("image/*");
											activity.startActivityForResult(intent, 1011);
										}
										break;
								}
								break;
							}
						}
						return null;
					}

					@Override
					public void onClick(DialogInterface dialog, int item) {
						handleClick(211959, dialog, item);
					}

					public Object dispatch(int action, Object... objects) {
						return handleClick(action, objects);
					}

				};
				DialogHelper.showList(161777,
						activity, activity.getResources().getString(R.string.add_a_photo_video_title), menuArr, listener, null);
				break;
			}
			case 11: {
				// Builds the URI from a string obtained through the context and makes it the
				// pending capture target as well as returning it.
				Uri uri = Uri.parse((String) HomeownerHelper.dispatch(196743, (Context) objects[0]));
				AddNotesDialogFragment.pendingImageUri = uri;
				return uri;
			}
			case 13: {
				Context context = (Context) objects[0];
				// Stores the given URI as the pending target and writes its string form, or an
				// empty string when it is null, through the context.
				pendingImageUri = (Uri) objects[1];
				if (pendingImageUri != null) {

					HomeownerHelper.dispatch(196769, context, pendingImageUri.toString());
				} else {

					HomeownerHelper.dispatch(196769, context, "");
				}
				break;
			}
		}
		return null;
	}

}
