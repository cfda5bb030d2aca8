package com.cyterex.absa.homeowner;

import android.content.DialogInterface;

/**
 * Cancel button of the Google Play services prompt: closes it.
 */
public class PlayServicesCancelListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
