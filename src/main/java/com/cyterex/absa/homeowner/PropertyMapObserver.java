/*
 * Observes content changes for a property map overlay. On each change it posts an adapter refresh
 * to the UI thread of the overlay's activity.
 */
package com.cyterex.absa.homeowner;

import android.app.Activity;
import android.database.ContentObserver;

import com.cyterex.absa.homeowner.customviews.PropertyMapOverlay;

public class PropertyMapObserver extends ContentObserver {

    public final PropertyMapOverlay overlay;

    public PropertyMapObserver(PropertyMapOverlay overlay) {
        // With a null Handler, onChange runs on whichever thread delivers the notification, which
        // is why the refresh is posted to the UI thread.
        super(null);
        this.overlay = overlay;
    }

    // The dispatch id is reduced modulo a runtime key to select the case.
    private Object handle(int dispatchId, Object... args) {
        switch (dispatchId % (SeedProvider.seed() ^ 0xEB67EBB2)) {
            case 2:
                // args[0] must be a Boolean, or the unboxing cast throws.
                boolean selfChange = ((Boolean) args[0]).booleanValue();
                // After this, the overlay's context must be an Activity, or the cast that follows
                // throws.
                super.onChange(selfChange);
                ((Activity) overlay.context).runOnUiThread(new AdapterRefreshRunnable(this));
                break;
        }
        return null;
    }

    @Override
    public void onChange(boolean selfChange) {
        // Acts only when this id's remainder against the runtime divisor is 2.
        handle(0x400C, Boolean.valueOf(selfChange));
    }
    public Object dispatch(int dispatchId, Object... args) {
        return handle(dispatchId, args);
    }
}
