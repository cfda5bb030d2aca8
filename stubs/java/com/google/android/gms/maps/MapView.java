/*
 * Stand-in for com.google.android.gms.maps.MapView of the Google Maps Android API
 * (play-services-maps is not served by any registry): a plain FrameLayout that draws no tiles and,
 * like the real view's map surface, takes all the room its parent offers.
 * It owns one stand-in GoogleMap, started at the options' camera. getMapAsync hands that map to
 * the callback on the main looper once the view is attached, as the real view does once the map
 * is available (after what the screen started while it was being built); the map's first
 * camera-idle follows. The lifecycle calls the host must forward have nothing to do here.
 */
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {

    private final GoogleMap map;

    public MapView(Context context, GoogleMapOptions options) {
        super(context);
        addView(new android.view.View(context), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        this.map = new GoogleMap(context, this, options != null ? options.getCamera() : null);
    }

    public void getMapAsync(final OnMapReadyCallback callback) {
        post(new Runnable() {
            @Override
            public void run() {
                callback.onMapReady(map);
                map.postCameraIdle();
            }
        });
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void onLowMemory() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }
}
