package com.cyterex.absa.homeowner;

import android.net.Uri;
import android.provider.BaseColumns;

public final class MapAnnotationContract implements BaseColumns {

	/**
	 * All three URIs share one authority and the mapAnnotation path.
	 */
	public static final Uri MAP_ANNOTATION_CONTENT_URI = Uri.parse("content://com.cyterex.provider.absa/mapAnnotation");
	public static final Uri MAP_ANNOTATION_DIR_URI = Uri.parse("content://com.cyterex.provider.absa/mapAnnotation/");
	public static final Uri MAP_ANNOTATION_ITEM_URI = Uri.parse("content://com.cyterex.provider.absa/mapAnnotation//#");

	/**
	 * Cursors read columns by these positions, so reordering entries changes which value each
	 * index returns.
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
}
