package com.cyterex.absa.homeowner;

/**
 * Told when favourites change; the code selects the action. dispatch is the form the activity calls.
 */
public interface FavouritesChangeListener {
    Object invoke(int code, Object... args);

    default Object dispatch(int code, Object... args) {
        return invoke(code, args);
    }
}
