/*
 * Holds one search filter entry, either an id with a label or a context, depending on which
 * constructor built it, plus six drawable ids for filter icons.
 */
package com.cyterex.absa.homeowner;

import android.content.Context;

public class FilterItem {

    /**
     * A new array is made per instance: index 0 is the sale icon and index 5 the distance icon.
     */
    public int[] iconIds = new int[]{R.drawable.icon_sale_filter, R.drawable.icon_property_filter, R.drawable.icon_price_filter,
            R.drawable.icon_bedroom_filter, R.drawable.icon_bathroom_filter, R.drawable.icon_distance_filter};
    public int filterId;
    public String label;
    public Context context;

    /**
     * Leaves context null.
     */
    public FilterItem(int id, String label) {
        filterId = id;
        this.label = label;
    }

    /**
     * Leaves filterId at 0 and label null.
     */
    public FilterItem(Context context) {
        this.context = context;
    }
}
