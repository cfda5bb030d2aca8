package com.cyterex.absa.homeowner;

/**
 * Takes a text and, as its name says, ignores it.
 */
public class FavouritesRefreshRunnable {
    public static void ignore(String text) {
    }
}
