/*
 * Shows one note's attached image or video with its text, lets the user edit or delete the note,
 * and keeps the NoteContract row in step with the current attachment Uri. State is loaded on
 * create from saved state or arguments. That state is imageUri, date, note, propertyId and
 * attachmentCount. The attachment is refreshed from the provider on resume and written into the
 * activity's Intent on pause. Lifecycle overrides go through dispatch, which reduces a selector by
 * a seed-derived divisor and picks a case; the hosting activity calls the same dispatch to hand in
 * new media. Delete and cancel choices arrive through two dialog listener fields that do their own
 * selector reduction.
 */
package com.cyterex.absa.homeowner.search.details;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyterex.absa.homeowner.BaseFragment;
import com.cyterex.absa.homeowner.FinanceSliderSeekListener;
import com.cyterex.absa.homeowner.GestureLayoutListener;
import com.cyterex.absa.homeowner.HomeownerHelper;
import com.cyterex.absa.homeowner.ImageLoadTask;
import com.cyterex.absa.homeowner.PropertyImageContract;
import com.cyterex.absa.homeowner.PropertyListingContract;
import com.cyterex.absa.homeowner.NoteContract;
import com.cyterex.absa.homeowner.R;
import com.cyterex.absa.homeowner.SeedProvider;
import com.cyterex.absa.homeowner.ThumbnailHelper;
import com.cyterex.absa.homeowner.customviews.DialogHelper;

import java.io.ByteArrayOutputStream;

public class PropertyNotesImageFragment extends BaseFragment {

	private ActionBar actionBar;
	/**
	 * Note count for the listing; a delete writes num_notes as this value minus one.
	 */
	public int attachmentCount;
	/**
	 * Keys shared by the saved-state Bundle, the arguments Bundle and the activity Intent extra.
	 */
	public static String noteIdKey = "note_id";
	public static String dateKey = "date";
	public static String noteKey = "note";
	public static String imageCountKey = "image_count";
	public static String imageUriKey = "image_uri";
	public ImageView noteImage;
	/**
	 * Current attachment Uri as a String; it is also the key used to find the note row, so it must
	 * hold the old value while an update or delete runs.
	 */
	public String imageUri;
	/**
	 * Boxed; Long.toString(date) in the queries unboxes it, so it must be set before resume,
	 * update or delete.
	 */
	public Long date;

	public String note;
	public String propertyId;
	public GestureLayoutListener gestureListener;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		dispatch(194468, savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return (View) dispatch(51610, inflater, container, savedInstanceState);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		dispatch(103154, view, savedInstanceState);
	}

	@Override
	public void onResume() {
		dispatch(91440);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		dispatch(82055, menu, inflater);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return (boolean) dispatch(82066, item);
	}

	@Override
	public void onPause() {
		dispatch(14150);
	}

