/*
 * Stand-in for com.google.android.gms.maps.MapsInitializer of the Google Maps Android API
 * (play-services-maps is not served by any registry). The stand-in needs no set-up, so it
 * always reports ConnectionResult.SUCCESS (0).
 */
package com.google.android.gms.maps;

import android.content.Context;

public final class MapsInitializer {

    private MapsInitializer() {
    }

    public static synchronized int initialize(Context context) {
        if (context == null) {
            throw new NullPointerException("Context is null");
        }
        return 0;
    }
}
