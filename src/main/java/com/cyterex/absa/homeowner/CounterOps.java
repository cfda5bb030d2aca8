package com.cyterex.absa.homeowner;

/**
 * Integer addition, as the loops and offsets of its callers use it.
 */
public class CounterOps {
    public static int increment(int first, int second) {
        return first + second;
    }
}
