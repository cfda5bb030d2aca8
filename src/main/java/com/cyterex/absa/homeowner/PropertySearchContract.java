/*
 * Builds the content provider URIs for the saved property search list table: a list URI, an
 * item-by-id base, and an item pattern, each joined from authority and table name. Implementing
 * BaseColumns brings in the standard _ID and _COUNT column names.
 */
package com.cyterex.absa.homeowner;

import android.net.Uri;
import android.provider.BaseColumns;

public final class PropertySearchContract implements BaseColumns {

		private static final String PROPERTY_SEARCH_LIST_TABLE_NAME = "propertySearchList";

    private static final String URL_BASE = "content://com." + "cyterex" + ".provider." + "absa"
            + "/";
	public static final Uri CONTENT_URI = Uri.parse(
            URL_BASE + PROPERTY_SEARCH_LIST_TABLE_NAME);

    public static final Uri CONTENT_ID_URI_BASE = Uri.parse(
            URL_BASE + PROPERTY_SEARCH_LIST_TABLE_NAME + "/");

    public static final Uri CONTENT_ITEM_URI = Uri.parse(
            URL_BASE + PROPERTY_SEARCH_LIST_TABLE_NAME + "/" + "/#");
    /**
     * BASE_URI refers to the same Uri object as CONTENT_URI.
     */
    public static final Uri BASE_URI = CONTENT_URI;

}
