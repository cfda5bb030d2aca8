/*
 * Stand-in for com.google.android.gms.maps.OnMapReadyCallback of the Google Maps Android API
 * (play-services-maps is not served by any registry).
 */
package com.google.android.gms.maps;

public interface OnMapReadyCallback {

    void onMapReady(GoogleMap googleMap);
}
