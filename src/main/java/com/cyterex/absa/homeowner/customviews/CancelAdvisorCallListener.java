/*
 * Handles the cancel button of the advisor call dialog by logging a cancel event tagged with the
 * advisor's company name, then cancelling the dialog. Both onClick and dispatch go through route,
 * whose switch picks a case from the seed's remainder. Only case 1179 acts; every path returns
 * null.
 */
package com.cyterex.absa.homeowner.customviews;

import android.content.DialogInterface;

import com.cyterex.absa.homeowner.FilterPageChangeListener;
import com.cyterex.absa.homeowner.SeedProvider;
import com.cyterex.absa.homeowner.service.MortgageAdvisors;

public final class CancelAdvisorCallListener implements DialogInterface.OnClickListener {

    private final MortgageAdvisors.MortgageAdvisor advisor;

    public CancelAdvisorCallListener(final MortgageAdvisors.MortgageAdvisor advisor) {
        this.advisor = advisor;
    }

    private Object route(int seed, Object ... params){
        switch (seed % (0xeb67ebb2 ^ SeedProvider.getSeed())) {

            case 1179: {


                // params must hold the dialog first and a boxed Integer second, or these casts
                // throw.
                final DialogInterface dialog = (DialogInterface) params [0];
                final int id = (Integer) params [1];

                FilterPageChangeListener.logEvent(72604, advisor.mCompanyName,
                        "cancel call to advisor",
                        "find an advisor",
                        "find an advisor: cancel call to advisor",
                        "find an advisor: cancel call to advisor");
                // Logging runs first, so if it throws, the dialog is left open.
                dialog.cancel();
                break;
            }
        }
        return null;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int id) {
        route(183855, dialog, id);
    }

    public Object dispatch(final int Id, Object ... params) {
        return route(Id, params);
    }
}
