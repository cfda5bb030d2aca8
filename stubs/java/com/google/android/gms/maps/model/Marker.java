/*
 * Stand-in for com.google.android.gms.maps.model.Marker of the Google Maps Android API
 * (play-services-maps is not served by any registry): a marker the stand-in GoogleMap keeps in
 * its list. Ids run "m0", "m1", ... per map, as the real map gives them.
 */
package com.google.android.gms.maps.model;

public final class Marker {

    private final String id;
    private LatLng position;
    private BitmapDescriptor icon;
    private final boolean draggable;

    /** Made by the stand-in GoogleMap.addMarker only. */
    public Marker(String id, MarkerOptions options) {
        if (options.getPosition() == null) {
            throw new IllegalArgumentException("Position cannot be null.");
        }
        this.id = id;
        this.position = options.getPosition();
        this.icon = options.getIcon();
        this.draggable = options.isDraggable();
    }

    public String getId() {
        return id;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng latLng) {
        if (latLng == null) {
            throw new IllegalArgumentException("latlng cannot be null - a position is required.");
        }
        this.position = latLng;
    }

    public void setIcon(BitmapDescriptor iconDescriptor) {
        this.icon = iconDescriptor;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public boolean isDraggable() {
        return draggable;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Marker && ((Marker) o).id.equals(id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }
}
