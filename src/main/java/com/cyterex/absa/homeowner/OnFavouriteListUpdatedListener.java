package com.cyterex.absa.homeowner;

/**
 * Told when the list of favourites has changed.
 */
public interface OnFavouriteListUpdatedListener {
    void favouritesListChanged();
}
