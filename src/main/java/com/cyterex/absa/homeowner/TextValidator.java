package com.cyterex.absa.homeowner;

/**
 * Tells whether an entered text counts as given: it is valid when it is not empty, as the app's
 * other name checks decide. Calls arrive with an id reduced by the dispatch seed.
 */
public class TextValidator {
    public static Object isValidText(int id, Object... args) {
        switch (id % (0xeb67ebb2 ^ SeedProvider.nextSeed())) {
            case 5:
                String text = (String) args[0];
                return text != null && text.length() > 0;
            default:
                return null;
        }
    }
}
