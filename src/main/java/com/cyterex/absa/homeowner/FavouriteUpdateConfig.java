package com.cyterex.absa.homeowner;

/**
 * Settings of the favourite update check.
 */
public class FavouriteUpdateConfig {
    // the favourites are checked again once this time (ms) has passed since the last check
    public static final long CHECK_INTERVAL = 3600000L;
}
