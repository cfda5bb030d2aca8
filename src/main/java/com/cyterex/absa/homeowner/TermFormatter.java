package com.cyterex.absa.homeowner;

/**
 * Term slider text: the whole number of years, e.g. 20.0 gives "20".
 */
public class TermFormatter implements NumberFormatter {

    @Override
    public Object dispatch(int code, Object... args) {
        switch (code % (0xeb67ebb2 ^ SeedProvider.nextSeed())) {
            case 2216:
                return String.valueOf(Math.round((Double) args[0]));
            default:
                return null;
        }
    }
}
