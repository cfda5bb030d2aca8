/*
 * Holds the content URIs and column names for a saved search list provider.
 */
package com.cyterex.absa.homeowner;

import android.net.Uri;
import android.provider.BaseColumns;

public final class SearchListColumns implements BaseColumns {
    public static final Uri contentUri = Uri.parse("content://com.cyterex.provider.absa/propertyListDetails");
    public static final Uri contentUriItems = Uri.parse("content://com.cyterex.provider.absa/propertyListDetails/");
    public static final Uri contentUriWithId = Uri.parse("content://com.cyterex.provider.absa/propertyListDetails//#");
    /**
     * The area, latitude and longitude names come from SortOptionListener, and SearchPreferences
     * uses these same fields as bundle keys.
     */
    public static final String areaKey = SortOptionListener.AREA_KEY;
    public static final String AREA_COLUMN = areaKey;
    // The names the callers use for the collection and the insert base.
    public static final Uri CONTENT_URI = contentUri;
    public static final Uri ITEMS_CONTENT_URI = contentUriItems;
    public static final String latitudeKey = SortOptionListener.LATITUDE_KEY;
    public static final String longitudeKey = SortOptionListener.LONGITUDE_KEY;
    /**
     * The projection has nineteen columns. Apart from search_date and actual_location, each name
     * is a bundle key that SearchPreferences writes.
     */
    public static final String[] projection = new String[]{"list_name", areaKey, "property_type", "minimum_price", "maximum_price", "minimum_baths", "minimum_beds", "maximum_beds", "search_date", "order_by", "ordering", longitudeKey, latitudeKey, "actual_location", "radius", "status", "listing_status", "agency_types", "furnished"};
}
