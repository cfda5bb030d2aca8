/*
 * DialogHelper's list case installs this item listener when the caller gives none. Picking any row
 * passes through dispatch with a fixed code, and the handled case dismisses the list without using
 * the row index.
 */
package com.cyterex.absa.homeowner.customviews;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

import com.cyterex.absa.homeowner.SeedProvider;

public final class ListDialogDefaultItemListener implements OnClickListener {
    private Object dispatch(int code, Object... parameters) {
        switch (code % (0xeb67ebb2 ^ SeedProvider.getSeed())) {
            case 1179:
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
        dispatch(207275, dialog, Integer.valueOf(which));
    }

    public Object invoke(int code, Object... parameters) {
        return dispatch(code, parameters);
    }
}
