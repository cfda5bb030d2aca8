package com.cyterex.absa.homeowner;

/**
 * Long addition, as its callers sum amounts with it.
 */
public class LongOps {
    public static long add(long first, long second) {
        return first + second;
    }

    public static long combine(long first, long second) {
        return first + second;
    }
}
