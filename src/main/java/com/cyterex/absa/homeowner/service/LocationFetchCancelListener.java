/*
 * Click handler for the location-fetch dialog: on the matching code it closes the dialog and
 * cancels the save task of the linked LocationFetchTask with interruption allowed.
 */
package com.cyterex.absa.homeowner.service;

import android.content.DialogInterface;

import com.cyterex.absa.homeowner.LocationFetchTask;
import com.cyterex.absa.homeowner.SeedProvider;

/* Click handler for the dialog
Click dismisses the dialog and cancels the location fetch process
 */
public class LocationFetchCancelListener
        implements DialogInterface.OnClickListener {
    private Object handleClick(int i, Object... args) {
        switch (i % (0xeb67ebb2 ^ SeedProvider.seed())) {
            case 1179:
                DialogInterface dialogInterface = (DialogInterface) args[0];
                int which = (Integer) args[1];
                dialogInterface.dismiss();
                // This needs locationFetchTask to be set before the click; a null field fails here
                // after the dialog is already dismissed.
                this.locationFetchTask.saveTask.cancel(true);
                break;
        }
        return null;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        handleClick(228353, dialogInterface, which);
    }

    /**
     * Assigned from outside after construction.
     */
    public LocationFetchTask locationFetchTask;
    public Object invoke(int i, Object... args) {
        return handleClick(i, args);
    }
}
