/*
 * Forwards each click to the favourites list fragment by dispatching a fixed action code to it.
 * Its own dispatch reaches onClick through case 1180 after reducing the code by the seed-derived
 * modulus. It also offers a bitwise-AND helper.
 */
package com.cyterex.absa.homeowner;

import android.view.View;

import com.cyterex.absa.homeowner.favourite.FavouritePropertyListFragment;

public class FavouritePropertyClickListener implements View.OnClickListener {
    public final FavouritePropertyListFragment favouriteFragment;


    public FavouritePropertyClickListener(FavouritePropertyListFragment favouritePropertyListFragment) {
        this.favouriteFragment = favouritePropertyListFragment;

    }


    /**
     * Returns the bits set in both flags; for example, 6 and 3 give 2.
     */
    public static int bitAnd(int flagA, int flagB) {
        return flagA & flagB;
    }

    @Override
    public void onClick(View view) {
        favouriteFragment.dispatch(133495);
    }



    private Object handle(int i, Object... objects) {
        switch (i % (0xeb67ebb2 ^ SeedProvider.seed())) {
            case 1180: {
                onClick((View) objects[0]);
                return null;
            }
        }


        return null;
    }

    public Object dispatch(int i, Object... objects) {
        return handle(i, objects);
    }
}
