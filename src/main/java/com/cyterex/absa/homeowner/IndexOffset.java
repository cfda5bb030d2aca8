package com.cyterex.absa.homeowner;

/**
 * Integer addition, as the loops and offsets of its callers use it.
 */
public class IndexOffset {
    public static int offset(int first, int second) {
        return first + second;
    }
}
