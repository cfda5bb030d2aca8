/*
 * Stand-in for com.google.android.gms.maps.model.BitmapDescriptor of the Google Maps Android API
 * (play-services-maps is not served by any registry): the image a marker is drawn with.
 */
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {

    private final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /** The image this descriptor stands for (stand-in only, so tests can look at a marker's icon). */
    public Bitmap getBitmap() {
        return bitmap;
    }
}
