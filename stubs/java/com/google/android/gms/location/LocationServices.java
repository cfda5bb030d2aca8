/*
 * Stand-in for com.google.android.gms.location.LocationServices of Google Play services
 * location. Google Play location is a device service, absent under a test. The stand-in fused
 * provider delivers one Location (provider "fused", stamped now) to the listener on the main
 * looper, while the client is connected. Its position is a setting: the Java system properties
 * "homeowner.location.latitude" and "homeowner.location.longitude", by default a point in
 * Johannesburg (-26.1076, 28.0567).
 */
package com.google.android.gms.location;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

public final class LocationServices {

    public static final String LATITUDE_PROPERTY = "homeowner.location.latitude";
    public static final String LONGITUDE_PROPERTY = "homeowner.location.longitude";
    static final double DEFAULT_LATITUDE = -26.1076;
    static final double DEFAULT_LONGITUDE = 28.0567;

    public static final Api API = new Api("LocationServices.API");

    public static final FusedLocationProviderApi FusedLocationApi = new FusedLocationProviderApi() {
        @Override
        public void requestLocationUpdates(final GoogleApiClient client, LocationRequest request,
                final LocationListener listener) {
            if (!client.isConnected()) {
                throw new IllegalStateException("GoogleApiClient is not connected yet.");
            }
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (client.isConnected()) {
                        listener.onLocationChanged(currentLocation());
                    }
                }
            });
        }
    };

    private LocationServices() {
    }

    static Location currentLocation() {
        Location location = new Location("fused");
        location.setLatitude(coordinate(LATITUDE_PROPERTY, DEFAULT_LATITUDE));
        location.setLongitude(coordinate(LONGITUDE_PROPERTY, DEFAULT_LONGITUDE));
        location.setAccuracy(10.0f);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        return location;
    }

    private static double coordinate(String property, double fallback) {
        String value = System.getProperty(property);
        if (value == null || value.trim().isEmpty()) {
            return fallback;
        }
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
