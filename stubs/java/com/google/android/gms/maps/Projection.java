/*
 * Stand-in for com.google.android.gms.maps.Projection of the Google Maps Android API
 * (play-services-maps is not served by any registry). A snapshot of the camera and viewport,
 * mapped linearly: the camera target sits at the viewport centre, and one degree is
 * 256dp * 2^zoom / 360 pixels on both axes (no Mercator stretch, no tilt or bearing).
 */
package com.google.android.gms.maps;

import android.graphics.Point;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public final class Projection {

    private final CameraPosition camera;
    private final int width;
    private final int height;
    private final double pixelsPerDegree;

    Projection(CameraPosition camera, int width, int height, float density) {
        this.camera = camera;
        this.width = width;
        this.height = height;
        this.pixelsPerDegree = 256.0 * density * Math.pow(2.0, camera.zoom) / 360.0;
    }

    public Point toScreenLocation(LatLng location) {
        double dx = location.longitude - camera.target.longitude;
        // The shorter way round the antimeridian.
        if (dx > 180.0) {
            dx -= 360.0;
        } else if (dx < -180.0) {
            dx += 360.0;
        }
        double dy = location.latitude - camera.target.latitude;
        int x = (int) Math.round(width / 2.0 + dx * pixelsPerDegree);
        int y = (int) Math.round(height / 2.0 - dy * pixelsPerDegree);
        return new Point(x, y);
    }
}
