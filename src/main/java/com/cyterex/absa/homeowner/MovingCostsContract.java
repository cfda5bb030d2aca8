package com.cyterex.absa.homeowner;

import android.net.Uri;
import android.provider.BaseColumns;

/**
 * @class MovingCostsContract
 * @brief Defines the content URIs and columns of the moving costs data
 * served by the content provider.
 *
 */
public final class MovingCostsContract implements BaseColumns
{
    /**
     * Covers all rows. The item base below differs from it only by the trailing slash.
     */
    public static final Uri contentUri = Uri.parse("content://com.cyterex.provider.absa/moving_costs");
    
    public static final Uri movingCostsItemUriBase = Uri.parse("content://com.cyterex.provider.absa/moving_costs/");
    
    public static final Uri movingCostsItemPattern = Uri.parse("content://com.cyterex.provider.absa/moving_costs//#");
    
    /**
     * The column order fixes cursor indices: _ID from BaseColumns is index 0, and other_cost is
     * index 6.
     */
    public static final String[] projection = new String[] {
		_ID,
		"property_price",
		"loan_amount",
		"removals_cost",
		"home_improvements_cost",
		"furniture_cost",
		"other_cost"
	};
    
    /**
     * Holds one null entry; it is not an empty array.
     */
    public static final String[] nullProjection = new String[] {null};

    // The provider's names for the two column sets.
    public static final String[] ALL_COLUMNS = projection;
    public static final String[] PLAIN_COLUMNS = nullProjection;
}
