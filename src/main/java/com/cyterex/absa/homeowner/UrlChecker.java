package com.cyterex.absa.homeowner;

import android.webkit.URLUtil;

/**
 * Tells whether a string is a usable URL before an image is downloaded from it. Calls arrive with
 * an id reduced by the dispatch seed.
 */
public class UrlChecker {
    public static Object dispatch(int id, Object... args) {
        switch (id % (0xeb67ebb2 ^ SeedProvider.nextSeed())) {
            case 2:
                return URLUtil.isValidUrl((String) args[0]);
            default:
                return null;
        }
    }

    public static Object dispatchStatic(int id, Object... args) {
        return dispatch(id, args);
    }

    public static Object isValid(int id, Object... args) {
        return dispatch(id, args);
    }
}
