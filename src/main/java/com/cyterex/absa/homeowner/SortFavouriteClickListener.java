/*
 * Applies the sort chosen in a SortFavouriteListFragment to the current tab of a favourites list,
 * saves the choice on the application object, and closes the sort screen. The click is routed
 * through dispatchLocal, where the id reduced modulo a seed-derived value picks the branch.
 */
package com.cyterex.absa.homeowner;

import android.view.View;

import com.cyterex.absa.homeowner.favourite.FavouritePropertyListFragment;
import com.cyterex.absa.homeowner.favourite.SortFavouriteListFragment;

public class SortFavouriteClickListener implements View.OnClickListener {
    public final SortFavouriteListFragment sortFragment;
    public final FavouritePropertyListFragment listFragment;

    public SortFavouriteClickListener(SortFavouriteListFragment sortFavouriteListFragment, FavouritePropertyListFragment favouritePropertyListFragment) {
        sortFragment = sortFavouriteListFragment;
        listFragment = favouritePropertyListFragment;
    }
    private Object dispatchLocal(int methodId, Object... params) {
        final int currentCallReference = DispatchSeed.current();
        switch(methodId % (0xeb67ebb2 ^ currentCallReference)) {
            case 1180:
                View p0 = (View) params[0];
                // The tab is updated first, then the choice is stored on ABSAApplication, and the
                // sort screen is popped last. This order keeps getActivity() and the parent
                // fragment reachable during the earlier steps. The application context must be an
                // ABSAApplication, or the cast throws.
                listFragment.currentTab.sortType = sortFragment.sortKey;
                ((ABSAApplication) ((sortFragment.getActivity()).getApplicationContext())).setFavoriateSortType(sortFragment.sortType);
                listFragment.currentTab.dispatch(21084, sortFragment.sortDirection);
                ((ABSAApplication) ((sortFragment.getActivity()).getApplicationContext())).setFavoriateSortOrder(sortFragment.sortOrder);
                (sortFragment.getParentFragment().getChildFragmentManager()).popBackStack();

        }
        return null;
    }

    @Override
    public void onClick(View view) {
        dispatchLocal(214302, view);
    }

    public Object dispatch(int i, Object... objects) {
        return dispatchLocal(i, objects);
    }
}
