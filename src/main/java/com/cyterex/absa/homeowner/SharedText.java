package com.cyterex.absa.homeowner;

/**
 * Text shared between the checks.
 */
public class SharedText {
    public static String value = "";
}
