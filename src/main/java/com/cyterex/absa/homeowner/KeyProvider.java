package com.cyterex.absa.homeowner;

/**
 * The dispatch seed under the KeyProvider name; it is the one SeedProvider gives.
 */
public class KeyProvider {
    public static int key() {
        return SeedProvider.nextSeed();
    }
}
