/*
 * Passes tab changes in the settings activity to HomeSettingsActivity.updateTab, together with the
 * realtabcontent container id. It also holds a bitwise AND helper, which select and mask return
 * unchanged.
 */
package com.cyterex.absa.homeowner;

import android.widget.TabHost;

import com.cyterex.absa.homeowner.settings.HomeSettingsActivity;

public class TabChangeListener implements TabHost.OnTabChangeListener {
    public final HomeSettingsActivity activity;

    public TabChangeListener(HomeSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabChanged(String tabId) {
        this.handle(10779, tabId);
    }

    private java.lang.Object handle(int i, java.lang.Object... args) {
        switch (i % (0xeb67ebb2 ^ SeedProvider.getSeed())) {
            case 1411: {
                String tabId = (String) args[0];
                // The tab id is passed unchanged, so updateTab decides what each id shows.
                HomeSettingsActivity.updateTab(this.activity, tabId, R.id.realtabcontent);
                return null;
            }
            default:
                return null;
        }
    }

    public static int combine(int first, int second) {
        // first + second equals (first | second) + (first & second), so subtracting the OR leaves
        // the AND. For example, 12 and 10 give 22 - 14 = 8. This still holds when the sum wraps
        // past the int range.
        return first + second - (first | second);
    }

    // combine (first & second) under the other names the callers use.
    public static int select(int first, int second) {
        return combine(first, second);
    }

    public static int mask(int first, int second) {
        return combine(first, second);
    }

    public java.lang.Object dispatch(int i, java.lang.Object... args) {
        return this.handle(i, args);
    }
}
