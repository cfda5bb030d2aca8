package com.cyterex.absa.homeowner;

/**
 * View ids of the suburb suggestion row (layout autosuggestion_drop_down_item): its label is the
 * platform's text1 view.
 */
public final class ViewIds {
    public static int label = android.R.id.text1;

    private ViewIds() {
    }
}
