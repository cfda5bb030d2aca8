package com.cyterex.absa.homeowner;

/**
 * The mask key seed for the hidden strings; it is the one SeedProvider gives.
 */
public class MaskSource {
    public static int value() {
        return SeedProvider.nextSeed();
    }
}
