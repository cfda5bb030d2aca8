/*
 * Opens a sort screen over the favourite property list when clicked. onClick passes the view to
 * dispatch, which picks its branch by N modulo a seed-derived value. The handling branch builds a
 * SortFavouriteListFragment and swaps it into the list fragment's child container through a
 * child-fragment transaction.
 */
package com.cyterex.absa.homeowner;

import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.cyterex.absa.homeowner.favourite.FavouritePropertyListFragment;
import com.cyterex.absa.homeowner.favourite.SortFavouriteListFragment;

public class SortFavouritesClickListener implements View.OnClickListener {
    public final FavouritePropertyListFragment listFragment;

    public SortFavouritesClickListener(FavouritePropertyListFragment fragment) {
        listFragment = fragment;
    }

    @Override
    public void onClick(View view) {
        dispatch(113596, view);
    }
    private Object dispatch(int N, Object... args) {
        switch (N % (SeedProvider.seed() ^ 0xEB67EBB2)) {
            case 1180:
                View param = (View) args[0];
                SortFavouriteListFragment sortFragment = new SortFavouriteListFragment();
                FragmentTransaction transaction = listFragment.getChildFragmentManager().
                        beginTransaction();
                // Adding to the back stack under "Sort" lets back navigation undo the replace. The
                // four animations are, in order, enter, exit, pop-enter and pop-exit.
                transaction.addToBackStack("Sort");
                transaction.setCustomAnimations(R.animator.slide_up, R.animator.slide_down, R.animator.slide_up, R.animator.slide_down);
                transaction.replace(R.id.childFragmentView, sortFragment);
                // commit schedules the transaction to run later rather than applying it at once.
                transaction.commit();
                break;
        }
        return null;
    }

    /**
     * Gives outside callers access to the private dispatch, which always returns null.
     */
    public Object invoke(int fieldId, Object... args) {
        return dispatch(fieldId, args);
    }
}
