package com.cyterex.absa.homeowner;

/**
 * Counter of the analytics stand-in; nothing increments it, so it stays 0.
 */
public class AnalyticsMetric {
    public static int sCount;
}
