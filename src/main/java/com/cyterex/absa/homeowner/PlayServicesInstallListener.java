/*
 * Dismisses the prompt, then opens the Play services page through a market: link, falling back to
 * the web store page when no installed app can handle that scheme.
 */
package com.cyterex.absa.homeowner;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Install button of the Google Play services prompt: opens the store page of Play services.
 */
public class PlayServicesInstallListener implements DialogInterface.OnClickListener {
    private final Context context;

    public PlayServicesInstallListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // startActivity throws ActivityNotFoundException when nothing resolves the market: intent;
        // the catch then opens the https address instead.
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.google.android.gms")));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.gms")));
        }
    }
}
