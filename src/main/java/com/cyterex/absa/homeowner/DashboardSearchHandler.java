/*
 * Routes numbered action codes for a dashboard fragment to two jobs: sending a customer-action
 * analytics event, and looking up suburbs for a search string. Both methods pick their case from
 * the remainder of the code divided by a value that mixes a fixed mask with SeedProvider.next(). A
 * code whose remainder matches no case label returns null.
 */
package com.cyterex.absa.homeowner;

import java.util.HashMap;

import uk.co.cyterex.components.search.SuburbInformation;

public class DashboardSearchHandler implements ActionHandler {
    public final DashboardFragment fragment;

    public DashboardSearchHandler(DashboardFragment dashboardFragment) {
        this.fragment = dashboardFragment;
    }

    /**
     * Expects five strings in this order: property name, customer action, action location,
     * persisted action and page name. The first four become event properties, and the page name
     * goes to AnalyticsTracker beside the map.
     */
    public static Object trackAction(int i, Object... args) {
        switch (i % (0xeb67ebb2 ^ SeedProvider.next())) {
            case 2:
                String propertyName = (String) args[0];
                String customerAction = (String) args[1];
                String actionLocation = (String) args[2];
                String customerActionPersist = (String) args[3];
                String pageName = (String) args[4];
                HashMap hashMap = new HashMap<>();
                hashMap.put("absa.propertyname", propertyName);
                hashMap.put("absa.customeraction", customerAction);
                hashMap.put("absa.actionlocation", actionLocation);
                hashMap.put("absa.customeractionpersist", customerActionPersist);
                hashMap.put("absa.customerevent", "1");
                AnalyticsTracker.track(180338, pageName, hashMap);
                return null;
            default:
                return null;
        }
    }

    private Object handle(int i, Object... args) {
        switch (i % (0xeb67ebb2 ^ SeedProvider.next())) {
            case 2295:
                // Fragment.getActivity returns null while the fragment is detached, and that null
                // goes to the suburb lookup unchanged.
                return (SuburbInformation[]) HomeownerHelper.invoke(56225, this.fragment.getActivity(), (String) args[0]);
            default:
                return null;
        }
    }

    @Override
    public Object dispatch(int i, Object... args) {
        return handle(i, args);
    }
}
