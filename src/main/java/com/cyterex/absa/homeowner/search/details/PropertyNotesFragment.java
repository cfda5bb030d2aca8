/*
 * Shows and edits the notes saved for one property listing. The create-view branch builds the
 * layout and takes propertyId from saved state or arguments. It then reads the address and row id
 * from PropertyListingContract and starts loader 0, whose cursor over that listing's NoteContract
 * rows rebuilds the notes list when loading finishes. Edits queued in pendingChanges and
 * pendingRemovals before a load are applied to the rebuilt list. The selection-mode branch
 * switches actionMode and the adapter's checkboxes together. The save branch writes new or changed
 * notes back and stores the note count on the listing. All callbacks pass through dispatch, which
 * picks a branch from the operation number and a seed.
 */
package com.cyterex.absa.homeowner.search.details;

import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.cyterex.absa.homeowner.BaseFragment;
import com.cyterex.absa.homeowner.CipherStreamOpener;
import com.cyterex.absa.homeowner.R;
import com.cyterex.absa.homeowner.AddNotesClickListener;
import com.cyterex.absa.homeowner.HomeOwnerTrustManager;
import com.cyterex.absa.homeowner.TaskHandler;
import com.cyterex.absa.homeowner.PropertyNotesCallback;
import com.cyterex.absa.homeowner.ItemListAdapter;
import com.cyterex.absa.homeowner.EducationalScreenClickListener;
import com.cyterex.absa.homeowner.CallAbsaClickListener2;
import com.cyterex.absa.homeowner.DisclaimerClickListener2;
import com.cyterex.absa.homeowner.SeedProvider;
import com.cyterex.absa.homeowner.SearchFocusListener2;
import com.cyterex.absa.homeowner.NoteContract;
import com.cyterex.absa.homeowner.PropertyListingContract;
import com.cyterex.absa.homeowner.customviews.DialogHelper;
import com.cyterex.absa.homeowner.data.HomeOwnerProvider;
import com.cyterex.absa.homeowner.ImageItem;
import com.cyterex.absa.homeowner.BadgeDrawableFactory;
import com.cyterex.absa.homeowner.TransferCostsFormatter;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

public class PropertyNotesFragment extends BaseFragment implements LoaderManager.LoaderCallbacks {

	/**
	 * Positions queued for deletion. The load-finished branch sorts them, deletes from the highest
	 * down, then clears the list.
	 */
	public ArrayList<Integer> pendingRemovals = new ArrayList<>();
	/**
	 * Queued edits: each entry's number indexes the rebuilt notes list and its text goes to that
	 * ImageItem. They are applied after a load, then cleared.
	 */
	public ArrayList<BadgeDrawableFactory> pendingChanges = new ArrayList<>();

