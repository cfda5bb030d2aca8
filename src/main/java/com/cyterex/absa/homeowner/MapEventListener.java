/*
 * Reacts to map events for the property map fragment, choosing a branch by selector. Some branches
 * hide the user pin overlay, and one fills the overlay from a tapped marker's pin and shows it.
 * Another asks the fragment for a marker at a position, and the rest read their argument and do
 * nothing. Every branch returns null.
 */
package com.cyterex.absa.homeowner;

import com.cyterex.absa.homeowner.search.map.BasePropertyMapFragment;
import com.google.android.gms.maps.model.LatLng;

public class MapEventListener implements MapEventHandler {
    public final BasePropertyMapFragment fragment;

    public MapEventListener(BasePropertyMapFragment basePropertyMapFragment) {
        this.fragment = basePropertyMapFragment;
    }

    private Object handle(int n, Object ... objectArray) {
        switch (n % (0xeb67ebb2 ^ SeedProvider.value())) {
            case 2220: {
                LatLng latLng = (LatLng)objectArray[0];
                // 8 is View.GONE, so the overlay is hidden and takes no layout space.
                fragment.userPinOverlay.setVisibility(8);
                break;
            }
            case 2222: {
                PropertyMarker propertyMarker = (PropertyMarker)objectArray[0];
                break;
            }
            case 2244:
                fragment.userPinOverlay.setVisibility(8);
                break;
            case 2247: {
                LatLng latLng = (LatLng)objectArray[0];
                break;
            }
            case 2314: {
                MarkerHolder markerHolder = (MarkerHolder)objectArray[0];
                // Gives the balloon the tapped pin (title, description, id) before showing it; 0 is View.VISIBLE.
                fragment.userPinOverlay.dispatch(88997, markerHolder.pin);
                fragment.userPinOverlay.setVisibility(0);
                break;
            }
            case 2337: {
                LatLng latLng = (LatLng)objectArray[0];
                // The returned marker is kept only in a local, and nothing else is done with it
                // here.
                MarkerHolder markerHolder = (MarkerHolder)fragment.dispatch(2343, latLng);
                break;
            }
            default:
                return null;
        }
        return null;
    }

    @Override
    public Object dispatch(int n, Object ... objectArray) {
        return this.handle(n, objectArray);
    }
}
