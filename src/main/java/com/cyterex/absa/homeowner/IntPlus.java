package com.cyterex.absa.homeowner;

/**
 * Integer addition, as the loops and offsets of its callers use it.
 */
public class IntPlus {
    public static int apply(int first, int second) {
        return first + second;
    }
}
