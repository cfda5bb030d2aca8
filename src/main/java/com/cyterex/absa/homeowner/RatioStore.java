package com.cyterex.absa.homeowner;

/**
 * Ratio read by the checksum refresh.
 */
public class RatioStore {
    public static float ratio;
}
