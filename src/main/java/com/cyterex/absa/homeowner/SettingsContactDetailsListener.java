/*
 * Forwards a tap to dispatch by a fixed key. Its case 1180 calls SettingsFragment.invokeStatic
 * with key 192046, the held fragment and HomeSettingsActivity.SETTINGS_MY_CONTACT_DETAILS.
 */
package com.cyterex.absa.homeowner;

import android.view.View;

import com.cyterex.absa.homeowner.settings.HomeSettingsActivity;
import com.cyterex.absa.homeowner.settings.SettingsFragment;

public class SettingsContactDetailsListener implements View.OnClickListener {

    public final SettingsFragment fragment;

    public SettingsContactDetailsListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    // Dispatches on the key taken modulo a divisor derived at runtime.
    private Object dispatch(int key, Object... args) {
        // A positive key gives a non-negative remainder, and keys matching no case do nothing and
        // return null.
        switch (key % (0xeb67ebb2 ^ SeedProvider.nextSeed())) {
            case 1180:
                View view = (View) args[0];
                SettingsFragment.invokeStatic(192046, this.fragment, HomeSettingsActivity.SETTINGS_MY_CONTACT_DETAILS);
                return null;
            default:
                return null;
        }
    }

    @Override
    public void onClick(View v) {
        dispatch(158094, v);
    }

    /**
     * Exposes every case to outside callers using their own keys.
     */
    public Object invoke(int key, Object... args) {
        return dispatch(key, args);
    }
}
