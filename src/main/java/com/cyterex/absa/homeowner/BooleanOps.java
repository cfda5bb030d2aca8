package com.cyterex.absa.homeowner;

/**
 * Joins two flags: the result is set when either is.
 */
public class BooleanOps {
    public static boolean combine(boolean first, boolean second) {
        return first || second;
    }
}
