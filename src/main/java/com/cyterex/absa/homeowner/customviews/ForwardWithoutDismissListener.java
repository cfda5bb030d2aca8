/*
 * Click listener that passes the click to the public onClickListener field and nothing more.
 * onClick sends the dialog and which-index through dispatch with a fixed code, and the handled
 * case never calls dismiss() itself.
 */
package com.cyterex.absa.homeowner.customviews;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

import com.cyterex.absa.homeowner.SeedProvider;

public final class ForwardWithoutDismissListener implements OnClickListener {
    /**
     * Assigned by the holder after construction. While it is null, a click has no effect from this
     * class.
     */
    public android.content.DialogInterface.OnClickListener onClickListener;

    private Object dispatch(int code, Object... parameters) {
        switch (code % (0xeb67ebb2 ^ SeedProvider.getSeed())) {
            case 1179:
                DialogInterface dialog = (DialogInterface) parameters[0];
                int which = ((Integer) parameters[1]).intValue();
                // The dialog and index are passed on as received, and any closing is left to the
                // callback or to the dialog.
                if (this.onClickListener != null) {
                    this.onClickListener.onClick(dialog, which);
                }
                return null;
            default:
                return null;
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dispatch(223669, dialog, Integer.valueOf(which));
    }

    public Object invoke(int code, Object... parameters) {
        return dispatch(code, parameters);
    }
}
