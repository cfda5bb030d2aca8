package com.cyterex.absa.homeowner;

import java.util.HashMap;

public class PropertyResultsTracker {
    /**
     * Expects the property name, then a second string that is passed on to AnalyticsTracker. A
     * fresh map is built on each call, so tags never carry over between views.
     */
    // The forms the result list and the favourites call.
    public static Object trackView(int n, Object ... objectArray) {
        return handle(n, objectArray);
    }

    public static Object trackSelection(int n, Object ... objectArray) {
        return handle(n, objectArray);
    }

    public static Object handle(int n, Object ... objectArray) {
        switch (n % (0xeb67ebb2 ^ SeedProvider.value())) {
            case 1: {
                String string = (String)objectArray[0];
                String string2 = (String)objectArray[1];
                HashMap<String, String> hashMap = new HashMap<String, String>();
                hashMap.put("absa.pages", "property detail");
                hashMap.put("absa.sitesection", "property results");
                hashMap.put("absa.propertyname", string);
                hashMap.put("absa.propertyview", "1");
                hashMap.put("absa.custompages", "1");
                AnalyticsTracker.track(180338, string2, hashMap);
                return null;
            }
            default:
                return null;
        }
    }
}
