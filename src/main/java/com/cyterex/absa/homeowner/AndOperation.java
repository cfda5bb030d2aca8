package com.cyterex.absa.homeowner;

/**
 * Bitwise AND of two ints.
 */
public final class AndOperation {
    private AndOperation() {
    }

    public static int apply(int first, int second) {
        return first & second;
    }
}
