package com.cyterex.absa.homeowner;

/**
 * This class is Java object that specifies a range of two integer numbers, a min
 * holds the minimum and a max holds the maximum value
 */
public class IntRange {
    public int min;
    public int max;

    @Override
    public String toString() {
        return "Min " +
                min + " && " + "Max " +
                max;
    }

    // runs the member selected by the given code
    public Object handle(int code, Object... args) {
        switch (code % (0xeb67ebb2 ^ RuntimeKey.value())) {
            case 1974:
                return toString();
            default:
                return null;
        }
    }
}
