package com.cyterex.absa.homeowner;

/**
 * The last hash recorded by the text checks.
 */
public class HashRecord {
    public static int latest;
}
