package com.cyterex.absa.homeowner;

/**
 * Integer addition, as the loops and offsets of its callers use it.
 */
public class IntCombiner {
    public static int combine(int first, int second) {
        return first + second;
    }
}
