package com.cyterex.absa.homeowner;

/**
 * Bitwise OR of two ints.
 */
public final class OrOperation {
    private OrOperation() {
    }

    public static int apply(int first, int second) {
        return first | second;
    }
}
