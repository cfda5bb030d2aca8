/*
 * Holds the content URIs and column-name arrays that callers use to query map annotation rows from
 * the app's content provider.
 */
package com.cyterex.absa.homeowner;

import android.net.Uri;
import android.provider.BaseColumns;

public final class MapAnnotationContract implements BaseColumns {

	public static final Uri MAP_ANNOTATION_CONTENT_URI = Uri.parse("content://com.cyterex.provider.absa/mapAnnotation");
	public static final Uri MAP_ANNOTATION_DIR_URI = Uri.parse("content://com.cyterex.provider.absa/mapAnnotation/");
	/**
	 * The item URI ends in #, the UriMatcher wildcard for a numeric row id.
	 */
	public static final Uri MAP_ANNOTATION_ITEM_URI = Uri.parse("content://com.cyterex.provider.absa/mapAnnotation//#");

	/**
	 * The trailing index comments give each column's position in a cursor returned for this
	 * projection.
	 */
	public static final String[] PROJECTION = new String[] {
			_ID, // 0
			"latitude", // 1
			"longitude", // 2
			"title", // 3
			"description", // 4
			"pin_ID" // 5
	};
   public static final String[] PIN_ID_PROJECTION = new String[]{"pin_ID"};
   // The names the callers use; the provider encrypts every ALL_COLUMNS column outside PLAIN_COLUMNS.
   public static final Uri CONTENT_URI = MAP_ANNOTATION_CONTENT_URI;
   public static final Uri pinUri = MAP_ANNOTATION_CONTENT_URI;
   public static final String[] ALL_COLUMNS = PROJECTION;
   public static final String[] PLAIN_COLUMNS = new String[] {_ID, "pin_ID"};
}
