/*
 * Dialog OK-button handler bound to one RepaymentCalculatorActivity. onClick boxes the button
 * index and routes it with the dialog through dispatch. dispatch calls the activity's
 * onEmailOkClick only when the key, reduced modulo a value derived from SeedProvider.seed(),
 * leaves remainder 1179.
 */
package com.cyterex.absa.homeowner.calculator.repayment;

import android.content.DialogInterface;

import com.cyterex.absa.homeowner.SeedProvider;

public final class EmailOkClickListener implements DialogInterface.OnClickListener {
    private final RepaymentCalculatorActivity activity;

    public EmailOkClickListener(RepaymentCalculatorActivity repaymentCalculatorActivity) {
        this.activity = repaymentCalculatorActivity;
    }

    private Object dispatch(int seed, Object... params) {
        DialogInterface dialog;
        switch (seed % (0xeb67ebb2 ^ SeedProvider.seed())) {
            case 1179:
                dialog = (DialogInterface) params[0];
                // The index travels boxed as an Integer in the parameter array and is unboxed
                // here; any other remainder returns null without touching the activity.
                this.activity.onEmailOkClick(dialog, ((Integer) params[1]).intValue());
                return null;
            default:
                return null;
        }
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        dispatch(10547, dialog, Integer.valueOf(which));
    }

    public Object invoke(int seed, Object... params) {
        return dispatch(seed, params);
    }
}
