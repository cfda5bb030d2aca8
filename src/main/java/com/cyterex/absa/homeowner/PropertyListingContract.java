package com.cyterex.absa.homeowner;

import android.net.Uri;
import android.provider.BaseColumns;

/**
 * Content URIs of the property listing data
 */
public final class PropertyListingContract implements BaseColumns {

    public static final Uri CONTENT_URI = Uri.parse("content://com.cyterex.provider.absa/propertyListing");
    public static final Uri CONTENT_URI_PREFIX = Uri.parse("content://com.cyterex.provider.absa/propertyListing/");
    public static final Uri CONTENT_ID_URI_PATTERN = Uri.parse("content://com.cyterex.provider.absa/propertyListing//#");
    // The names the callers use for the collection and the insert base.
    public static final Uri LIST_URI = CONTENT_URI;
    public static final Uri contentUri = CONTENT_URI;
    public static final Uri BASE_URI = CONTENT_URI_PREFIX;

}
