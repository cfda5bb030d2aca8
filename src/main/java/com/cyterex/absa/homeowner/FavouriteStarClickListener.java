/*
 * Toggles a listing's favourite state when the star button is tapped. It checks whether the id is
 * already stored, then either adds it (with an analytics event) or removes it. It then redraws the
 * button to match and tells the favourites listener that the set changed. The listener also serves
 * as the Context for content resolver and storage access.
 */
package com.cyterex.absa.homeowner;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;

public final class FavouriteStarClickListener implements View.OnClickListener {
    public final ImageButton button;
    public final String title;
    public final int favouriteId;
    public final FavouritesListener favouritesListener;
    public final String analyticsScreen;
    public final String analyticsAction;
    public final String analyticsCategory;
    public final String analyticsDetail;

    public FavouriteStarClickListener(ImageButton button, String title, int favouriteId,
            FavouritesListener favouritesListener, String analyticsScreen, String analyticsAction,
            String analyticsCategory, String analyticsDetail) {
        this.button = button;
        this.title = title;
        this.favouriteId = favouriteId;
        this.favouritesListener = favouritesListener;
        this.analyticsScreen = analyticsScreen;
        this.analyticsAction = analyticsAction;
        this.analyticsCategory = analyticsCategory;
        this.analyticsDetail = analyticsDetail;
    }

    @Override
    public void onClick(View view) {
        // The favourites listener must itself be a Context, such as an activity, or this cast
        // throws ClassCastException.
        Context context = (Context) favouritesListener;
        // The lookup result is unboxed, so it must be a non-null Boolean.
        boolean isFavourite = (Boolean) SearchClickListener.isListingFavourite(96024, context.getContentResolver(),
                SortOptionListener.FAVOURITES, favouriteId);
        // Only adding a favourite is tracked; removing one records no event.
        if (!isFavourite) {
            DashboardSearchHandler.trackAction(185020, this.title, "favourites: star click", "property search list",
                    "favourites: property search  list: star click",
                    "favourites: property search  list: star click");
            HomeOwnerTrustManager.addFavourite(98367, context, favouriteId);
            FavouriteClickListener.updateButton(93682, this.button, true, context);
        } else {
            FavouriteIdList.removeFavourite(context, favouriteId);
            FavouriteClickListener.updateButton(93682, this.button, false, context);
        }
        // This runs after both branches, so the listener refreshes whether the star was set or
        // cleared.
        this.favouritesListener.favouritesUpdated();
    }

    // Routes an encoded call id to the matching member.
    public Object dispatch(int id, Object... args) {
        switch (id % (0xeb67ebb2 ^ DispatchSeed.value())) {
            case 1180:
                onClick((View) args[0]);
                return null;
            default:
                return null;
        }
    }
}
