package com.cyterex.absa.homeowner;

import android.net.Uri;
import android.provider.BaseColumns;

/**
 * URIs and column names for the global finance model data served through a content resolver.
 */
public final class FinanceModelContract implements BaseColumns {
    public static final Uri CONTENT_URI = Uri.parse("content://com.cyterex.provider.absa/global_finance_model");
    public static final Uri CONTENT_DIR_URI = Uri.parse("content://com.cyterex.provider.absa/global_finance_model/");
    public static final Uri CONTENT_ITEM_URI = Uri.parse("content://com.cyterex.provider.absa/global_finance_model//#");

    /**
     * The array order fixes cursor column indexes for queries using it, with _ID at index 0.
     */
    public static final String[] PROJECTION = {
            BaseColumns._ID,
            "annual_income",
            "joint_application",
            "deposit",
            "credit_commitments",
            "mortgage_amount",
            "interest_rate",
            "mortgage_term",
            "mortgage_type"
    };

    public static final String[] EMPTY_PROJECTION = {
            null
    };

    // The names the provider and its callers use: every column is encrypted, none is plain, and
    // rate updates go to the whole table.
    public static final String[] ALL_COLUMNS = PROJECTION;
    public static final String[] PLAIN_COLUMNS = EMPTY_PROJECTION;
    public static final Uri INTEREST_RATE_URI = CONTENT_URI;
}
