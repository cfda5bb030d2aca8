/*
 * Handles a tap on a property in the results list. It records the view for analytics, starts a
 * listing search on a new thread, and passes the listing id, search type and sale type to a
 * helper. It also builds customer-action analytics events with four fixed keys.
 */
package com.cyterex.absa.homeowner;

import android.os.Bundle;
import android.view.View;

import com.cyterex.absa.homeowner.search.PropertyListFragment;

import java.util.HashMap;

public class PropertyListClickHandler implements Invoker {

    public final PropertyListFragment fragment;

    public PropertyListClickHandler(PropertyListFragment searchResultsFragment) {
        fragment = searchResultsFragment;
    }

    /**
     * Only remainder 2 of the seed-reduced opcode builds an event, and other remainders do
     * nothing. The four arguments must be Strings in the order action, location, persist, screen.
     */
    public static Object trackAction(int c, Object... p) {
        switch(c % (0xeb67ebb2 ^ SeedProvider.nextSeed())) {
            case 2:
                String action = (String) p[0];
                String location = (String) p[1];
                String persist = (String) p[2];
                String screen = (String) p[3];

                // The customerevent value is always "1"; the other three come from the caller
                // unchanged.
                HashMap<String, String> additionalInfo = new HashMap<String, String>();
                additionalInfo.put("absa.customeraction", action);
                additionalInfo.put("absa.actionlocation", location);
                additionalInfo.put("absa.customeractionpersist", persist);
                additionalInfo.put("absa.customerevent", "1");

                AnalyticsTracker.trackEvent(180338, screen, additionalInfo);
                return null;
        }
        return null;
    }

    // The event form the EasyCheck screen calls: action, location, persist flag and screen name.
    public static Object trackEvent(String action, String location, String persist, String screen) {
        return trackAction(21080, action, location, persist, screen);
    }

    // Dispatches on the opcode reduced by the runtime seed
    public Object dispatch(int rc, Object... p) {
        switch(rc % (0xeb67ebb2 ^ SeedProvider.nextSeed())) {
            case 2264:
                View view = (View) p[0];
                // Both tags are cast to String, so a tag of another type throws
                // ClassCastException.
                String listingId = (String) view.getTag(ItemListAdapter.listingIdKey);
                String propSaleType = (String) view.getTag(ItemListAdapter.detailTagKey);
                PropertyResultsTracker.trackView(126469, listingId, fragment.getString(R.string.title_activity_property_details));
                // The search runs on its own thread, so the screen is opened without waiting for
                // its result.
                new Thread(new ListingSearchTask(fragment, listingId)).start();
                Bundle b = new Bundle();
                b.putString("property_id", listingId);
                // The listing status comes from the application-wide search specification, which
                // needs the application context to be an ABSAApplication.
                String listingTypeSearched = ((ABSAApplication) fragment.activity.getApplicationContext()).getSearchSpecification().searchType;
                b.putString("listing_status", listingTypeSearched);
                // The sale type is added to the bundle only when the helper reports it usable.
                if ((boolean) HomeownerHelper.invokeHelper(199095, propSaleType)) {
                    b.putString("prop_sale_type", propSaleType);
                }
                HomeownerHelper.invokeHelper(42187, fragment.getActivity(), b);
                return null;
        }
        return null;
    }

    @Override
    public Object invoke(int c, Object... p) {
        return dispatch(c, p);
    }

}
