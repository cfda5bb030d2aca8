/*
 * Click handler for an advisor entry. On a click it asks DialogHelper to show a note dialog about
 * calling, wiring in a direction listener bound to this advisor and the dialog listener the caller
 * supplied. The work runs through a selector-keyed handle method, which both onClick and dispatch
 * reach.
 */
package com.cyterex.absa.homeowner;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.cyterex.absa.homeowner.customviews.DialogHelper;
import com.cyterex.absa.homeowner.customviews.FindAdvisorOverlay;
import com.cyterex.absa.homeowner.service.MortgageAdvisors;

public final class AdvisorCallDialogClickListener implements View.OnClickListener {
    private final DialogInterface.OnClickListener dialogListener;
    private final MortgageAdvisors.MortgageAdvisor advisor;
    /**
     * Supplies the overlay whose context, resources and inner DirectionAdvisorListener class the
     * dialog is built from, so the adapter's overlay must be set before a click.
     */
    private final AdvisorPagerAdapter pagerAdapter;

    public AdvisorCallDialogClickListener(AdvisorPagerAdapter pagerAdapter, MortgageAdvisors.MortgageAdvisor advisor, DialogInterface.OnClickListener dialogListener) {
        this.pagerAdapter = pagerAdapter;
        this.advisor = advisor;
        this.dialogListener = dialogListener;
    }

    // Runs the handler chosen by the selector; other selectors do nothing.
    private Object handle(int selector, Object... args) {
        switch (selector % (0xeb67ebb2 ^ DispatchKey.value())) {
            case 1180: {
                View view = (View) args[0];
                Context context = pagerAdapter.overlay.context;
                String title = pagerAdapter.overlay.getResources().getString(R.string.please_note);
                String message = pagerAdapter.overlay.getResources().getString(R.string.call_note_msg);
                // Creating the inner class this way ties the listener to this overlay instance and
                // to the advisor held by this click listener.
                FindAdvisorOverlay.DirectionAdvisorListener directionListener = pagerAdapter.overlay.new DirectionAdvisorListener(advisor);
                DialogHelper.dispatchStatic(70438, context, title, message, R.string.cont, -1, directionListener, dialogListener);
                return null;
            }
            default:
                return null;
        }
    }

    @Override
    public final void onClick(View v) {
        handle(78466, v);
    }

    public Object dispatch(int selector, Object... args) {
        return handle(selector, args);
    }
}
