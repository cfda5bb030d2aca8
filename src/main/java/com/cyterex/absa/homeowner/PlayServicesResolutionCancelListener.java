/*
 * Sends every button click through a private dispatcher that calls cancel() on the dialog, so the
 * dialog's cancel listener runs as well as the dismissal, whichever button was pressed.
 */
package com.cyterex.absa.homeowner;

import android.content.DialogInterface;

/**
 * Button listener that only cancels the dialog, whichever button was pressed.
 */
public final class PlayServicesResolutionCancelListener implements DialogInterface.OnClickListener
{
    private Object dispatch(int i, Object... objects)
{
    		// The case is chosen by the code modulo a divisor built from the seed, so a code
    		// reaches the cancel branch only if it leaves that remainder.
    		switch(i % (SeedProvider.seed() ^ (0xeb67ebb2))){
    case 1179:
    {
        final DialogInterface dialog = (DialogInterface)objects[0];
        final int which = (Integer)objects[1];
        dialog.cancel();
        return null;
    }
    		}
    		return null;
	}

	@Override
    public void onClick(DialogInterface dialog, int which)
    {
        
			dispatch(223669, dialog, which);
		
    }

    /**
     * Forwards any code; when the cancel branch is reached, args[0] must be a DialogInterface and
     * args[1] an Integer, or the casts throw.
     */
    public Object invoke(int _methodId, java.lang.Object... args) {
		return dispatch(_methodId, args);
	}
}
