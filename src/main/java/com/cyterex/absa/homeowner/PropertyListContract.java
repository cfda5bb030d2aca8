/*
 * Holds content URIs for a provider's propertyList path, with and without a trailing slash plus an
 * item pattern. BASE_URI and LISTING_URI reuse the same objects, and BaseColumns supplies _ID and
 * _COUNT.
 */
package com.cyterex.absa.homeowner;

import android.net.Uri;
import android.provider.BaseColumns;

public final class PropertyListContract implements BaseColumns {
    public static final Uri CONTENT_URI = Uri.parse("content://com.cyterex.provider.absa/propertyList");
      public static final Uri CONTENT_URI_SLASH = Uri.parse("content://com.cyterex.provider.absa/propertyList/");
      public static final Uri ITEM_ID_URI = Uri.parse("content://com.cyterex.provider.absa/propertyList//#");
      public static final Uri BASE_URI = CONTENT_URI_SLASH;
      public static final Uri LISTING_URI = CONTENT_URI;
     }
