/*
 * Acts as the ActionDispatcher for the favourites tab and takes a View through dispatch, but
 * performs no action on it. dispatch passes the selector and arguments to handleView. handleView
 * casts args[0] to a View only for the matching remainder and returns null in every case. The
 * constructor ignores the fragment it receives.
 */
package com.cyterex.absa.homeowner;

import android.view.View;

import com.cyterex.absa.homeowner.favourite.FavouritiesFragmentTab;

public class FavouritesTabListener implements ActionDispatcher {

    public FavouritesTabListener(FavouritiesFragmentTab favouritiesFragmentTab) {
    }

    private Object handleView(int f, Object... args) {
        switch (f % (SeedProvider.seed() ^ 0xeb67ebb2)) {
            case 2269:
                {
                    View view = (View) args[0];
                    return null;
                }
        }
        return null;
    }

    @Override
    public Object dispatch(int f, Object... args) {
        return handleView(f,args);
    }
}
