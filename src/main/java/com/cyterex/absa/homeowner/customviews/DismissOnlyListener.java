/*
 * Click listener that only closes the dialog. onClick hands the dialog and the button index to
 * dispatch with a fixed code, and the handled case calls dismiss() without using the index, so no
 * caller callback ever runs.
 */
package com.cyterex.absa.homeowner.customviews;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

import com.cyterex.absa.homeowner.SeedProvider;

public final class DismissOnlyListener implements OnClickListener {
    private Object dispatch(int code, Object... parameters) {
        switch (code % (0xeb67ebb2 ^ SeedProvider.getSeed())) {
            case 1179:
                // parameters[1] must be a non-null Integer, or the cast or the unboxing throws
                // before dismiss().
                DialogInterface dialog = (DialogInterface) parameters[0];
                ((Integer) parameters[1]).intValue();
                dialog.dismiss();
                return null;
            default:
                return null;
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dispatch(148725, dialog, Integer.valueOf(which));
    }

    public Object invoke(int code, Object... parameters) {
        return dispatch(code, parameters);
    }
}
