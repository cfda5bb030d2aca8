package com.cyterex.absa.homeowner;

/**
 * Keeps the last value handed to apply.
 */
public class Dispatchable12Holder {
    public static int value;

    public static void apply(int next) {
        value = next;
    }
}
