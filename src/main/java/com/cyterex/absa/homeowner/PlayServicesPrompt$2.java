package com.cyterex.absa.homeowner;

import android.content.DialogInterface;

/**
 * Cancel button of the Google Play services prompt: closes it.
 */
public class PlayServicesPrompt$2 implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
