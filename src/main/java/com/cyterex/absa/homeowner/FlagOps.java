package com.cyterex.absa.homeowner;

/**
 * Joins flag sets by bitwise or.
 */
public class FlagOps {
    public static int combine(int first, int second) {
        return first | second;
    }
}
