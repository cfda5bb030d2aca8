package com.cyterex.absa.homeowner;

/**
 * The dispatch seed under the KeySource name; it is the one SeedProvider gives.
 */
public class KeySource {
    public static int key() {
        return SeedProvider.nextSeed();
    }

    public static int value() {
        return SeedProvider.nextSeed();
    }
}
