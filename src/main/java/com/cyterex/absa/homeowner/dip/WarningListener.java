package com.cyterex.absa.homeowner.dip;

import android.content.DialogInterface;

/**
 * Closes the dialog, then dispatches a fixed index to the fragment it holds.
 */
public class WarningListener implements DialogInterface.OnClickListener {
    public final DipPersonalDetailsInputFragment fragment;

    public WarningListener(DipPersonalDetailsInputFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        fragment.dispatch(2343);
    }
}
