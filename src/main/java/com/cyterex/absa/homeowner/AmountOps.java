package com.cyterex.absa.homeowner;

/**
 * Long addition, as its callers sum amounts with it.
 */
public class AmountOps {
    public static long combine(long first, long second) {
        return first + second;
    }
}
