/*
 * Parsed provider Uri constants for rating_cat, with BaseColumns supplying the shared column
 * names.
 */
package com.cyterex.absa.homeowner;

import android.net.Uri;
import android.provider.BaseColumns;

/**
 * Contract for the rating categories (the provider's rating_cat path).
 */
public final class RatingCatContract implements BaseColumns {

    public static final Uri CONTENT_URI = Uri.parse("content://com.cyterex.provider.absa/rating_cat");
    /**
     * Same Uri object as CONTENT_URI, so both names compare equal by reference.
     */
    public static final Uri contentUri = CONTENT_URI;

    public static final Uri BASE_URI = Uri.parse("content://com.cyterex.provider.absa/rating_cat/");
}
