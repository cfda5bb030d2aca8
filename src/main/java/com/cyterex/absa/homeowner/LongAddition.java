package com.cyterex.absa.homeowner;

/**
 * Long addition, as its callers sum amounts with it.
 */
public class LongAddition {
    public static long add(long first, long second) {
        return first + second;
    }
}
