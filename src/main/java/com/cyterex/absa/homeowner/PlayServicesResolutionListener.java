/*
 * Handles the button of a Play services prompt dialog by trying to start Google's own fix for the
 * current Play services status. dispatch cancels the dialog, asks GooglePlayServicesUtil for the
 * status code and its error PendingIntent, and sends that intent. When there is no intent, or
 * sending it is refused, it shows an InfoDialog saying installation is not possible.
 */
package com.cyterex.absa.homeowner;

import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;

import com.google.android.gms.common.GooglePlayServicesUtil;

import uk.co.cyterex.components.customviews.InfoDialog;

public final class PlayServicesResolutionListener implements DialogInterface.OnClickListener
{
    /**
     * The same context is used to read the status, build the PendingIntent and show the fallback
     * dialog.
     */
    public final Context context;

    public PlayServicesResolutionListener(Context context)
    {
        this.context = context;
    }

    private Object dispatch(int i, Object... objects)
{
    		switch(i % (SeedProvider.seed() ^ (0xeb67ebb2))){
    case 1179:
    {
        final DialogInterface dialog = (DialogInterface)objects[0];
        final int which = (Integer)objects[1];
        // The prompt is closed first, so the fallback dialog never stacks over it.
        dialog.cancel();

        final int code = GooglePlayServicesUtil
                .isGooglePlayServicesAvailable(context);

        final PendingIntent intent = GooglePlayServicesUtil
                .getErrorPendingIntent(
                        code,
                        context,
                        1980);

        // getErrorPendingIntent returns null when the status has no resolution, for example when
        // Play services is already available.
        if (intent == null)
        {
            InfoDialog.showDialog(context,
                    R.string.play_services_install_title,
                    R.string.play_services_install_not_possible);
            return null;
        }

        try
        {
            intent.send();
        }
        catch (final PendingIntent.CanceledException e)
        {
            // hey, we tried, guess we can't help the user get these
            // APIs
            InfoDialog.showDialog(context,
                    R.string.play_services_install_title,
                    R.string.play_services_install_not_possible);
        }
        return null;
    }
    		}
    		return null;
	}

	@Override
    public void onClick(DialogInterface dialog, int which)
    {
        
			// The clicked button index is forwarded but not used by the handling case.
			dispatch(10547, dialog, which);
		
    }

    public Object invoke(int _methodId, java.lang.Object... args) {
		return dispatch(_methodId, args);
	}
}
