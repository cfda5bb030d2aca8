package com.cyterex.absa.homeowner;

/**
 * The dispatch seed for the cipher-call listeners; it is the one SeedProvider gives.
 */
public class CipherCallConstants {
    public static int key() {
        return SeedProvider.nextSeed();
    }
}
