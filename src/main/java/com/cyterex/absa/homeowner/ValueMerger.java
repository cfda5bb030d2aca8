package com.cyterex.absa.homeowner;

/**
 * Merges two flag sets by bitwise or.
 */
public class ValueMerger {
    public static int merge(int first, int second) {
        return first | second;
    }
}
