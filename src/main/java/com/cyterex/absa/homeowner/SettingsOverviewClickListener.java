/*
 * Responds to a click by passing the held fragment and
 * HomeSettingsActivity.SETTINGS_FEATURE_OVERVIEW to SettingsFragment.openFeature.
 */
package com.cyterex.absa.homeowner;

import android.view.View;

import com.cyterex.absa.homeowner.settings.HomeSettingsActivity;
import com.cyterex.absa.homeowner.settings.SettingsFragment;

public class SettingsOverviewClickListener implements View.OnClickListener {

    public final SettingsFragment fragment;

    public SettingsOverviewClickListener(SettingsFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.handle(195566, new Object[]{v});
    }

    public Object dispatch(int key, Object... args) {
        return this.handle(key, args);
    }

    private Object handle(int key, Object... args) {
        switch (key % (SeedProvider.seed() ^ 0xEB67EBB2)) {
            case 1180: {
                // The clicked view travels in args but is not used. Only a reduced key of 1180 has
                // any effect, and every other key returns null.
                SettingsFragment.openFeature(192046, this.fragment, HomeSettingsActivity.SETTINGS_FEATURE_OVERVIEW);
            }
        }
        return null;
    }
}
