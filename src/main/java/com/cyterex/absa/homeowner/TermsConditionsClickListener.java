package com.cyterex.absa.homeowner;

import android.view.View;

import com.cyterex.absa.homeowner.settings.HomeSettingsActivity;
import com.cyterex.absa.homeowner.settings.SettingsFragment;

/**
 * On click, opens the settings terms and conditions page of the settings fragment.
 */
public class TermsConditionsClickListener implements View.OnClickListener {

    public final SettingsFragment fragment;

    public TermsConditionsClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        SettingsFragment.openSettingsPage(192046, this.fragment, HomeSettingsActivity.SETTINGS_TERMS_AND_CONDITIONS);
    }
}
