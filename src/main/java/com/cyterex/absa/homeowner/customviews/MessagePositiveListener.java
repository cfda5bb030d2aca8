/*
 * Positive-button listener for DialogHelper's one-button message dialogs. A click goes through
 * dispatch with a fixed code, and the handled case calls the wrapped listener with the same dialog
 * and index and then dismisses.
 */
package com.cyterex.absa.homeowner.customviews;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

import com.cyterex.absa.homeowner.SeedProvider;

public final class MessagePositiveListener implements OnClickListener {
    /**
     * Given at construction and may be null, as it is when the resource-id case passes none. In
     * that case a click only closes the dialog.
     */
    public final OnClickListener listener;

    public MessagePositiveListener(OnClickListener listener) {
        this.listener = listener;
    }

    private Object dispatch(int code, Object... parameters) {
        switch (code % (0xeb67ebb2 ^ SeedProvider.getSeed())) {
            case 1179:
                DialogInterface dialog = (DialogInterface) parameters[0];
                int which = ((Integer) parameters[1]).intValue();
                // The callback runs while the dialog is still open; if it throws, dismiss() is
                // skipped.
                if (this.listener != null) {
                    this.listener.onClick(dialog, which);
                }
                dialog.dismiss();
                return null;
            default:
                return null;
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dispatch(216643, dialog, Integer.valueOf(which));
    }

    public Object invoke(int code, Object... parameters) {
        return dispatch(code, parameters);
    }
}
