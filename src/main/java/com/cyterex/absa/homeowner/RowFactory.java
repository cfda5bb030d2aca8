package com.cyterex.absa.homeowner;

/**
 * Builds the fee row of one price band for the cost calculator from its stored text values:
 * the base cost, the cost per step, the band limit and the step size.
 */
public class RowFactory {

    // Args: base cost, cost per step, band limit, step size (all text).
    public static Object createRow(int code, Object... args) {
        switch (code % (0xeb67ebb2 ^ SeedProvider.nextSeed())) {
            case 3:
                return new BondRow(Long.parseLong((String) args[0]), Long.parseLong((String) args[1]),
                        Long.parseLong((String) args[2]), Long.parseLong((String) args[3]));
            default:
                return null;
        }
    }
}
