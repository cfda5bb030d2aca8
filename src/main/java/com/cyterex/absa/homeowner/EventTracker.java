package com.cyterex.absa.homeowner;

/**
 * Analytics stand-in for action events (terms accepted, calculator search); nothing is sent.
 */
public class EventTracker {

    public static Object trackEvent(int code, Object... args) {
        return null;
    }

    public static void trackSearchClicked(String action, Object data) {
    }
}
