package com.cyterex.absa.homeowner;

/**
 * Bitwise and of two ints.
 */
public class MaskUtil {
    public static int and(int first, int second) {
        return first & second;
    }
}
