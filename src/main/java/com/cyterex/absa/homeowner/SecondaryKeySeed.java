package com.cyterex.absa.homeowner;

/**
 * The secondary key seed for the hidden strings; it is the one SeedProvider gives.
 */
public class SecondaryKeySeed {
    public static int value() {
        return SeedProvider.nextSeed();
    }
}
