/*
 * Returns from the success screen to the home dashboard on click; the 97202 that onClick passes
 * reduces to case 1180 through i % 2342.
 */
package com.cyterex.absa.homeowner;

import android.content.Intent;
import android.view.View;

import com.cyterex.absa.homeowner.dip.SuccessScreen;

public class ReturnToDashboardListener implements View.OnClickListener {
    public final SuccessScreen screen;

    public ReturnToDashboardListener(SuccessScreen screen) {
        this.screen = screen;
    }

    private Object invoke(int i, Object... parameters) {
        switch (i % 2342) {
            case 1180: {
                View v = (View) parameters[0];
                Intent intent = new Intent(screen.getActivity(), HomeDashboardActivity.class);
                // FLAG_ACTIVITY_CLEAR_TOP finishes any activities above an existing dashboard
                // instance in the task, so the back stack unwinds to the dashboard.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                screen.startActivity(intent);
                break;
            }
        }

        return null;
    }

    @Override
    public void onClick(View v) {
        invoke(97202, v);
    }

    public Object dispatch(int fieldId, Object... parameters) {
        return invoke(fieldId, parameters);
    }
}
