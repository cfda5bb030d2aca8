package com.cyterex.absa.homeowner;

import android.net.Uri;
import android.provider.BaseColumns;

/**
 * Names the propertyClearList content URI and, through BaseColumns, the _ID and _COUNT column
 * names.
 */
public final class PropertyClearListContract implements BaseColumns {
    public static final Uri CONTENT_URI = Uri.parse("content://com.cyterex.provider.absa/propertyClearList");
}