	// Routes each call by its reduced selector to the matching handler
	private Object dispatchFragment(int i, Object... os) {
		// Same seed-derived reduction as the activity; values with no case fall through to
		// BaseFragment's dispatch.
		int i1 = i % (0xeb67ebb2 ^ SeedProvider.getSeed());
		Object o = null;
		switch (i1) {
		// Replaces the current note's attachment. The row is matched by the old imageUri, date and
		// listing, and receives the new Uri, comment, date and a PNG thumbnail, or a null
		// thumbnail when the new Uri is null. imageUri changes only after the update so the
		// selection still matches the stored row.
		case 1:
			String newUri = (String) os[0];
			ContentValues values = new ContentValues();
			// listing_id is stored as text; a null propertyId becomes the string "null" through
			// concatenation.
			values.put("listing_id", "" + propertyId);
			values.put("comment", note);
			values.put("attachment", newUri);
			values.put("date", date);
			if (newUri != null) {
				Bitmap thumbnail = ThumbnailHelper.getThumbnail(getActivity(),
						Uri.parse(newUri), true);
				ByteArrayOutputStream stream = new ByteArrayOutputStream();
				// PNG is lossless, so the quality argument 0 has no effect on the stored bytes.
				thumbnail.compress(Bitmap.CompressFormat.PNG, 0, stream);
				values.put("thumbnail", stream.toByteArray());
			} else {
				values.putNull("thumbnail");
			}
			String selection = "attachment=? AND date=? AND listing_id=?";
			String[] args = new String[] { imageUri, Long.toString(date),
					propertyId };
			getActivity().getContentResolver().update(NoteContract.CONTENT_URI,
					values, selection, args);
			imageUri = newUri;
			break;
		// Loading is posted to a Handler on the current thread's looper, so it starts on a later
		// turn of the message loop rather than inline; a null Uri loads nothing.
		case 2:
			Uri source = (Uri) os[0];
			if (source != null) {
				new Handler().post(new ImageLoadTask(this, source));
			}
			break;
		// Saving the Uri into the activity's Intent lets it outlive this fragment instance.
		case 98:
			super.onPause();
			getActivity().getIntent().putExtra(imageUriKey, imageUri);
			break;
		// On resume the note row for this date and listing is re-read, and imageUri takes its
		// stored attachment when that is non-null and different; only the first matching row
		// counts, and the cursor is closed whether or not a row was found.
		case 102:
			super.onResume();
			Cursor cursor = getActivity()
					.getContentResolver()
					.query(NoteContract.CONTENT_URI,
							new String[] { "attachment" },
							"date=? AND listing_id=?",
							new String[] { Long.toString(date), propertyId },
							null);
			if (cursor != null && cursor.moveToFirst()) {
				String uri = cursor.getString(cursor
						.getColumnIndex("attachment"));
				if (uri != null && !uri.equals(imageUri)) {
					imageUri = uri;
				}
			}
			if (cursor != null) {
				cursor.close();
			}
			break;
		// Saved state is used only when it contains a date; otherwise each argument key is copied
		// only if present, so absent keys leave fields at their defaults.
		case 82:
			Bundle savedInstanceState = (Bundle) os[0];
			super.onCreate(savedInstanceState);
			if (savedInstanceState != null && savedInstanceState.containsKey(dateKey)) {
				savedInstanceState.getInt(noteIdKey);
				imageUri = savedInstanceState.getString(imageUriKey);
				date = savedInstanceState.getLong(dateKey);
				note = savedInstanceState.getString(noteKey);
				propertyId = savedInstanceState
						.getString("property_id");
				attachmentCount = savedInstanceState
						.getInt(PropertyNotesFragment.NOTES_COUNT);

				if (imageUri == null) {
					// When no Uri was saved, the one stored for the activity is used.
					imageUri = (String) HomeownerHelper.resolve(196743,
							getActivity());
				}
			} else if (getArguments() != null) {
				if (getArguments().containsKey(noteIdKey)) {
					getArguments().getInt(noteIdKey);
				}
				if (getArguments().containsKey(imageUriKey)) {
					imageUri = getArguments().getString(imageUriKey);
				}
				if (getArguments().containsKey(dateKey)) {
					date = getArguments().getLong(dateKey);
				}
				if (getArguments().containsKey(noteKey)) {
					note = getArguments().getString(noteKey);
				}
				if (getArguments().containsKey("property_id")) {
					propertyId = getArguments().getString("property_id");
				}
				if (getArguments().containsKey(PropertyNotesFragment.NOTES_COUNT)) {
					attachmentCount = getArguments().getInt(
							PropertyNotesFragment.NOTES_COUNT);
				}
			}
			// Required for the menu inflation and item-selection callbacks to be invoked.
			setHasOptionsMenu(true);
			break;
		case 85:
			Menu menu = (Menu) os[0];
			MenuInflater inflater = (MenuInflater) os[1];
			inflater.inflate(R.menu.activity_notes_image, menu);
			break;
		case 86:
			o = createNoteView(this, (LayoutInflater) os[0],
					(ViewGroup) os[1], (Bundle) os[2]);
			break;
		case 96:
			o = handleOptionsItem(this, (MenuItem) os[0]);
			break;
		// Once the view exists, a stored Uri is fed back through dispatch so the load case can
		// fill noteImage.
		case 106:
			super.onViewCreated((View) os[0], (Bundle) os[1]);
			if (imageUri != null) {
				dispatch(203756, Uri.parse(imageUri));
			}
			break;
		default:
			return super.dispatch(i1, os);
		}
		return o;
	}

	@Override
	public Object dispatch(int i, Object... os) {
		return dispatchFragment(i, os);
	}

	/**
	 * Static with an explicit instance so it can set the fragment's private fields. It inflates
	 * the layout unattached, enables the action bar's up button with the photo title, and sets the
	 * text only when a note exists. It calls startsWith on imageUri, so imageUri must be non-null
	 * here; content Uris are passed with the activity to
	 * FinanceSliderSeekListener.resolveMediaType.
	 */
	static final View createNoteView(
			PropertyNotesImageFragment mThis, LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.notes_image_view, container,
				false);

		mThis.actionBar = ((AppCompatActivity) mThis.getActivity())
				.getSupportActionBar();
		mThis.actionBar.setHomeButtonEnabled(true);
		mThis.actionBar.setDisplayHomeAsUpEnabled(true);
		mThis.actionBar.setTitle(R.string.my_photo_title);

