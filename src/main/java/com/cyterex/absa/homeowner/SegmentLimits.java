package com.cyterex.absa.homeowner;

/**
 * Base segment length of the segment-length check.
 */
public class SegmentLimits {
    public static int baseLength;
}
