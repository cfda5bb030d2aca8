/*
 * Adds two longs; an overflowing sum wraps around, as Java long arithmetic does.
 */
package com.cyterex.absa.homeowner;

/**
 * Long addition.
 */
public class LongArithmetic {
    public static long add(long first, long second) {
        return first + second;
    }
}
