/*
 * Holds the content URIs and column names used to reach the personal detail table through the
 * app's content provider. It includes a projection that starts with the BaseColumns id column.
 */
package com.cyterex.absa.homeowner;

import android.net.Uri;
import android.provider.BaseColumns;

public final class PersonalDetailContract implements BaseColumns {
    public static final Uri personalDetailUri = Uri.parse("content://com.cyterex.provider.absa/personal_detail");
    public static final Uri personalDetailIdUri = Uri.parse("content://com.cyterex.provider.absa/personal_detail//#");
    public static final Uri personalDetailPathUri = Uri.parse("content://com.cyterex.provider.absa/personal_detail/");
    /**
     * Unlike ALL_COLUMNS, the first entry here is an empty string rather than the id column.
     */
    public static final String[] columns = new String[]{"", "title", "first_name", "last_name", "mobile", "email", "photo"};
    public static final String[] defaultArgs = new String[]{null};
    // the provider stores every column but the id encrypted (nothing is kept plain)
    public static final String[] ALL_COLUMNS = new String[]{_ID, "title", "first_name", "last_name", "mobile", "email", "photo"};
    /**
     * PLAIN_COLUMNS refers to the same single-null array as defaultArgs.
     */
    public static final String[] PLAIN_COLUMNS = defaultArgs;
    /**
     * contentUri is another name for the collection URI without a trailing slash.
     */
    public static final Uri contentUri = personalDetailUri;
}
