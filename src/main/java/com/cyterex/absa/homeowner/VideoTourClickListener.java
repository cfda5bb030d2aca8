/*
 * Opens the settings screen on its app video tour page on click; the 19916 that onClick passes
 * reduces to case 1180 through i % 2342.
 */
package com.cyterex.absa.homeowner;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.cyterex.absa.homeowner.settings.HomeSettingsActivity;

public class VideoTourClickListener implements View.OnClickListener {
    public final DashboardFragment fragment;

    public VideoTourClickListener(DashboardFragment fragment) {
        this.fragment = fragment;
    }

    private Object invoke(int i, Object... parameters) {
        switch (i % 2342) {
            case 1180: {
                View v = (View) parameters[0];
                Activity activity = fragment.getActivity();
                Intent intent = new Intent(activity,HomeSettingsActivity.class);
                intent.putExtra("SETTINGS_PAGE", HomeSettingsActivity.SETTINGS_APP_VIDEO_TOUR);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // The hosting activity starts this intent, so the result for request code 101 goes
                // to that activity's onActivityResult and not the fragment's. setFlags replaces
                // any earlier flags, leaving CLEAR_TOP alone.
                activity.startActivityForResult(intent, 101);
                break;
            }
        }

        return null;
    }

    @Override
    public void onClick(View v) {
        invoke(19916, v);
    }

    public Object dispatch(int fieldId, Object... parameters) {
        return invoke(fieldId, parameters);
    }
}
