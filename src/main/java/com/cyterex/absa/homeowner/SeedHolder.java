/*
 * Holds three mutable static values, all starting at zero and shared across the process.
 */
package com.cyterex.absa.homeowner;

public class SeedHolder {
    public static double seedRatio = 0.0;
    public static int seedCount = 0;
    public static int value = 0;
}
