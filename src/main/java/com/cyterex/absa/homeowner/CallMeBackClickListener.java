/*
 * Handles clicks on the call-me-back form by running the fragment's form validation and showing a
 * warning dialog when it reports an error. A static routine also checks the shared
 * ListItemHolder.value. Depending on whether that value is null and on a computed remainder, it
 * runs a fixed sequence of HomeownerReport, FinancialInformationRadioListener and ReportHelper
 * calls.
 */
package com.cyterex.absa.homeowner;

import android.view.View;

import com.cyterex.absa.homeowner.customviews.DialogHelper;
import com.cyterex.absa.homeowner.dip.DipCallMeBackFragment;

public class CallMeBackClickListener implements View.OnClickListener {

    public final DipCallMeBackFragment fragment;

    public CallMeBackClickListener(DipCallMeBackFragment fragment) {
        this.fragment = fragment;
    }

    public static void validateSession() {
        String latestValue = ListItemHolder.value;
        HomeownerReport.begin();
        // This branch runs only when the shared value is null at entry. The closing steps below
        // run in both cases.
        if (latestValue == null) {
            HomeownerReport.markEnd();
            int remainder = FavouriteComparator.computeModulo(32);
            HomeownerReport.afterModulo();
            // Remainders below 64 take the null-check path. Any larger result takes the
            // decoded-value path.
            if (remainder < 64) {
                String value = ListItemHolder.value;
                HomeownerReport.checkNull();
                if (value == null) {
                    HomeownerReport.recordEmpty();
                    FinancialInformationRadioListener.update();
                } else {
                    HomeownerReport.recordValue();
                    ReportHelper.flush();
                    HomeownerReport.finishValue();
                }
            } else {
                HomeownerReport.setDecodedValue();
                FinancialInformationRadioListener.update();
                HomeownerReport.finishDecoded();
            }
        }
        // Reached both after the null branch and directly when the value was non-null at entry.
        HomeownerReport.markEnd();
        FinancialInformationRadioListener.update();
        HomeownerReport.printIfFlagged();
        ReportHelper.flush();
    }

    // The dispatch id is reduced modulo a runtime key to select the case.
    private Object handleClick(int dispatchId, Object... args) {
        switch (dispatchId % (SeedProvider.seed() ^ 0xEB67EBB2)) {
            case 1180:
                View view = (View) args[0];
                // A non-null result is treated as the error text. Null means the form passed.
                String error = (String) DipCallMeBackFragment.validateForm(51532, fragment);
                if (error != null) {
                    DialogHelper.showDialog(192219, fragment.activity, fragment.getResources().getString(R.string.warning),
                            error, -1, null);
                } else {
                    fragment.cellphoneNumberInput.getText();
                }
                break;
        }
        return null;
    }

    @Override
    public void onClick(View view) {
        // The click has an effect only if this fixed id's remainder against the runtime divisor is
        // 1180. Any other remainder makes it a no-op.
        handleClick(144042, view);
    }
    public Object dispatch(int dispatchId, Object... args) {
        return handleClick(dispatchId, args);
    }
}
