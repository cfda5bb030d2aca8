package com.cyterex.absa.homeowner;

/**
 * Integer addition, as the loops and offsets of its callers use it.
 */
public class CodecSet2 {
    public static int add(int first, int second) {
        return first + second;
    }
}
