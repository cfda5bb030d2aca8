/*
 * Shared, stateless click handler for a dialog's cancel button. onClick boxes the button index and
 * passes it with the dialog to dispatch. dispatch forwards both to the static
 * RepaymentCalculatorActivity.onCallHomeLoansCancelClick only when the reduced key leaves
 * remainder 1179.
 */
package com.cyterex.absa.homeowner.calculator.repayment;

import android.content.DialogInterface;

import com.cyterex.absa.homeowner.SeedProvider;

public final class CallHomeLoansCancelListener implements DialogInterface.OnClickListener {
    public static final CallHomeLoansCancelListener INSTANCE = new CallHomeLoansCancelListener();

    private CallHomeLoansCancelListener() {
    }

    private Object dispatch(int seed, Object... params) {
        // Any other remainder does nothing and returns null, both here and through invoke.
        switch (seed % (0xeb67ebb2 ^ SeedProvider.seed())) {
            case 1179:
                RepaymentCalculatorActivity.onCallHomeLoansCancelClick((DialogInterface) params[0], (Integer) params[1]);
                return null;
            default:
                return null;
        }
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        dispatch(113595, dialogInterface, Integer.valueOf(i));
    }

    public Object invoke(int seed, Object... params) {
        return dispatch(seed, params);
    }
}
