/*
 * Handles the cancel button of the find-an-advisor directions dialog by recording a tracking event
 * with the advisor's company name and then cancelling the dialog. Clicks and dispatch calls both
 * reach handleClick, where a switch on the seed's remainder selects the case. Only remainder 1179
 * does any work, and every path returns null.
 */
package com.cyterex.absa.homeowner.customviews;

import android.content.DialogInterface;

import com.cyterex.absa.homeowner.DipCalculateClickListener2;
import com.cyterex.absa.homeowner.SeedProvider;
import com.cyterex.absa.homeowner.service.MortgageAdvisors;

public final class FindAdvisorCancelListener implements DialogInterface.OnClickListener {

    private final MortgageAdvisors.MortgageAdvisor advisor;

    public FindAdvisorCancelListener(final MortgageAdvisors.MortgageAdvisor advisor){
        this.advisor = advisor;
    }

    private Object handleClick(int seed, Object ... obj) {

        // The divisor depends on SeedProvider.getSeed(), so which case a given seed reaches
        // follows from that value at call time.
        switch (seed % (0xeb67ebb2 ^ SeedProvider.getSeed())) {

            case 1179: {
                final DialogInterface dialog = (DialogInterface) obj [0];
                final int id = (Integer) obj [1];

                DipCalculateClickListener2.trackAdvisorEvent(117102, advisor.mCompanyName, "find an advisor - cancel",
                        "home",
                        "home: find an advisor - cancel",
                        "find an advisor: direction to advisor - cancel");
                dialog.cancel();
                break;
            }
        }
        return null;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int id) {

        handleClick(146383, dialog, id);
    }

    public Object dispatch(int Id, Object ... params){
        return handleClick(Id, params);
    }
}
