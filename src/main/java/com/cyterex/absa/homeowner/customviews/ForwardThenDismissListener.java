/*
 * Click listener that calls an optional callback and then dismisses. onClick hands the dialog and
 * index to dispatch, which passes them on to the public listener field and closes the dialog
 * afterwards.
 */
package com.cyterex.absa.homeowner.customviews;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

import com.cyterex.absa.homeowner.SeedProvider;

public final class ForwardThenDismissListener implements OnClickListener {
    /**
     * There is no constructor for this field, so it is assigned after construction. While it is
     * null, a click only dismisses.
     */
    public OnClickListener listener;

    private Object dispatch(int code, Object... parameters) {
        switch (code % (0xeb67ebb2 ^ SeedProvider.getSeed())) {
            case 1179:
                DialogInterface dialog = (DialogInterface) parameters[0];
                int id = ((Integer) parameters[1]).intValue();
                // The callback runs before dismiss(), so it still sees the dialog open. If it
                // throws, the dialog stays open.
                if (this.listener != null) {
                    this.listener.onClick(dialog, id);
                }
                dialog.dismiss();
                return null;
            default:
                return null;
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dispatch(132331, dialog, Integer.valueOf(id));
    }

    public Object invoke(int code, Object... parameters) {
        return dispatch(code, parameters);
    }
}
