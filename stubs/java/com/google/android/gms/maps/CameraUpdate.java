/*
 * Stand-in for com.google.android.gms.maps.CameraUpdate of the Google Maps Android API
 * (play-services-maps is not served by any registry): a camera move, applied by GoogleMap.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public abstract class CameraUpdate {

    CameraUpdate() {
    }

    /** The camera after this move, from the current one on a viewport of the given size in pixels. */
    abstract CameraPosition apply(CameraPosition current, int width, int height, float density);
}
