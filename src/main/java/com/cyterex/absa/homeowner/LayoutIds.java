package com.cyterex.absa.homeowner;

/**
 * Layouts of the saved-search rows and the suburb suggestion rows.
 */
public class LayoutIds {
    public static int listItemLayout = R.layout.list_row_saved_searches;
    public static int autosuggestionDropDownItem = R.layout.autosuggestion_drop_down_item;
}
