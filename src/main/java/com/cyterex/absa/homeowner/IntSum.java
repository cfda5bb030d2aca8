package com.cyterex.absa.homeowner;

/**
 * Integer addition, as the loops and offsets of its callers use it.
 */
public class IntSum {
    public static int sum(int first, int second) {
        return first + second;
    }

    public static int of(int first, int second) {
        return first + second;
    }
}
