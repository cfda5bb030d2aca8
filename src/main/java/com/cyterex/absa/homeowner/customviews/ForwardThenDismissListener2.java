/*
 * Click listener that passes each click to the public onClickListener field, when that field is
 * set, and then dismisses the dialog. onClick sends the dialog and button index through dispatch
 * with a fixed code, and the handled case does both steps in that order.
 */
package com.cyterex.absa.homeowner.customviews;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

import com.cyterex.absa.homeowner.SeedProvider;

public final class ForwardThenDismissListener2 implements OnClickListener {
    /**
     * Set directly by the holder, since no constructor takes it. A null value means a click only
     * closes the dialog.
     */
    public android.content.DialogInterface.OnClickListener onClickListener;

    private Object dispatch(int code, Object... parameters) {
        switch (code % (0xeb67ebb2 ^ SeedProvider.getSeed())) {
            case 1179:
                DialogInterface dialog = (DialogInterface) parameters[0];
                int which = ((Integer) parameters[1]).intValue();
                // The callback gets the original dialog and index before dismiss() runs.
                if (this.onClickListener != null) {
                    this.onClickListener.onClick(dialog, which);
                }
                dialog.dismiss();
                return null;
            default:
                return null;
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dispatch(144041, dialog, Integer.valueOf(which));
    }

    public Object invoke(int code, Object... parameters) {
        return dispatch(code, parameters);
    }
}
