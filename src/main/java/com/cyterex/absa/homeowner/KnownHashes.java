package com.cyterex.absa.homeowner;

/**
 * Hash values the text checks compare against.
 */
public class KnownHashes {
    public static int primary;
}
