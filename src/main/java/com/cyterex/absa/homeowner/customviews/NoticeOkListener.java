/*
 * OK-button listener for DialogHelper's notice dialog. A click goes through dispatch with a fixed
 * code, and the handled case dismisses the dialog and then finishes the context when it is an
 * Activity.
 */
package com.cyterex.absa.homeowner.customviews;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

import com.cyterex.absa.homeowner.SeedProvider;

public final class NoticeOkListener implements OnClickListener {
    /**
     * The Context the notice was built with, held so the click can close its screen.
     */
    public final Context context;

    public NoticeOkListener(Context context) {
        this.context = context;
    }

    private Object dispatch(int code, Object... parameters) {
        switch (code % (0xeb67ebb2 ^ SeedProvider.getSeed())) {
            case 1179:
                DialogInterface dialog = (DialogInterface) parameters[0];
                ((Integer) parameters[1]).intValue();
                // dismiss() runs before finish(), so the dialog window is released before the
                // Activity goes.
                dialog.dismiss();
                // The instanceof check means a non-Activity context only dismisses the dialog,
                // with no cast failure.
                if (this.context instanceof Activity) {
                    ((Activity) this.context).finish();
                }
                return null;
            default:
                return null;
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dispatch(48019, dialog, Integer.valueOf(id));
    }

    public Object invoke(int code, Object... parameters) {
        return dispatch(code, parameters);
    }
}
