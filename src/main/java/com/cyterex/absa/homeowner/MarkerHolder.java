package com.cyterex.absa.homeowner;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;

public class MarkerHolder {
    public String id;
    public MapPin pin;
    public boolean visible;
    public MarkerOptions markerOptions;
    // The id of the map marker drawn for it, and whether it is to be selected once drawn.
    public String markerId;
    public boolean pendingSelect;

    public MarkerHolder(MapPin pin) {
        this.pin = pin;
        this.markerOptions = new MarkerOptions();
        this.markerOptions.position(this.pin.position);
        this.markerOptions.icon(BitmapDescriptorFactory.fromBitmap(FlagSet.normal.getBitmap()));
        this.markerOptions.draggable(true);
        this.visible = false;
    }
}
