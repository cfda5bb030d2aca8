/*
 * Cancel-button listener for DialogHelper's progress dialog. A click goes through dispatch with a
 * fixed code, and the handled case calls DialogHelper.dispatchStatic with the same code that
 * showDialog() passes, which dismisses and clears the shared progress field. It then finishes the
 * context when it is an Activity.
 */
package com.cyterex.absa.homeowner.customviews;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

import com.cyterex.absa.homeowner.SeedProvider;

public final class ProgressDialogCancelListener implements OnClickListener {
    /**
     * The Context the progress dialog was shown in, finished on cancel.
     */
    public final Context context;

    public ProgressDialogCancelListener(Context context) {
        this.context = context;
    }

    private Object dispatch(int code, Object... parameters) {
        switch (code % (0xeb67ebb2 ^ SeedProvider.getSeed())) {
            case 1179:
                DialogInterface dialog = (DialogInterface) parameters[0];
                ((Integer) parameters[1]).intValue();
                // The shared static field is closed here, not the clicked dialog argument. Both
                // are the same object only while the field still points at this dialog.
                DialogHelper.dispatchStatic(119444);
                // The instanceof check leaves a non-Activity context untouched.
                if (this.context instanceof Activity) {
                    ((Activity) this.context).finish();
                }
                return null;
            default:
                return null;
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dispatch(59729, dialog, Integer.valueOf(which));
    }

    public Object invoke(int code, Object... parameters) {
        return dispatch(code, parameters);
    }
}
