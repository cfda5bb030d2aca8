package com.cyterex.absa.homeowner;

/**
 * Bitwise and of two values.
 */
public class ByteBits {

    public static int and(int first, int second) {
        return first & second;
    }
}
