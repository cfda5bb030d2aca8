/*
 * Handles a click on the settings screen by asking SettingsFragment to open the app video tour
 * setting for the fragment it holds.
 */
package com.cyterex.absa.homeowner;

import android.view.View;

import com.cyterex.absa.homeowner.settings.HomeSettingsActivity;
import com.cyterex.absa.homeowner.settings.SettingsFragment;

public class VideoTourClickListener2 implements View.OnClickListener {

    public final SettingsFragment baseFragment;
    public static String tourTitle = "";
    public static double tourRatio = 0.0;

    public VideoTourClickListener2(SettingsFragment baseFragment) {
        this.baseFragment = baseFragment;
    }

    @Override
    public void onClick(final View view) {
        dispatch(204934, view);
    }

    public Object dispatch(int __method_id, Object... args) {
        // The case is the id taken modulo a key-derived divisor.
        switch (__method_id % (0xeb67ebb2 ^ DispatchKey.seed())) {
            case 1180:
                View view1 = (View)args[0];

                // The clicked view is unpacked but not used, so every click reaching this case
                // opens the same setting.
                SettingsFragment.launchSetting(192046, baseFragment, HomeSettingsActivity.SETTINGS_APP_VIDEO_TOUR);
        }
        return null;
    }
}
