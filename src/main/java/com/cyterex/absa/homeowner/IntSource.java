package com.cyterex.absa.homeowner;

/**
 * Gives back the int it is handed.
 */
public class IntSource {
    public static int value(int value) {
        return value;
    }
}
