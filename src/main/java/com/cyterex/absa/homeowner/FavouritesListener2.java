/*
 * Callback for favourites-list changes, plus the same id-based dispatch entry.
 */
package com.cyterex.absa.homeowner;

public interface FavouritesListener2 {

    void favouritesListChanged();

    Object dispatch(int dispatchId, Object... args);
}
