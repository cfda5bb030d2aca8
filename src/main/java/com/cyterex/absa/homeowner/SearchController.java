package com.cyterex.absa.homeowner;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.cyterex.absa.homeowner.service.search.PropertySearchService;

/**
 * What the search screens hold: it binds the PropertySearchController to the search service,
 * forwards the service's events to the screen that is showing, and feeds the filters into the
 * search preferences.
 */
public class SearchController {

    public final Context context;
    public final PropertySearchController propertySearchController;
    public final SearchPreferences preferences;
    /**
     * The screen that receives the search events (2305 result, 2307 connection, 2308 started);
     * set on resume and cleared on pause.
     */
    public Dispatchable callback;

    public SearchController(Context context) {
        this.context = context;
        propertySearchController = new PropertySearchController(context);
        propertySearchController.dispatchable = new ResultForwarder(this);
        preferences = propertySearchController.preferences;
        // Starts from the filters saved by the last search.
        preferences.dispatch(37475, context);
    }

    private Object handle(int code, Object... args) {
        switch (code % (0xeb67ebb2 ^ SeedProvider.seed())) {
            case 1:
                // Results were shown: the filters they came from are kept for next time.
                preferences.dispatch(110078, context);
                return null;
            case 2:
                return propertySearchController.initialized;
            case 3:
                // Binds the search service once; the connection replays a search asked for
                // before it was bound.
                if (!propertySearchController.initialized) {
                    propertySearchController.initialized = context.bindService(new Intent(context, PropertySearchService.class),
                            propertySearchController.serviceConnection, Context.BIND_AUTO_CREATE);
                }
                return null;
            case 4:
                if (propertySearchController.initialized) {
                    context.unbindService(propertySearchController.serviceConnection);
                    propertySearchController.initialized = false;
                }
                LocalBroadcastManager.getInstance(context).unregisterReceiver(propertySearchController.receiver);
                callback = null;
                return null;
            case 5:
                callback = null;
                return null;
            case 6:
                callback = (Dispatchable) args[0];
                return null;
            case 7:
                return Boolean.TRUE.equals(propertySearchController.dispatch(21081));
            case 8:
                // The filters of a search being saved.
                setFilters(args);
                return null;
            case 9:
                // The filters of a search to run now.
                setFilters(args);
                preferences.dispatch(110078, context);
                propertySearchController.dispatch(142864);
                return null;
            default:
                return null;
        }
    }

    // Copies the filter values, passed in the order the filter screens send them, into the
    // preferences. Blank values clear a filter.
    private void setFilters(Object... args) {
        preferences.searchText = text(args[0]);
        preferences.minBeds = text(args[1]);
        preferences.minPrice = text(args[2]);
        preferences.maxPrice = text(args[3]);
        preferences.listingStatus = text(args[4]);
        preferences.minBaths = text(args[5]);
        preferences.propertyType = text(args[6]);
        preferences.maxBeds = null;
        preferences.agencyTypes = text(args[10]);
        preferences.furnished = text(args[11]);
        // The sort flag: price order when set, posted date otherwise.
        if (args[8] instanceof Boolean) {
            preferences.orderByPrice = (Boolean) args[8];
        }
        if (preferences.listingStatus == null) {
            preferences.listingStatus = "sale";
        }
        // Coordinates from an earlier search are dropped, so a current-location search asks for a
        // fresh fix; only a map-location search keeps the point picked on the map.
        if (preferences.searchText == null || preferences.searchText.compareToIgnoreCase("Map location") != 0) {
            preferences.latitude = null;
            preferences.longitude = null;
        }
    }

    private static String text(Object value) {
        if (value == null || value instanceof Boolean) {
            return null;
        }
        String s = value.toString().trim();
        return s.isEmpty() || s.equals("-1") ? null : s;
    }

    public Object dispatch(int code, Object... args) {
        return handle(code, args);
    }
}
