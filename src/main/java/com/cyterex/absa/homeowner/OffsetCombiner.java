package com.cyterex.absa.homeowner;

/**
 * Integer addition, as the loops and offsets of its callers use it.
 */
public class OffsetCombiner {
    public static int combine(int first, int second) {
        return first + second;
    }
}
