/*
 * Handles the cancel button of the directions dialog for one advisor row: it records a tracking
 * event with the advisor's company name under the home and find-an-advisor labels, then cancels
 * the dialog.
 */
package com.cyterex.absa.homeowner;

import android.content.DialogInterface;

public class AdvisorDirectionCancelClickListener implements DialogInterface.OnClickListener {
    public final AdvisorListAdapter3 adapter;
    public final int position;

    public AdvisorDirectionCancelClickListener(AdvisorListAdapter3 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The name is read when the button is pressed, not when the listener is built, so it
        // reflects the list at that moment.
        String advisorName = this.adapter.fragment.advisors.mAdvisors.get(this.position).mCompanyName;
        DipCalculateClickListener2.trackAdvisorEvent(117102, advisorName, "find an advisor - cancel",
                "home",
                "home: find an advisor - cancel",
                "find an advisor: direction to advisor - cancel");
        dialog.cancel();
    }

    // Routes an encoded call id to the matching member.
    public Object dispatch(int id, Object... args) {
        // As in the other dialog listeners, remainder 1179 selects onClick.
        switch (id % (0xeb67ebb2 ^ DispatchSeed.value())) {
            case 1179:
                onClick((DialogInterface) args[0], (Integer) args[1]);
                return null;
            default:
                return null;
        }
    }
}
