/*
 * Null-safe equality behind a selector switch: case 13 compares args[0] with args[1], and any
 * other remainder returns null.
 */
package com.cyterex.absa.homeowner;

/**
 * Null-safe equality.
 */
public final class MoreObjects {
    private MoreObjects() {
    }

    public static Object equal(int selector, Object... args) {
        switch (selector % (0xeb67ebb2 ^ SeedProvider.nextSeed())) {
            case 13: {
                Object a = args[0];
                Object b = args[1];
                // The identity check makes two nulls equal; after it, a's equals decides.
                return a == b || (a != null && a.equals(b));
            }
            default:
                return null;
        }
    }
}
