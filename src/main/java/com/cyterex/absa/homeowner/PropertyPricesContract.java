/*
 * Holds the content URIs for property price rows, with BaseColumns supplying the standard _ID and
 * _COUNT column names. BASE_URI refers to the same object as CONTENT_ID_URI_BASE.
 */
package com.cyterex.absa.homeowner;

import android.net.Uri;
import android.provider.BaseColumns;

public final class PropertyPricesContract implements BaseColumns {

  public static final Uri CONTENT_URI = Uri.parse("content://com.cyterex.provider.absa/propertyPrices");

  public static final Uri CONTENT_ID_URI_BASE = Uri.parse("content://com.cyterex.provider.absa/propertyPrices/");

  public static final Uri contentIdUriPattern = Uri.parse("content://com.cyterex.provider.absa/propertyPrices//#");
  public static final Uri BASE_URI = CONTENT_ID_URI_BASE;
}
