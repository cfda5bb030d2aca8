/*
 * Forwards a dialog button press to the pager adapter so it can call the advisor this listener was
 * built with. Both onClick and dispatch go through handleClick, which picks a case from the seed's
 * remainder. Only the matching case acts: it casts its arguments to a dialog and an int id, then
 * makes the call.
 */
package com.cyterex.absa.homeowner.customviews;

import android.content.DialogInterface;

import com.cyterex.absa.homeowner.AdvisorPagerAdapter;
import com.cyterex.absa.homeowner.SeedProvider;
import com.cyterex.absa.homeowner.service.MortgageAdvisors;

public final class AdvisorDialogListener implements DialogInterface.OnClickListener {

    private final MortgageAdvisors.MortgageAdvisor advisor;
    private final AdvisorPagerAdapter adapter;

    public AdvisorDialogListener(final AdvisorPagerAdapter adapter, final MortgageAdvisors.MortgageAdvisor advisor) {
        this.adapter = adapter;
        this.advisor = advisor;
    }

    private Object handleClick(int seed, Object ... obj) {

        // Any remainder other than 1179 skips the switch, so the call does nothing and returns
        // null.
        switch (seed % (0xeb67ebb2 ^ SeedProvider.getSeed())) {

            case 1179: {
                final DialogInterface dialog = (DialogInterface) obj [0];
                final int id = (Integer) obj [1];

                adapter.callAdvisor(advisor, dialog, id);
                break;
            }
        }
        return null;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int i) {
        handleClick(31625, dialogInterface, i);
    }

    public Object dispatch(int Id, Object ... params){
        return handleClick(Id, params);
    }
}
