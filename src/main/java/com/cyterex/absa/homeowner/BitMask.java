package com.cyterex.absa.homeowner;

/**
 * Bitwise and of two ints.
 */
public class BitMask {
    public static int and(int first, int second) {
        return first & second;
    }
}
