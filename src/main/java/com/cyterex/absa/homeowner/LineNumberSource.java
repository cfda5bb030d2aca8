package com.cyterex.absa.homeowner;

/**
 * Line numbers for the reflective trace of the verification submit listener: a running count
 * kept below the given bound.
 */
public class LineNumberSource {
    private static int count;

    public static synchronized int next(int bound) {
        count = (count + 1) % bound;
        return count;
    }
}
