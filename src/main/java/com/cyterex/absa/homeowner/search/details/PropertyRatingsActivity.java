/*
 * Hosts a RatingsFragment in the realtabcontent container, giving it the Bundle stored in the
 * launching Intent under RATINGS_DATA. onCreate goes through dispatch, which reduces the selector
 * by a seed-derived divisor. The single case here runs the create steps, and any other value goes
 * to SearchBaseActivity's dispatch.
 */
package com.cyterex.absa.homeowner.search.details;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.cyterex.absa.homeowner.R;
import com.cyterex.absa.homeowner.SeedProvider;
import com.cyterex.absa.homeowner.search.SearchBaseActivity;

public class PropertyRatingsActivity extends SearchBaseActivity {

	public static final String RATINGS_DATA = "RATINGS_DATA";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		dispatch(201414, savedInstanceState);
	}

	@Override
	public Object dispatch(int i, Object... os) {
		return dispatchActivity(i, os);
	}

	// Routes each call by its reduced selector to the matching handler
	private Object dispatchActivity(int i, Object... os) {
		int i1 = i % (0xeb67ebb2 ^ SeedProvider.getSeed());
		switch (i1) {
		case 2:
			// super.onCreate runs first; a fresh fragment then replaces the container's content on
			// every create, including recreation.
			super.onCreate((Bundle) os[0]);
			FragmentManager fm = getSupportFragmentManager();

			Fragment fragment = new RatingsFragment();
			fragment.setArguments(getIntent().getBundleExtra(RATINGS_DATA));
			FragmentTransaction fragmentTransaction = fm.beginTransaction();
			fragmentTransaction.replace(R.id.realtabcontent, fragment);
			fragmentTransaction.commit();
			return null;
		}
		// Reduced selectors other than the create case are passed on already reduced.
		return super.dispatch(i1, os);
	}
}
