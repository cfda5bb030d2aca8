package com.cyterex.absa.homeowner;

/**
 * The offset key seed for the hidden strings; it is the one SeedProvider gives.
 */
public class OffsetSource {
    public static int value() {
        return SeedProvider.nextSeed();
    }
}