		mThis.noteImage = (ImageView) root.findViewById(R.id.note_image);

		if (mThis.imageUri.startsWith("content")) {
			FinanceSliderSeekListener.resolveMediaType(210782, mThis.getActivity(),
					Uri.parse(mThis.imageUri));
		} else if (!mThis.imageUri.endsWith(".mp4")) {

		}

		TextView text = (TextView) root.findViewById(R.id.note_text);
		if (mThis.note != null) {
			text.setText(mThis.note);
		}
		return root;
	}

	/**
	 * Returns true for home, edit and delete, and defers any other item to the base class. Home
	 * goes back. Edit opens the note dialog through AddNotesDialogFragment, passing the image
	 * count from the arguments, or 0 when absent. Delete builds a confirmation dialog wired to
	 * deleteListener and cancelListener.
	 */
	final boolean handleOptionsItem(
			PropertyNotesImageFragment mThis, MenuItem item) {
		boolean consumed = true;
		switch (item.getItemId()) {
		case android.R.id.home:
			mThis.getActivity().onBackPressed();
			break;
		case R.id.menuEdit:
			AddNotesDialogFragment.dispatchStatic(147558, null, mThis.getActivity(),
					mThis.getArguments().getInt(imageCountKey, 0));
			break;
		case R.id.menuDelete:
			AlertDialog builder = null;
			String title = mThis.getActivity().getResources()
					.getString(R.string.delete_note_title);
			String message = mThis.getActivity().getResources()
					.getString(R.string.delete_note_message);
			// String.format fills any format specifiers in the message with an empty string.
			String messageBuilderReplace = String.format(message, "");
			builder = (AlertDialog) DialogHelper.createDialog(131329,
					mThis.getActivity(), title, messageBuilderReplace,
					deleteListener, cancelListener);
			break;
		default:
			consumed = super.onOptionsItemSelected(item);
		}
		return consumed;
	}

	/**
	 * Confirm handler for the delete dialog; onClick routes into the same seed-reduced switch
	 * scheme as the other dispatchers.
	 */
	public DialogInterface.OnClickListener deleteListener = new DialogInterface.OnClickListener() {

		@Override
		public void onClick(DialogInterface dialog, int which) {
			handleDeleteClick(195565, dialog, which);
		}

		private Object handleDeleteClick(int i, Object... os) {
			switch (i
					% (0xeb67ebb2 ^ SeedProvider
                            .getSeed())) {
			// Removes the image row from PropertyImageContract by file name and listing, then the
			// note row by attachment, date and listing, then updates the listing's note count and
			// leaves the screen.
			case 1179:
				PropertyNotesImageFragment mThis = PropertyNotesImageFragment.this;
				mThis.getActivity()
						.getContentResolver()
						.delete(PropertyImageContract.CONTENT_URI,
								"file_name=? AND listing_id=?",
								new String[] { imageUri.toString(),
										mThis.propertyId });
				mThis.getActivity()
						.getContentResolver()
						.delete(NoteContract.CONTENT_URI,
								"attachment=? AND date=? AND listing_id=?",
								new String[] { imageUri.toString(),
										Long.toString(date), propertyId });
				// The count is derived from the loaded attachmentCount, not re-read: with
				// attachmentCount 3, num_notes is written as 2.
				ContentValues values = new ContentValues();
				values.put("num_notes",
						attachmentCount - 1);
				mThis.getActivity()
						.getContentResolver()
						.update(PropertyListingContract.CONTENT_URI,
								values,
								"listing_id=?", new String[] { propertyId });
				mThis.getActivity().onBackPressed();
				break;

			default:
				break;
			}
			return null;
		}

		public Object dispatch(int i, Object... os) {

			return handleDeleteClick(i, os);
		}
	};
	/**
	 * Handler for the dialog's cancel choice; it dismisses the dialog and changes no data.
	 */
	public DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener() {

		@Override
		public void onClick(DialogInterface dialog, int which) {

			handleCancelClick(108911, dialog, which);
		}

		private Object handleCancelClick(int i, Object... os) {
			switch (i
					% (0xeb67ebb2 ^ SeedProvider
                            .getSeed())) {
			case 1179:
				DialogInterface dialog = (DialogInterface) os[0];
				dialog.cancel();
				break;
			default:

				break;
			}
			return null;
		}

		public Object dispatch(int i, Object... os) {
			return handleCancelClick(i, os);
		}
	};
}
