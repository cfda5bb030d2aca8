package com.cyterex.absa.homeowner;

/**
 * The key seed for the hidden strings; it is the one SeedProvider gives.
 */
public class SeedSupplier {
    public static int next() {
        return SeedProvider.nextSeed();
    }
}
