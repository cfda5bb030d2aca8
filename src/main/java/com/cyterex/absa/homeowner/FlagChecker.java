package com.cyterex.absa.homeowner;

/**
 * Tells whether any flag bit is set.
 */
public class FlagChecker {
    public static boolean isSet(int flags) {
        return flags != 0;
    }
}
