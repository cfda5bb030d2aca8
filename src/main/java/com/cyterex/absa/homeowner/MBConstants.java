package com.cyterex.absa.homeowner;

/**
 * Sum of two ints, used for index steps.
 */
public final class MBConstants {
    private MBConstants() {
    }

    public static int and(int first, int second) {
        return first + second;
    }
}
