package com.cyterex.absa.homeowner;

/**
 * Tells whether an amount exceeds the threshold held here.
 */
public class ThresholdChecker {
    public static float threshold;

    public static boolean exceeds(float amount) {
        return amount > threshold;
    }
}
