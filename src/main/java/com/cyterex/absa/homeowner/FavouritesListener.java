package com.cyterex.absa.homeowner;

/**
 * Told when the saved favourites change: a single favourite, or the whole list.
 */
public interface FavouritesListener {
    void favouritesUpdated();

    void favouriteListUpdated();
}
