/*
 * Hosts the additional-details fragment. On creation it calls setBottomTabVisibility(8), hands the
 * intent's PROPID bundle to a new AdditionalPropertyDeatailsFragment as its arguments, and
 * replaces the realtabcontent container with that fragment. The fragment reads "property_id" from
 * this bundle, so callers must put it there.
 */
package com.cyterex.absa.homeowner.search.details;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.cyterex.absa.homeowner.R;
import com.cyterex.absa.homeowner.SeedProvider;
import com.cyterex.absa.homeowner.search.SearchBaseActivity;

public class AdditionalPropertyDetailsActivity extends SearchBaseActivity  {
	public static final String PROPID = "PROPID";

	private Object dispatchInternal(int callingMethod, Object... args) {
		// Codes that do not reduce to 2 go to SearchBaseActivity.dispatch with the reduced value.
		int reduced = callingMethod % (0xeb67ebb2 ^ SeedProvider.getSeed());
		switch (reduced) {
			case 2: {
				super.onCreate((Bundle) args[0]);
				setBottomTabVisibility(8);
				FragmentManager supportFragmentManager = getSupportFragmentManager();
				Fragment fragment = new AdditionalPropertyDeatailsFragment();
				// A missing PROPID extra leaves the fragment without arguments, and its own
				// getArguments() calls would then fail.
				fragment.setArguments(getIntent().getBundleExtra(PROPID));
				FragmentTransaction transaction = supportFragmentManager.beginTransaction();
				// replace removes whatever fragment the container already holds before adding this
				// one.
				transaction.replace(R.id.realtabcontent, fragment);
				transaction.commit();
				return null;
			}
			default:
				return super.dispatch(reduced, args);
		}
	}

	@Override
	public Object dispatch(int callingMethod, Object... args) {
		return dispatchInternal(callingMethod, args);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		dispatchInternal(119444, savedInstanceState);
	}
}
