/*
 * Handles the dismiss button of the call-an-advisor dialog: it logs a cancel event tagged with the
 * company name of the advisor at the stored position, then cancels the dialog.
 */
package com.cyterex.absa.homeowner;

import android.content.DialogInterface;

public class AdvisorCancelCallClickListener implements DialogInterface.OnClickListener {
    public final AdvisorListAdapter3 adapter;
    public final int position;

    public AdvisorCancelCallClickListener(AdvisorListAdapter3 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        FilterPageChangeListener.logEvent(72604, this.adapter.fragment.advisors.mAdvisors.get(position).mCompanyName, "cancel call to advisor", "find an advisor",
                "find an advisor: cancel call to advisor", "find an advisor: cancel call to advisor");
        // cancel() also fires any cancel listener set on the dialog, which dismiss() would not.
        dialog.cancel();
    }

    // Routes an encoded call id to the matching member.
    public Object dispatch(int id, Object... args) {
        // Remainder 1179 maps to onClick, and every other id returns null.
        switch (id % (0xeb67ebb2 ^ DispatchSeed.value())) {
            case 1179:
                onClick((DialogInterface) args[0], (Integer) args[1]);
                return null;
            default:
                return null;
        }
    }
}
