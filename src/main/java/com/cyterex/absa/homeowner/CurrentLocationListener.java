package com.cyterex.absa.homeowner;

import com.cyterex.absa.homeowner.search.FloatingSearchDashboardFragment;

/**
 * Handles the choice of current location on the search dashboard by relabelling the fragment's
 * search.
 */
public class CurrentLocationListener implements DialogOwner {

	public final FloatingSearchDashboardFragment fragment;

	public CurrentLocationListener(FloatingSearchDashboardFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * Only remainder 2231 does work: it clears searchText, then runs the search for "Current
	 * location". Remainder 2266 and all other codes return null.
	 */
	private Object handle(int callSite, Object... arguments) {
		{
			// The call-site code, reduced by the runtime seed, selects the branch.
			switch (callSite % (0xeb67ebb2 ^ SeedProvider.seed())) {
				case 2231:
					SuburbList combination = (SuburbList) OverlayPageListener.get(163942);
					NewSearchClickListener.searchText = null;
					FloatingSearchDashboardFragment.runSearch(14058, fragment, "Current location");
				case 2266:
			}
			return null;
		}
	}

	@Override
	public Object dispatch(int callSite, Object... arguments) {
		return this.handle(callSite, arguments);
	}

}
