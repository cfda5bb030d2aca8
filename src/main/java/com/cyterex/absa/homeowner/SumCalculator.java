/*
 * Adds two longs with plain Java addition, so overflow wraps silently.
 */
package com.cyterex.absa.homeowner;

/**
 * Sum of two longs.
 */
public final class SumCalculator {
    private SumCalculator() {
    }

    public static long sum(long first, long second) {
        return first + second;
    }
}
