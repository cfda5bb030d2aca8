/*
 * Responds to a support-call tap in settings by building a confirmation dialog through
 * DialogHelper.create. The dialog gets the fragment's activity, the call_absa_title title, a
 * formatted message, and the fragment's callTechSupportListener and callTechSupportCancelListener.
 * What happens on confirm or cancel is therefore decided by those fragment-held listeners.
 */
package com.cyterex.absa.homeowner;

import android.app.AlertDialog;
import android.view.View;

import com.cyterex.absa.homeowner.customviews.DialogHelper;
import com.cyterex.absa.homeowner.settings.SettingsFragment;

public class SettingsCallSupportListener implements View.OnClickListener {
    public final SettingsFragment fragment;

    public SettingsCallSupportListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view){
        handleClick(204934, view);
    }

    private Object handleClick(int _callCode, Object... _args) {
        switch (_callCode % (0xeb67ebb2 ^ SeedProvider.current())) {
            case 1180: {
                View v = (View) _args[0];
                SettingsFragment settingsFragment = fragment;
                String techSupport = settingsFragment.getActivity().getResources().getString(R.string.absa_tech_support);
                // String.format fills call_absa_alert_msg with the absa_tech_support text.
                // getActivity() is dereferenced several times here, so a detached fragment throws
                // NullPointerException.
                String alertMessage = String.format(settingsFragment.getActivity().getResources().getString(R.string.call_absa_alert_msg), techSupport);
                AlertDialog customDialog = (AlertDialog) DialogHelper.create(131329,
                        settingsFragment.getActivity()
                        , settingsFragment.getActivity().getResources().getString(R.string.call_absa_title)
                        , alertMessage
                        , settingsFragment.callTechSupportListener
                        , settingsFragment.callTechSupportCancelListener);
            }
            return null;
            default:
            return null;}
    }

    public Object dispatch(int _callCode, Object... _args) {
        return handleClick(_callCode, _args);
    }
}
