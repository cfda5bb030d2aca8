/*
 * Takes a location fix for the property search controller: gotLocation stops with a toast when
 * offline, treats an exact 0,0 fix as failed unless the location fetcher's check says otherwise,
 * and otherwise stores the coordinates as strings with the label "Current location" in the
 * controller's preferences before calling controller.dispatch(74946).
 */
package com.cyterex.absa.homeowner;

import android.widget.Toast;

import com.cyterex.absa.homeowner.customviews.DialogHelper;

public class LocationResultListener implements LocationCallback2 {

    public final PropertySearchController controller;

    public LocationResultListener(PropertySearchController propertySearchController) {
        controller = propertySearchController;
    }

    /**
     * On its one handled remainder, passes the string and two ints through TextRangeHelper, then
     * that result through TextHelper, and returns the string; other codes give null.
     */
    public static Object dispatchStatic(int i, Object... args) {
        switch (i % (0xeb67ebb2 ^ Utils.sSeed())) {
            case 2: {
                String s = (String) args[0];
                int firstValue = (Integer) args[1];
                int secondValue = (Integer) args[2];
                return (String) TextHelper.dispatchStatic(112418,
                        (String) TextRangeHelper.dispatchStatic(70262, s, firstValue, secondValue, false));
            }
            default:
                return null;
        }
    }

    // LocationFetchTask reports longitude first, then latitude.
    @Override
    public void gotLocation(double longitude, double latitude) {
        if (!NetworkUtils.isConnected(controller.context)) {
            Toast.makeText(controller.context, "No network connection found", Toast.LENGTH_LONG).show();
            return;
        }

        // The failure dialog appears only when both coordinates are exactly zero and the fetcher's
        // 9371 check returns false; otherwise 0,0 is stored like any other fix.
        if (latitude == 0.0 && longitude == 0.0 && !(Boolean) controller.locationFetcher.dispatch(9371)) {
            DialogHelper.dispatchStatic(208612, controller.context, R.string.unable_to_find_loc,
                    R.string.location_service_disabled_properties);
            return;
        }

        // String.valueOf keeps the double's text form, so latitude -33.9 is stored as "-33.9".
        controller.preferences.latitude = String.valueOf(latitude);
        controller.preferences.longitude = String.valueOf(longitude);
        controller.preferences.searchText = "Current location";

        controller.dispatch(74946);
    }

    @Override
    public Object dispatch(int i, Object... args) {
        switch (i % (0xeb67ebb2 ^ Utils.sSeed())) {
            case 855:
                // args[0] is the longitude and args[1] the latitude, matching gotLocation's order;
                // both must be Double or the casts throw.
                gotLocation((Double) args[0], (Double) args[1]);
                return null;
            default:
                return null;
        }
    }
}
