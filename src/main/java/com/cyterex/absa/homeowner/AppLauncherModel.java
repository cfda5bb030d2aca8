package com.cyterex.absa.homeowner;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * The bank's apps offered from the menu (items, filled by MenuFragment from the app arrays).
 * Confirming the leaving-app dialog starts the installed app when its launch intent was found
 * (MenuFragment only finds it once the signature matched), else opens the app's store page.
 */
public class AppLauncherModel {
    public final Context context;
    public ItemListHolder items;

    public AppLauncherModel(Context context) {
        this.context = context;
    }

    public class OnConfirmContinueClickListener implements DialogInterface.OnClickListener {
        public final ContactDetails entry;
        public final Intent launchIntent;

        public OnConfirmContinueClickListener(ContactDetails entry, Intent launchIntent) {
            this.entry = entry;
            this.launchIntent = launchIntent;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            if (launchIntent != null) {
                context.startActivity(launchIntent);
                return;
            }
            // The market link needs a store app; without one the web store page is opened.
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(entry.marketUrl)));
            } catch (ActivityNotFoundException e) {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(entry.storeUrl)));
            }
        }
    }
}
