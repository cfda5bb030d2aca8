package com.cyterex.absa.homeowner;

/**
 * Separator that splits a text into its segments for the segment-length check.
 */
public class SegmentSeparators {
    public static String separator = "";
}
