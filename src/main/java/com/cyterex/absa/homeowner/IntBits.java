package com.cyterex.absa.homeowner;

/**
 * Bitwise or of two ints.
 */
public class IntBits {
    public static int or(int first, int second) {
        return first | second;
    }
}
