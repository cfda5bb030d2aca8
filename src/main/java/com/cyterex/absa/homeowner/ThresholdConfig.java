package com.cyterex.absa.homeowner;

/**
 * The amount above which a deposit counts as exceeding the threshold.
 */
public class ThresholdConfig {
    public static float threshold;
}
