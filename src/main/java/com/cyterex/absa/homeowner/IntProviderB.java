package com.cyterex.absa.homeowner;

/**
 * A key seed for the hidden strings; every form gives the one SeedProvider gives.
 */
public class IntProviderB {
    public static int value() {
        return SeedProvider.nextSeed();
    }

    public static int next() {
        return SeedProvider.nextSeed();
    }

    public static int getConstant() {
        return SeedProvider.nextSeed();
    }
}