	/**
	 * Every element is cast to ImageItem wherever the list is read.
	 */
	public ArrayList<CipherStreamOpener> notes = new ArrayList<>();
	/**
	 * True while rows are checkable. It decides whether the delete menu or the edit menu is
	 * inflated.
	 */
	public boolean actionMode;
	private View actionBarView;
	public ListView notesListView;
	/**
	 * Reset to zero on each load. It counts attachments that are non-null and for which both
	 * helper checks return false.
	 */
	public int attachmentCount;
	/**
	 * The adapter shares the notes list, so any change to notes needs notifyDataSetChanged.
	 */
	public ItemListAdapter notesAdapter;
	public String propertyId;
	private int propertyRowId;
	public FloatingActionButton addNotesButton;
	private TextView addressText;
	/**
	 * Confirm action of the delete dialog. It leaves selection mode, deletes the pending items and
	 * saves.
	 */
	public DialogInterface.OnClickListener deleteListener = new DialogInterface.OnClickListener() {
		private Object handleClick(int op, Object... args) {
			switch (op % (0xeb67ebb2 ^ SeedProvider.nextSeed())) {
				case 1179: {
					DialogInterface dialog = (DialogInterface) args[0];
					int which = (Integer) args[1];
					PropertyNotesFragment.this.invoke(98366, false);
					// Walk backwards so removals don't shift the remaining indices.
					for (int i = notes.size() - 1; i >= 0; i--) {
						ImageItem item = (ImageItem) notes.get(i);
						// Only items flagged pending are deleted, each passed with its current
						// index.
						if (item.pending) {
							PropertyNotesFragment.this.invoke(187361, item, i);
						}
					}
					notesAdapter.notifyDataSetChanged();
					PropertyNotesFragment.this.invoke(105395);
					((PropertyNotesActivity) getActivity()).favouritesUpdated();
					return null;
				}
			}
			return null;
		}

		@Override
		public void onClick(DialogInterface dialog, int which) {
			handleClick(158093, dialog, which);
		}

		public Object invoke(int op, Object... params) {
			return handleClick(op, params);
		}
	};
	/**
	 * The cancel action does nothing more, so the notes and the selection mode stay as they were.
	 */
	public DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener() {
		private Object handleCancel(int op, Object... args) {
			switch (op % (0xeb67ebb2 ^ SeedProvider.nextSeed())) {
				case 1179: {
					DialogInterface dialog = (DialogInterface) args[0];
					int which = (Integer) args[1];
					return null;
				}
			}
			return null;
		}

		@Override
		public void onClick(DialogInterface dialog, int which) {
			handleCancel(40993, dialog, which);
		}

		public Object invoke(int op, Object... params) {
			return handleCancel(op, params);
		}

	};
	private CardView locationCard;
	public TextView emptyHeaderText;
	public ActionBar actionBar;

	public TaskHandler taskHandler = new PropertyNotesCallback(this);
	public static String LIST_SIZE = "list_size";
	public static String NOTES_COUNT = "notes_count";
	/**
	 * False from create-view until a load finishes, and again after a loader reset. Leaving
	 * selection mode checks it before the follow-up call.
	 */
	public boolean loaded;

