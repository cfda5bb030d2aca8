package com.cyterex.absa.homeowner;

/**
 * Tells whether a count is usable: above zero.
 */
public class CountValidator {
    public static boolean isValid(int count) {
        return count > 0;
    }
}
