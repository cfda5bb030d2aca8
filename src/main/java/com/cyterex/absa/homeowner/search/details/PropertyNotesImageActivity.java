/*
 * Hosts a PropertyNotesImageFragment in the realtabcontent container and passes it the media Uris
 * returned by image and video capture or selection requests. Each lifecycle override sends a
 * numeric selector and its arguments to dispatch. Dispatch reduces the selector modulo a value
 * built from SeedProvider's seed and runs the matching case, and any selector it does not handle
 * goes to the superclass dispatch. The fragment field is set in the create case and read in the
 * result case, so results rely on creation having run first.
 */
package com.cyterex.absa.homeowner.search.details;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Toast;

import com.cyterex.absa.homeowner.HomeownerHelper;
import com.cyterex.absa.homeowner.R;
import com.cyterex.absa.homeowner.SeedProvider;
import com.cyterex.absa.homeowner.search.SearchBaseActivity;

public class PropertyNotesImageActivity extends SearchBaseActivity {

	/**
	 * Assigned only in the create branch; the result branch calls its dispatch to hand over each
	 * new Uri.
	 */
	private PropertyNotesImageFragment propertyNotesImageFragment;
	/**
	 * Intent extra key whose Bundle becomes the fragment's arguments; getBundleExtra yields null
	 * when the extra is absent.
	 */
	public static final String NOTES_IMAGE_DATA = "NOTES_IMAGE_DATA";

	@Override
	public void onCreate(Bundle savedInstance) {
		// The lifecycle call is routed through dispatch, and the case that handles it calls
		// super.onCreate itself.
		dispatch(199073, savedInstance);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		dispatch(217808, requestCode, resultCode, data);
	}

	// Routes each call by its reduced selector to the matching handler
	private Object dispatchActivity(int i, Object... os) {
		// The divisor comes from the seed, so which case a selector reaches depends on that seed;
		// Java's remainder keeps the sign of the selector, so the positive selectors used here
		// never give a negative case.
		int i1 = i % (0xeb67ebb2 ^ SeedProvider.getSeed());
		switch (i1) {
		case 2:
			// os holds requestCode, resultCode and data in that order. For request 100 (image
			// capture, as its failure toast says) the Uri is taken from AddNotesDialogFragment's
			// static dispatch rather than the returned Intent, and goes to the fragment twice:
			// once as a Uri, once as a String.
			if (((Integer) os[0]).intValue() == 100) {
				if (((Integer) os[1]).intValue() == RESULT_OK) {
					propertyNotesImageFragment
							.dispatch(138180,
									(Uri) AddNotesDialogFragment
											.dispatchStatic(93691, this));
					propertyNotesImageFragment
							.dispatch(14053,
									((Uri) AddNotesDialogFragment
											.dispatchStatic(93691, this)).toString());
				} else if (((Integer) os[1]).intValue() == RESULT_CANCELED) {

				} else {
					// Any result code other than OK or CANCELED shows this toast; a cancel does
					// nothing.
					Toast.makeText(this, "Image Capture Failed",
							Toast.LENGTH_LONG).show();
				}
			} else if (((Integer) os[0]).intValue() == 1011) {
				// Request 1011 (image selection) runs the Intent's data Uri through
				// HomeownerHelper.resolve before the fragment sees it; a null Intent is ignored.
				if (((Integer) os[1]).intValue() == RESULT_OK) {
					Intent data = (Intent) os[2];
					if (data != null) {
						Uri uri = (Uri) HomeownerHelper.resolve(196749,
								data.getData());
						propertyNotesImageFragment.dispatch(189704, uri);

						propertyNotesImageFragment.dispatch(147547,
								uri.toString());
					}
				} else if (((Integer) os[1]).intValue() == RESULT_CANCELED) {

				} else {
					Toast.makeText(this, "Image Selection Failed",
							Toast.LENGTH_LONG).show();
				}
			} else if (((Integer) os[0]).intValue() == 110) {
				// Request 110 (video capture) prefers the Uri in the returned Intent and falls
				// back to the AddNotesDialogFragment Uri when the Intent or its data is null.
				if (((Integer) os[1]).intValue() == RESULT_OK) {
					Intent data = (Intent) os[2];
					if (data != null && data.getData() != null) {
						Uri uri = data.getData();
						propertyNotesImageFragment.dispatch(201414, uri);
						propertyNotesImageFragment.dispatch(49183,
								uri.toString());
					} else {
						propertyNotesImageFragment
								.dispatch(28106,
										(Uri) AddNotesDialogFragment
												.dispatchStatic(93691, this));
						propertyNotesImageFragment
								.dispatch(206097,
										((Uri) AddNotesDialogFragment
												.dispatchStatic(93691, this))
												.toString());
					}
				} else if (((Integer) os[1]).intValue() == RESULT_CANCELED) {

				} else {
					Toast.makeText(this, "Video capture failed",
							Toast.LENGTH_LONG).show();
				}
			} else if (((Integer) os[0]).intValue() == 1111) {
				// Request 1111 (video selection) follows the image-selection steps but sends
				// different selectors to the fragment.
				if (((Integer) os[1]).intValue() == RESULT_OK) {
					Intent data = (Intent) os[2];
					if (data != null) {
						Uri uri = (Uri) HomeownerHelper.resolve(196749,
								data.getData());
						propertyNotesImageFragment.dispatch(4686, uri);

						propertyNotesImageFragment.dispatch(44499,
								uri.toString());
					}
				} else if (((Integer) os[1]).intValue() == RESULT_CANCELED) {

				} else {
					Toast.makeText(this, "Video selection failed",
							Toast.LENGTH_LONG).show();
				}
			} else {
				// Unrecognised request codes go to the base implementation so they still get
				// default handling.
				super.onActivityResult(((Integer) os[0]).intValue(),
						((Integer) os[1]).intValue(), (Intent) os[2]);
			}
			return null;
		case 3:
			// super.onCreate must run before the fragment manager is used; the bottom tabs are
			// hidden on this screen.
			super.onCreate((Bundle) os[0]);
			setBottomTabVisibility(View.GONE);
			FragmentManager fm = getSupportFragmentManager();
			// A new fragment is built on every create, including recreation, and replaces whatever
			// the container holds.
			propertyNotesImageFragment = new PropertyNotesImageFragment();
			propertyNotesImageFragment.setArguments(getIntent()
					.getBundleExtra(NOTES_IMAGE_DATA));
			FragmentTransaction fragmentTransaction = fm.beginTransaction();
			fragmentTransaction.replace(R.id.realtabcontent,
					propertyNotesImageFragment);
			fragmentTransaction.commit();
			return null;
		}
		// Reduced selectors with no case here are handed to SearchBaseActivity's dispatch already
		// reduced.
		return super.dispatch(i1, os);
	}

	@Override
	public Object dispatch(int i, Object... os) {
		// Every lifecycle override, and the fragment-side callers, enter through this method.
		return dispatchActivity(i, os);
	}
}
