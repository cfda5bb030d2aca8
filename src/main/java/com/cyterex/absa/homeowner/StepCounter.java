package com.cyterex.absa.homeowner;

/**
 * Counts the steps of ImageItem's encoding loop.
 */
public class StepCounter {

    public static int steps;

    public static void advance() {
        steps++;
    }
}
