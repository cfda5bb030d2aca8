package com.cyterex.absa.homeowner;

/**
 * Integer addition, as the loops and offsets of its callers use it.
 */
public class ShortOps {
    public static int mix(int first, int second) {
        return first + second;
    }
}
