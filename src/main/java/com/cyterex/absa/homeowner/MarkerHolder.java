package com.cyterex.absa.homeowner;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;

public class MarkerHolder {
    public String id;
    public MapPin pin;
    public boolean visible;
    public MarkerOptions markerOptions;

    public MarkerHolder(MapPin pin) {
        this.pin = pin;
        this.markerOptions = new MarkerOptions();
        this.markerOptions.position(this.pin.position);
        this.markerOptions.icon(BitmapDescriptorFactory.fromBitmap(FlagSet.defaultIcon.getBitmap()));
        this.markerOptions.draggable(true);
        this.visible = false;
    }
}
