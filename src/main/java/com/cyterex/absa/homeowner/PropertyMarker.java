/*
 * A map marker for a cluster of one or more properties. It holds the contained MapMarkerInfo
 * entries and the MarkerOptions used to draw them. The constructor seeds the list with one marker,
 * takes that marker's position, and builds the icon through dispatch, which reaches dispatchLocal.
 * invoke routes the same way. The icon is a badge bitmap whose count is the number of markers
 * held.
 */
package com.cyterex.absa.homeowner;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;

public class PropertyMarker {
    public final ArrayList<MapMarkerInfo> markers;
    public final MarkerOptions markerOptions;
    public final LatLng position;
    public String snippet;
    public final ClusterMapController clusterMapController;
    // The id of the map marker drawn for this cluster.
    public String markerId;

    public PropertyMarker(ClusterMapController controller, MapMarkerInfo marker) {
        clusterMapController = controller;
        markers = new ArrayList<>();
        position = marker.position;
        markerOptions =  new MarkerOptions().position(position);
        markers.add(marker);
        // The icon is built only after the controller is stored and the first marker is added, so
        // the badge branch can read both without hitting an empty list. The icon is set only here,
        // in the constructor.
        markerOptions.icon((BitmapDescriptor) dispatch(222491));
    }
    private Object dispatchLocal(int methodId, Object... params) {
        switch(methodId % (0xeb67ebb2 ^ DispatchSeed.current())) {
            case 1:
                // With several markers the badge takes the controller's config.first; with one
                // marker it takes that marker's pair.first. The count shown is markers.size(), for
                // example 3 for three properties. The created drawable must be a BitmapDrawable,
                // or the cast throws ClassCastException.
                return BitmapDescriptorFactory.fromBitmap(((BitmapDrawable) (Drawable) BadgeDrawableFactory.createBadge(105391, clusterMapController.context, markers.size() > 1 ? clusterMapController.config.first : (markers.get(0)).pair.first, markers.size(), clusterMapController.showLabels)).getBitmap());
        }
        return null;
    }

    public Object dispatch(int i, Object... objects) {
        return dispatchLocal(i, objects);
    }

    public Object invoke(int i, Object... objects) {
        return dispatchLocal(i, objects);
    }
}
