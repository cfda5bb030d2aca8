package com.cyterex.absa.homeowner;

/**
 * Keeps the last overview text recorded.
 */
public class OverviewRecorder {
    public static String text;

    public static void recordText(String next) {
        text = next;
    }
}
