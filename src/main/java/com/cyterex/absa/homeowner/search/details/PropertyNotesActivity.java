/*
 * Hosts the property-notes screen: its create branch hides the bottom tabs and puts a
 * PropertyNotesFragment into R.id.realtabcontent, using the NOTES_DATA bundle from the launching
 * intent as the fragment's arguments. Each overridden callback passes an operation number and its
 * arguments to dispatch, which reduces the number by a divisor mixed with SeedProvider.nextSeed()
 * to pick a branch. Numbers that match no branch go to the base class's invoke. Camera and picker
 * results go to the AddNotesDialogFragment found by its tag. A back press first leaves the notes
 * fragment's selection mode before it closes the screen.
 */
package com.cyterex.absa.homeowner.search.details;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Toast;

import com.cyterex.absa.homeowner.HomeownerHelper;
import com.cyterex.absa.homeowner.R;
import com.cyterex.absa.homeowner.SeedProvider;
import com.cyterex.absa.homeowner.search.SearchBaseActivity;

public class PropertyNotesActivity extends SearchBaseActivity {
	/**
	 * Set by the create branch, which makes a new fragment each time it runs.
	 */
	private PropertyNotesFragment propertyNotesFragment;
	/**
	 * Intent extra key. The bundle stored under it becomes the notes fragment's arguments.
	 */
	public static final String NOTES_DATA = "NOTES_DATA";

	public static final String PROPERTY_NOTES_FRAGMENT_TAG = "PropertyNotesFragment";
	/**
	 * Looked up when a result arrives; if no fragment has this tag, the result is dropped.
	 */
	public static final String ADD_NOTES_DIALOG_FRAGMENT_TAG = "AddNotesDialogFragment";

	// Routes lifecycle callbacks by operation code; unknown codes go to the base class.
	public Object dispatch(int op, Object... args) {
		// The branch taken depends both on op and on the value nextSeed returns for this call.
		int code = op % (0xeb67ebb2 ^ SeedProvider.nextSeed());
		switch (code) {
			case 5: {
				super.onDestroy();
				HomeownerHelper.invokeStatic(196769, this, "");
				return null;
			}
			case 4: {
				super.onCreate((Bundle) args[0]);
				setBottomTabVisibility(View.GONE);
				FragmentManager fragmentManager = getSupportFragmentManager();
				propertyNotesFragment = new PropertyNotesFragment();
				// If the intent has no NOTES_DATA, the fragment gets null arguments, and it then
				// reads property_id only from saved state.
				Bundle arguments = getIntent().getBundleExtra(NOTES_DATA);
				propertyNotesFragment.setArguments(arguments);
				FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
				// replace, not add, so the container holds only this fragment.
				fragmentTransaction.replace(R.id.realtabcontent, propertyNotesFragment, PROPERTY_NOTES_FRAGMENT_TAG);
				fragmentTransaction.commit();
				return null;
			}
			case 2: {
				int requestCode = (Integer) args[0];
				int resultCode = (Integer) args[1];
				Intent data = (Intent) args[2];
				// With no dialog fragment present, nothing is handled, and the base handler is not
				// called either.
				Fragment fragment = getSupportFragmentManager().findFragmentByTag(ADD_NOTES_DIALOG_FRAGMENT_TAG);
				if (fragment != null) {
					AddNotesDialogFragment addNotesDialogFragment = (AddNotesDialogFragment) fragment;
					// Cancellation is tested before any request code, so a cancelled result for
					// any request, known or not, passes a null uri to the dialog and never reaches
					// the base handler.
					if (resultCode == Activity.RESULT_CANCELED) {
						AddNotesDialogFragment.invokeStatic(79641, this, null);
					} else if (requestCode == 100) {
						if (resultCode == Activity.RESULT_OK) {
							// Request 100 uses the stored pendingImageUri, because this branch
							// does not read the returned intent.
							addNotesDialogFragment.invoke(56213, AddNotesDialogFragment.pendingImageUri);
						} else if (resultCode != Activity.RESULT_CANCELED) {
							Toast.makeText(this,
									getResources().getString(R.string.text_error_image_captured_failed), Toast.LENGTH_LONG)
									.show();
						}
					} else if (requestCode == 110) {
						if (resultCode == Activity.RESULT_OK) {
							// Request 110 passes on the returned uri only when there is one;
							// otherwise pendingImageUri keeps its earlier value and is still used
							// below.
							if (data != null && data.getData() != null) {
								AddNotesDialogFragment.invokeStatic(79641, this,
										data.getData());
							}
							addNotesDialogFragment.invoke(21083, AddNotesDialogFragment.pendingImageUri);
						} else if (resultCode != Activity.RESULT_CANCELED) {
							Toast.makeText(this,
									getResources().getString(R.string.text_error_video_captured_failed), Toast.LENGTH_LONG)
									.show();
						}
					} else if (requestCode == 1011) {
						if (resultCode == Activity.RESULT_OK) {
							// Requests 1011 and 1111 need a returned intent; when it is null,
							// nothing reaches the dialog.
							if (data != null) {
								AddNotesDialogFragment.invokeStatic(79641, this,
										data.getData());
								addNotesDialogFragment.invoke(149893, AddNotesDialogFragment.pendingImageUri);
							}
						} else if (resultCode != Activity.RESULT_CANCELED) {
							Toast.makeText(this,
									getResources().getString(R.string.text_error_photo_selection_failed), Toast.LENGTH_LONG)
									.show();
						}
					} else if (requestCode == 1111) {
						if (resultCode == Activity.RESULT_OK) {
							if (data != null) {
								AddNotesDialogFragment.invokeStatic(79641, this,
										data.getData());
								addNotesDialogFragment.invoke(152235, AddNotesDialogFragment.pendingImageUri);
							}
						} else if (resultCode != Activity.RESULT_CANCELED) {
							Toast.makeText(this,
									getResources().getString(R.string.text_error_video_selection_failed), Toast.LENGTH_LONG)
									.show();
						}
					} else {
						// Only unrecognised request codes reach the base handler, and only while
						// the dialog fragment exists.
						super.onActivityResult(requestCode, resultCode, data);
					}
				}
				return null;
			}
			case 3: {
				Fragment topFragment = getVisibleFragment();
				if (topFragment != null) {
					if (topFragment instanceof PropertyNotesFragment) {
						PropertyNotesFragment propertyNotesFragment = (PropertyNotesFragment) topFragment;
						// The add button is shown again whenever the visible fragment is the notes
						// fragment, whether or not the screen closes.
						propertyNotesFragment.addNotesButton.show();
						// While rows are selectable, back only leaves that mode and the screen
						// stays open; a second back closes it.
						if (propertyNotesFragment.actionMode) {
							propertyNotesFragment.invoke(37474, false);
						} else {
							super.onBackPressed();
						}
					} else {
						super.onBackPressed();
					}
				} else {
					super.onBackPressed();
				}
				return null;
			}
		}
		return super.invoke(code, args);
	}

	@Override
	public void onBackPressed() {
		dispatch(51527);
	}

	@Override
	public void onDestroy() {
		dispatch(166287);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		dispatch(203758, savedInstanceState);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The arguments are boxed in the order requestCode, resultCode, data, which is the order
		// the result branch casts them in.
		dispatch(16396, requestCode, resultCode, data);
	}

	@Override
	public Object invoke(int op, Object... params) {
		// invoke forwards to dispatch, so calls that arrive through invoke reach the same branches
		// as the callbacks.
		return dispatch(op, params);
	}
}
