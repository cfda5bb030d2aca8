package com.cyterex.absa.homeowner;

/**
 * Analytics stand-in for the mortgage originator actions; nothing is sent.
 */
public class LeadsDownFragmentSub {

    public static Object trackAction(int code, Object... args) {
        return null;
    }
}
