/*
 * Handles item clicks in the quick-search dashboard list by passing the clicked row view to
 * FavouritesCheckListener.handleStatic; the fragment given to the constructor is not kept.
 */
package com.cyterex.absa.homeowner;

import android.view.View;
import android.widget.AdapterView;

import com.cyterex.absa.homeowner.search.QuickSearchDashboardFragment;

public class QuickSearchItemClickListener implements AdapterView.OnItemClickListener {
	public static int clickCount = 0;

	public QuickSearchItemClickListener(QuickSearchDashboardFragment dashboardFragment) {
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int index, long id) {
		// The position and id are boxed into the argument array as Integer and Long, and dispatch
		// casts them back.
		dispatch(233125, adapterView, view, index, id);
	}

	public Object dispatch(int i, Object... args) {
		switch (i % (0xeb67ebb2 ^ SeedProvider.getSeed())) {
		case 1267:
			AdapterView<?> a0 = (AdapterView<?>) args[0];
			View v0 = (View) args[1];
			int i0 = (Integer) args[2];
			long l0 = (Long) args[3];
			FavouritesCheckListener.handleStatic(128812, v0);
			break;
		}
		return null;
	}
}
