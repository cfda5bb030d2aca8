/*
 * Defines the content URIs for mortgage rows held by the app's content provider, in base,
 * directory and item forms.
 */
package com.cyterex.absa.homeowner;

import android.net.Uri;
import android.provider.BaseColumns;

public final class MortgageContract implements BaseColumns {

    public static final Uri MORTGAGE_CONTENT_URI = Uri.parse("content://com.cyterex.provider.absa/mortgage");
    public static final Uri MORTGAGE_DIR_URI = Uri.parse("content://com.cyterex.provider.absa/mortgage/");
    public static final Uri MORTGAGE_ITEM_URI = Uri.parse("content://com.cyterex.provider.absa/mortgage//#");
    /**
     * BASE_URI is the directory form, with the trailing slash.
     */
    public static final Uri BASE_URI = MORTGAGE_DIR_URI;

}
