package com.cyterex.absa.homeowner;

/**
 * Index arithmetic of the loops that walk decoded characters: the sum of the two ints.
 */
public final class IndexStep {

    private IndexStep() {
    }

    public static int add(int a, int b) {
        return a + b;
    }

    public static int advance(int a, int b) {
        return add(a, b);
    }
}
