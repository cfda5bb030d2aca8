package com.cyterex.absa.homeowner;

/**
 * Limit the numeric checks compare against.
 */
public class NumericLimits {
    public static short threshold;
}
