/*
 * Content URIs for property images served by the app's content provider, plus the BaseColumns
 * column names.
 */
package com.cyterex.absa.homeowner;

import android.net.Uri;
import android.provider.BaseColumns;

public final class PropertyImageContract implements BaseColumns {

    public static final Uri CONTENT_URI = Uri.parse("content://com.cyterex.provider.absa/propertyImage");


    public static final Uri CONTENT_URI_BASE = Uri.parse("content://com.cyterex.provider.absa/propertyImage/");

    public static final Uri ITEM_URI = Uri.parse("content://com.cyterex.provider.absa/propertyImage//#");

    /**
     * This is the same Uri object as CONTENT_URI_BASE. That URI ends in a slash, so an id can be
     * appended to it.
     */
    public static final Uri BASE_URI = CONTENT_URI_BASE;
}
