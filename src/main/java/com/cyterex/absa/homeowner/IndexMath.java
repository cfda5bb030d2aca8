package com.cyterex.absa.homeowner;

/**
 * Index arithmetic: each form adds a step to an index.
 */
public class IndexMath {
    public static int add(int index, int step) {
        return index + step;
    }

    public static int advance(int index, int step) {
        return index + step;
    }

    public static int offset(int index, int step) {
        return index + step;
    }
}
