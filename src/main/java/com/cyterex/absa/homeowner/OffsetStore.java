package com.cyterex.absa.homeowner;

/**
 * Offset the checksum refresh subtracts.
 */
public class OffsetStore {
    public static int offset;
}
