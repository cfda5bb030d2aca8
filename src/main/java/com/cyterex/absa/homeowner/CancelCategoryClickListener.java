package com.cyterex.absa.homeowner;

import android.app.Dialog;
import android.view.View;

import com.cyterex.absa.homeowner.settings.SettingsRatingsFragment;

/**
 * Cancel in the add-category dialog of the ratings screen: closes the dialog, adding nothing.
 */
public class CancelCategoryClickListener implements View.OnClickListener {
    public final SettingsRatingsFragment fragment;
    public final Dialog dialog;

    public CancelCategoryClickListener(SettingsRatingsFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
