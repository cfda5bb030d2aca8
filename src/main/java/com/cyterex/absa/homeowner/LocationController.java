package com.cyterex.absa.homeowner;

import android.content.Context;

/**
 * Gets the current location for a screen: its fetch task asks the location service, and the
 * forwarder passes the fix on to the screen's callback. Code 1 tells whether a location provider
 * is available.
 */
public class LocationController {

    // the screen told about the fix
    public LocationCallback locationCallback;
    public LocationFetchTask locationFetchTask;
    // handed to the fetch task as its callback
    public LocationForwarder locationRequest;

    public LocationController(Context context) {
        this.locationFetchTask = new LocationFetchTask(context);
        this.locationRequest = new LocationForwarder(this);
    }

    public Object dispatch(int code, Object... args) {
        switch (code % (0xeb67ebb2 ^ SeedProvider.seed())) {
            case 1:
                // the fetch task's provider check (its case 3)
                return locationFetchTask.invoke(2345);
            default:
                return null;
        }
    }
}
