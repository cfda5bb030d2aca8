package com.cyterex.absa.homeowner;

import java.util.Locale;

/**
 * Interest rate slider text: the rate with two decimals, e.g. 10.5 gives "10.50".
 */
public class NumberFormatter2 implements NumberFormatter {

    @Override
    public Object dispatch(int code, Object... args) {
        switch (code % (0xeb67ebb2 ^ SeedProvider.nextSeed())) {
            case 2216:
                return String.format(Locale.US, "%.2f", (Double) args[0]);
            default:
                return null;
        }
    }
}
