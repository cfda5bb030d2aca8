/*
 * Reacts to map events for PropertyMapFragment by switching between its user-pin overlay and its
 * property marker overlay, and by passing a chosen map location into the search preferences. A
 * static entry reads string values from a private shared-preferences file. The instance cases work
 * only on the fragment's views and controllers. They expect the fragment to be attached, since one
 * case calls getActivity and another calls getContext.
 */
package com.cyterex.absa.homeowner;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.DisplayMetrics;
import android.view.View;

import com.cyterex.absa.homeowner.customviews.PropertyMapOverlay;
import com.cyterex.absa.homeowner.search.map.PropertyMapFragment;
import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public class PropertyMapPresenter implements Dispatchable9 {
    public final PropertyMapFragment fragment;

    public PropertyMapPresenter(PropertyMapFragment fragment) {
        this.fragment = fragment;
    }

    public static Object dispatchStatic(int seed, Object... args) {
        switch (seed % (0xeb67ebb2 ^ SeedProvider.getSeed())) {
            case 2: {
                Context context = (Context) args[0];
                String name = (String) args[1];
                String def = (String) args[2];
                SharedPreferences sharedPref = context.getSharedPreferences(
                        "com.cyterex.absa.homeowner.get_params",
                        Context.MODE_PRIVATE);
                // def is returned when the key is missing from the get_params preferences file.
                String defaultValue = sharedPref.getString(name, def);
                return defaultValue;
            }
            default:
                return null;
        }
    }

    // the forms the preference readers call
    public static Object getPreference(int seed, Object... args) {
        return dispatchStatic(seed, args);
    }

    /**
     * Same entry as getPreference under another name.
     */
    public static Object getStoredValue(int seed, Object... args) {
        return dispatchStatic(seed, args);
    }

    private Object handle(int seed, Object... args) {
        switch (seed % (0xeb67ebb2 ^ SeedProvider.getSeed())) {
            // The LatLng is ignored; this case only hides both overlays.
            case 2220: {
                LatLng latLng = (LatLng) args[0];
                this.fragment.userPinOverlay.setVisibility(View.GONE);
                this.fragment.mapOverlay.setVisibility(View.GONE);
                return null;
            }
            case 2222: {
                PropertyMarker marker = (PropertyMarker) args[0];
                PropertyMapOverlay mapOverlay = this.fragment.mapOverlay;
                List<MapMarkerInfo> activeMarkers = marker.markers;
                // The overlay keeps the marker list and gets a fresh pager adapter every time. The
                // pager receives that adapter only when there is at least one marker, so a null or
                // empty list leaves the pager's adapter unchanged.
                mapOverlay.markers = activeMarkers;
                mapOverlay.adapter = new PropertyMapPagerAdapter(mapOverlay);
                if (mapOverlay.markers != null && mapOverlay.markers.size() > 0) {
                    mapOverlay.viewPager.setAdapter(mapOverlay.adapter);
                    // The new adapter receives the minimum_page_indicator integer resource.
                    mapOverlay.adapter.dispatch(112417, mapOverlay.getResources().getInteger(R.integer.minimum_page_indicator));
                }
                this.fragment.mapOverlay.setVisibility(View.VISIBLE);
                this.fragment.userPinOverlay.setVisibility(View.GONE);
                // Sets the overlay's top to half the map height, minus its minimum height, minus
                // 50 scaled by xdpi over 160. For example, a 1000 px map, a 200 px minimum and 320
                // xdpi give 500 - 200 - 100 = 200.
                this.fragment.mapOverlay.setY(this.fragment.mapController.mapView.getHeight() / 2 - this.fragment.mapOverlayMinHeight
                        - Math.round(50 * (this.fragment.getContext().getResources().getDisplayMetrics().xdpi / DisplayMetrics.DENSITY_DEFAULT))
                );
                return null;
            }
            // Hides both overlays like the LatLng case above, but takes no argument.
            case 2244:
                this.fragment.userPinOverlay.setVisibility(View.GONE);
                this.fragment.mapOverlay.setVisibility(View.GONE);
                return null;
            case 2247: {
                LatLng latLng = (LatLng) args[0];
                SearchPreferences requestParams = this.fragment.searchController.preferences;
                // The coordinates are stored as strings; a null location sets both to null.
                if (latLng != null) {
                    requestParams.longitude = String.valueOf(latLng.longitude);
                    requestParams.latitude = String.valueOf(latLng.latitude);
                } else {
                    requestParams.longitude = null;
                    requestParams.latitude = null;
                }
                // The updated preferences receive the activity. The filter panel then receives the
                // label string, followed by a second call with no arguments.
                this.fragment.searchController.preferences.dispatch(220152, this.fragment.getActivity());
                this.fragment.filterPanel.dispatch(187368, "Map location");
                this.fragment.filterPanel.dispatch(49194);
                return null;
            }
            case 2314: {
                MarkerHolder markerLocation = (MarkerHolder) args[0];
                // Shows the pin for the holder's marker options and hides the property overlay,
                // the reverse of the marker case.
                this.fragment.userPinOverlay.dispatch(72603, markerLocation.markerOptions);
                this.fragment.userPinOverlay.setVisibility(View.VISIBLE);
                this.fragment.mapOverlay.setVisibility(View.GONE);
                return null;
            }
            case 2337: {
                LatLng latLng = (LatLng) args[0];
                MarkerHolder markerLocation = (MarkerHolder) this.fragment.dispatch(77287, latLng);
                return null;
            }
            default:
                return null;
        }
    }

    @Override
    public Object dispatch(int seed, Object... args) {
        return handle(seed, args);
    }
}
