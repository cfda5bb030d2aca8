package com.cyterex.absa.homeowner;

import com.cyterex.absa.homeowner.search.details.PropertyDetailsFragment;

/**
 * Reloads the listing on the details screen when the favourites change, so its favourite button
 * shows the new state.
 */
public class FavouritesChangedListener2 implements FavouritesChangeListener {

    public final PropertyDetailsFragment fragment;

    public FavouritesChangedListener2(PropertyDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object invoke(int i, Object... args) {
        switch (i % (0xeb67ebb2 ^ DispatchKey.value())) {
            case 2248:
                // A change that arrives before the views exist is ignored.
                if (fragment.detailsViews != null && fragment.details.listingId != null) {
                    new ListingLoaderTask(fragment.detailsViews).execute(fragment.details.listingId);
                }
                return null;
            default:
                return null;
        }
    }
}
