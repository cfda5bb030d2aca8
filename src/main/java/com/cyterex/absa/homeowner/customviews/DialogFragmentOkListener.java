/*
 * Click listener for the OK button of the dialog that DialogHelper's fragment builds. A click goes
 * with a fixed code to dispatch, and its handled case cancels the dialog instead of dismissing it,
 * so any cancel listener on that dialog runs as well.
 */
package com.cyterex.absa.homeowner.customviews;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

import com.cyterex.absa.homeowner.SeedProvider;

public class DialogFragmentOkListener implements OnClickListener {
    public DialogFragmentOkListener(DialogHelper helper) {
    }

    /**
     * A code whose remainder has no case returns null and does nothing.
     */
    private Object dispatch(int code, Object... parameters) {
        switch (code % (0xeb67ebb2 ^ SeedProvider.getSeed())) {
            case 1179:
                // parameters[1] must be a non-null Integer, or the cast or the unboxing throws
                // before cancel() runs.
                DialogInterface dialog = (DialogInterface) parameters[0];
                ((Integer) parameters[1]).intValue();
                dialog.cancel();
                return null;
            default:
                return null;
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dispatch(78465, dialog, Integer.valueOf(id));
    }

    public Object invoke(int code, Object... parameters) {
        return dispatch(code, parameters);
    }
}
