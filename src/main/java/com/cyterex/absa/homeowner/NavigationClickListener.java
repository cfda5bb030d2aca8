package com.cyterex.absa.homeowner;

import android.view.View;

import com.cyterex.absa.homeowner.settings.SettingsRatingsFragment;

/**
 * Toolbar navigation (up) on the ratings screen: handled like back, so edit mode is left first.
 * mode and expected are equal, which makes the date comparator read each favourite's dateText.
 */
public class NavigationClickListener implements View.OnClickListener {
    public static int mode;
    public static int expected;

    public final SettingsRatingsFragment fragment;

    public NavigationClickListener(SettingsRatingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.dispatch(231863);
    }
}
