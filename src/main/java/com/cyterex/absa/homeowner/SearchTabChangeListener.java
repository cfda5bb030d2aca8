package com.cyterex.absa.homeowner;

import android.widget.TabHost;

import com.cyterex.absa.homeowner.search.SearchBaseActivity;

/**
 * This listener is for the OnTabChangeListener of the SearchBaseActivity
 */
public class SearchTabChangeListener implements TabHost.OnTabChangeListener {

    public final SearchBaseActivity activity;

    /**
     * The constructor
     *
     * @param activity the instance of the Activity that is triggering the onTabChanged event.
     */
    public SearchTabChangeListener(SearchBaseActivity activity) {
        this.activity = activity;
    }

    /**
     * Passes the selected tab to the activity
     *
     * @param tabId of the selected tab
     */
    @Override
    public void onTabChanged(String tabId) {
        SearchBaseActivity.dispatchStatic(140580, activity, tabId, R.id.realtabcontent);
    }

    // runs the member selected by the given code
    public Object handle(int code, Object... args) {
        switch (code % (0xeb67ebb2 ^ RuntimeKey.value())) {
            case 1411:
                onTabChanged((String) args[0]);
                return null;
            default:
                return null;
        }
    }
}
