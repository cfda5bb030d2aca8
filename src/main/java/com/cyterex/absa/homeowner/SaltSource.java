package com.cyterex.absa.homeowner;

/**
 * The salt for the hidden strings; it is the one seed SeedProvider gives.
 */
public class SaltSource {
    public static int value() {
        return SeedProvider.nextSeed();
    }
}
