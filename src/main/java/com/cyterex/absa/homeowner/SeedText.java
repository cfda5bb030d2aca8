package com.cyterex.absa.homeowner;

/**
 * Text the recorded hash is built from.
 */
public class SeedText {
    public static String value = "";
}
