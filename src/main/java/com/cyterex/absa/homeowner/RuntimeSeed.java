package com.cyterex.absa.homeowner;

/**
 * The runtime key seed for the hidden strings; it is the one SeedProvider gives.
 */
public class RuntimeSeed {
    public static int value() {
        return SeedProvider.nextSeed();
    }
}