	// Routes lifecycle and loader callbacks by operation code; unknown codes go to the base class.
	public Object dispatch(int op, Object... args) {
		int code = op % (0xeb67ebb2 ^ SeedProvider.nextSeed());
		switch (code) {
			case 85: {
				Menu menu = (Menu) args[0];
				MenuInflater menuInflater = (MenuInflater) args[1];
				// No menu is inflated when the screen is not in selection mode and there are no
				// notes.
				if (actionMode) {
					menuInflater.inflate(R.menu.menu_delete_white, menu);
				} else if (notes.size() > 0) {
					menuInflater.inflate(R.menu.menu_edit, menu);
				}
				super.onCreateOptionsMenu(menu, menuInflater);
				return null;
			}
			case 86: {
				LayoutInflater inflater = (LayoutInflater) args[0];
				ViewGroup container = (ViewGroup) args[1];
				Bundle savedInstanceState = (Bundle) args[2];
				View rootView = inflater.inflate(R.layout.view_switcher, container, false);
				actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
				actionBar.setHomeButtonEnabled(true);
				actionBar.setDisplayHomeAsUpEnabled(true);
				actionBar.setTitle(R.string.title_activity_property_details);
				ViewFlipper viewFlipper = (ViewFlipper) rootView.findViewById(R.id.flipper_view);
				View propertyNotesWrapperView = inflater.inflate(R.layout.property_notes_fragment, container, false);
				viewFlipper.addView(propertyNotesWrapperView);
				viewFlipper.setInAnimation(getActivity(), R.anim.enter_from_left);
				viewFlipper.setOutAnimation(getActivity(), R.anim.slide_down);
				addressText = (TextView) rootView.findViewById(R.id.propertyDetailAddress);
				notesListView = (ListView) rootView.findViewById(R.id.notesListView);
				emptyHeaderText = (TextView) rootView.findViewById(R.id.emptyNotesHeaderText);
				// Notes may already hold items when the view is created again for the same
				// fragment instance.
				if (notes.size() > 0) {
					emptyHeaderText.setVisibility(View.GONE);
				} else {
					emptyHeaderText.setVisibility(View.VISIBLE);
				}
				notesAdapter = new ItemListAdapter(getActivity(), notes);
				notesAdapter.locale = new Locale(getResources().getString(R.string.text_english_locale),
						getResources().getString(R.string.text_sa_country));
				notesListView.setAdapter(notesAdapter);
				notesAdapter.notifyDataSetChanged();
				addNotesButton = (FloatingActionButton) rootView.findViewById(R.id.addNotesFabButton);
				addNotesButton.setOnClickListener(new AddNotesClickListener(this));
				// Saved state wins over the arguments. If neither has property_id, propertyId
				// keeps its previous value, which is null on first creation.
				if (savedInstanceState != null && savedInstanceState.containsKey("property_id")) {
					propertyId = savedInstanceState.getString("property_id");
				} else {
					if (getArguments() != null) {
						if (getArguments().containsKey("property_id")) {
							propertyId = getArguments().getString("property_id");
						}
					}
				}
				loaded = false;
				ContentResolver resolver = getActivity().getContentResolver();
				String PROPERTY_WHERE = "listing_id=?";
				Cursor query = resolver.query(PropertyListingContract.CONTENT_URI,
						HomeOwnerProvider.PROPERTY_PROJECTION, PROPERTY_WHERE, new String[] { propertyId }, null);

				// If no listing matches, the address stays blank and propertyRowId keeps its
				// previous value, which is 0 at first.
				if (query.moveToFirst()) {
					addressText.setText(query.getString(query.getColumnIndex("displayable_address")));
					propertyRowId = query.getInt(query.getColumnIndex("_id"));
				}
				locationCard = (CardView) rootView.findViewById(R.id.propertyLocationLayout);
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
					locationCard.setCardElevation(getResources().getDimension(R.dimen.margin_value_5));
					locationCard.setMaxCardElevation(getResources().getDimension(R.dimen.margin_value_5));
				} else {
					locationCard.setCardElevation(0);
					locationCard.setMaxCardElevation(0);
				}
				// Closed only after the address and row id have been read.
				query.close();
				// Loader id 0 matches the id check in the loader-create branch. If that loader
				// already has data, LoaderManager delivers that data again.
				getLoaderManager().initLoader(0, null, this);
				return rootView;
			}
			case 1204: {
				int id = (Integer) args[0];
				Bundle args1 = (Bundle) args[1];
				// Other loader ids get no loader.
				if (id != 0)
					return null;
				// String.valueOf turns a null propertyId into the text "null", so no rows match.
				return new CursorLoader(getActivity(), NoteContract.CONTENT_URI, new String[] {
						"_id", "comment", "attachment", "thumbnail",
						"date" }, "listing_id = ?", new String[] { String.valueOf(propertyId) }, null);
			}
			case 1291: {
				int i;
				Loader loader = (Loader) args[0];
				Cursor cursor = (Cursor) args[1];
				if (cursor != null) {
					i = cursor.getCount();
				} else {
					i = 0;
				}
				// The list is rebuilt from scratch on every load, so edits that were not saved or
				// queued are lost.
				notes.clear();
				attachmentCount = 0;
				for (int i1 = 0; i1 < cursor.getCount(); i1 = DisclaimerClickListener2.step(i1,1)) {
					if (cursor.moveToPosition(i1)) {
						Long date = cursor.getLong(cursor.getColumnIndex("date"));
						String attachmentString = cursor.getString(cursor.getColumnIndex("attachment"));
						String commentString = cursor.getString(cursor.getColumnIndex("comment"));
						int index = cursor.getInt(cursor.getColumnIndex("_id"));
						if (attachmentString != null
								&& !(Boolean) CallAbsaClickListener2.dispatchStatic(23422, getActivity(), attachmentString)
								&& !(Boolean) SearchFocusListener2.isUnsupported(53869, getActivity(), attachmentString)) {
							attachmentCount = TransferCostsFormatter.sum(attachmentCount,1);
						}
						Bitmap decodedImageFromFile;
						ByteArrayOutputStream baos;
						byte[] imageInByte;
						ImageItem item;
						byte[] blob = cursor.getBlob(cursor.getColumnIndex("thumbnail"));
						// When a stored thumbnail exists, it is kept only while the attachment
						// file can still be found.
						if (blob != null) {
							boolean exist = (Boolean) EducationalScreenClickListener
									.fileExists(206098, context,Uri.parse(attachmentString));
							if (exist) {
								item = new ImageItem(commentString, date, attachmentString, index, taskHandler, blob);
							} else {
								// Attachment no longer reachable: show the placeholder thumbnail instead.
								decodedImageFromFile = BitmapFactory.decodeResource(context.getResources(),
										R.drawable.thumb_missing_photo);
								baos = new ByteArrayOutputStream();
								decodedImageFromFile.compress(Bitmap.CompressFormat.JPEG,
										getResources().getInteger(R.integer.image_quality_value), baos);
								imageInByte = baos.toByteArray();
								item = new ImageItem(commentString, date, attachmentString, index, taskHandler,
										imageInByte);
							}
						} else {
							// A row without a thumbnail becomes an item without image bytes.
							item = new ImageItem(commentString,date, attachmentString, index, taskHandler);
						}
						notes.add(item);
					}
				}
				loaded = true;
				// The empty header follows the cursor's row count i, not the size of notes.
				if (i == 0) {
					emptyHeaderText.setVisibility(View.VISIBLE);
				} else {
					emptyHeaderText.setVisibility(View.GONE);
				}
				for (int i2 = 0,size = pendingChanges.size(); i2 < size; i2++) {
					BadgeDrawableFactory change = pendingChanges.get(i2);
					((ImageItem) notes.get(change.number)).dispatch(18737,change.text);
				}
				pendingChanges.clear();
				int[] removals = new int[pendingRemovals.size()];
				for (int i3 = 0,size3 = removals.length; i3 < size3; i3++) {
					removals[i3] = pendingRemovals.get(i3);
				}
				// Sorted ascending, then walked from the end, so each removal leaves the lower
				// indices unchanged. For example, {3, 1} becomes {1, 3}: item 3 goes first, then
				// item 1, both at their original positions.
				Arrays.sort(removals);
				for (int i4 = removals.length + -1; i4 >= 0; i4 = DisclaimerClickListener2.step(i4,-1)) {
					invoke(93681, (ImageItem) notes.get(removals[i4]), removals[i4]);
				}
				pendingRemovals.clear();
				// The list view is hidden when the cursor had no rows.
				if (i > 0) {
					notesListView.setVisibility(View.VISIBLE);
					notesAdapter.notifyDataSetChanged();
				} else {
					notesListView.setVisibility(View.GONE);
				}
				((AppCompatActivity) getActivity()).supportInvalidateOptionsMenu();
				return null;
			}
			case 2: {
				// Entering selection mode installs the custom action bar view. Both paths set
				// actionMode and adapter.checkable to the same value.
				if ((Boolean) args[0]) {
					actionBar.setCustomView(actionBarView);
					actionMode = true;
					notesAdapter.checkable = true;
					notesAdapter.notifyDataSetChanged();
				} else {
					actionMode = false;
					notesAdapter.checkable = false;
					notesAdapter.notifyDataSetChanged();
					if (loaded) {
						invoke(227179);
					}
				}
				// The menu is rebuilt so it swaps between the delete and edit menus.
				getActivity().invalidateOptionsMenu();
				return null;
			}
			case 1293: {
				Loader loader = (Loader) args[0];
				// The loader's cursor is being released, so the items built from it are dropped
				// and loaded is reset.
				notes.clear();
				loaded = false;
				notesAdapter.notifyDataSetChanged();
				return null;
			}
			case 102: {
				super.onResume();
				invoke(93682, actionMode);
				return null;
			}
			case 98: {
				super.onPause();
				invoke(154577);
				actionBar.setDisplayOptions(10, 26);
				return null;
			}
			case 1: {
				int num = ((ImageItem) args[0]).count;
				int position = (Integer) args[1];
				// A count of -1 marks a note never stored, so it is only removed from the list and
				// no delete is sent.
				if (num != -1) {
					getActivity().getContentResolver().delete(NoteContract.CONTENT_URI, "_id=? ",new String[] { num + "" });
				}
				notes.remove(position);
				return null;
			}
			case 82: {
				super.onCreate((Bundle) args[0]);
				// Needed so the fragment's options-menu callbacks are called at all.
				setHasOptionsMenu(true);
				return null;
			}
			case 96: {
				MenuItem item = (MenuItem) args[0];
				switch (item.getItemId()) {
					case android.R.id.home:
						// Up navigation closes the whole activity, not just the fragment.
						getActivity().finish();
						return true;
					case R.id.menuDelete:
						// The confirm dialog wires deleteListener to confirm and cancelListener to
						// cancel.
						AlertDialog alertDialog = (AlertDialog) DialogHelper
								.showConfirmDialog(44679,getActivity(),getString(R.string.delete_notes_photos),getString(R.string.text_delete_notes_warning), deleteListener, cancelListener);
						break;
					case R.id.menuEdit:
						invoke(46842,true);
						break;
					default:
						return super.onOptionsItemSelected(item);
				}
				return true;
			}
			case 4: {
				invoke(220150,false);
				// Returns the base class's result for its own operation.
				return ((Boolean) super.invoke(18740)).booleanValue();
			}
			case 5: {
				if (notes.size() > 0) {
					emptyHeaderText.setVisibility(View.GONE);
				} else {
					emptyHeaderText.setVisibility(View.VISIBLE);
				}
				// Persist only new or modified notes.
				for (CipherStreamOpener note : notes) {
					ImageItem item = (ImageItem) note;
					// Unchanged notes that are already stored are skipped. A count of -1 leads to
					// an insert; any other count updates the row with that _id.
					if (item.changed || item.count == -1) {
						ContentValues values = new ContentValues();
						values.put("listing_id", propertyId);
						values.put("comment", item.key);
						values.put("attachment", item.label);
						values.put("date", item.id);
						if (item.bitmap != null) {
							ByteArrayOutputStream stream = new ByteArrayOutputStream();
							// PNG is lossless, so the quality argument 0 has no effect.
							item.bitmap.compress(Bitmap.CompressFormat.PNG, 0, stream);
							byte[] byteArray = stream.toByteArray();
							values.put("thumbnail", byteArray);
						}
						if (item.count == -1) {
							getActivity().getContentResolver().insert(NoteContract.CONTENT_URI, values);
						} else {
							getActivity().getContentResolver().update(NoteContract.CONTENT_URI, values, "_id=?",new String[] { item.count + "" });
						}
					}
				}
				ContentValues values = new ContentValues();
				// The count saved on the listing is the list size at save time, whether or not
				// anything changed.
				values.put("num_notes", notes.size());
				getActivity().getContentResolver().update(PropertyListingContract.CONTENT_URI, values,"listing_id=?",new String[] { propertyId });
				// The refresh call runs only when at least one note remains.
				if (notes.size() > 0) {
					HomeOwnerTrustManager.refresh(98367, getActivity(), propertyRowId);
				}
				return null;
			}
		}
		return super.invoke(code, args);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		dispatch(91420, savedInstanceState);
	}

	@Override
	public Loader onCreateLoader(int id, Bundle args) {
		return (Loader) dispatch(174512, id, args);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
		dispatch(208523, menu, menuInflater);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return (View) dispatch(23506, inflater, container, savedInstanceState);
	}

	@Override
	public void onLoadFinished(Loader loader, Object data) {
		dispatch(36421, loader, data);
	}

	@Override
	public void onLoaderReset(Loader loader) {
		dispatch(181627, loader);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return (Boolean) dispatch(126564, item);
	}

	@Override
	public void onPause() {
		dispatch(133592);
	}

	@Override
	public void onResume() {
		dispatch(192146);
	}

	@Override
	public Object invoke(int op, Object... args) {
		return dispatch(op, args);
	}
}
