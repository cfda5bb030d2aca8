package com.cyterex.absa.homeowner;

import android.net.Uri;
import android.provider.BaseColumns;

/**
 * Contract for the additional property details rows (the provider's propertyAdditonalDetails path).
 */
public final class PropertyDetailsContract implements BaseColumns {

    public static final Uri CONTENT_URI = Uri.parse("content://com.cyterex.provider.absa/propertyAdditonalDetails");

    /**
     * The trailing slash lets a row id be appended to this string directly.
     */
    public static final Uri BASE_URI = Uri.parse("content://com.cyterex.provider.absa/propertyAdditonalDetails/");
}
