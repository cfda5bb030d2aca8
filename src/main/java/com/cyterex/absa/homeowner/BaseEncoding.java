package com.cyterex.absa.homeowner;

/**
 * Finds the first delimiter in a range of a string.
 */
public final class BaseEncoding {
    private BaseEncoding() {
    }

    public static Object delimiterOffset(int selector, Object... args) {
        switch (selector % (0xeb67ebb2 ^ SeedProvider.nextSeed())) {
            case 10: {
                // the index of the first delimiter char in [pos, limit), or limit if there is none
                String input = (String) args[0];
                int pos = (Integer) args[1];
                int limit = (Integer) args[2];
                char delimiter = (Character) args[3];
                for (int i = pos; i < limit; i++) {
                    if (input.charAt(i) == delimiter) {
                        return i;
                    }
                }
                return limit;
            }
            case 11: {
                // the index of the first char of delimiters in [pos, limit), or limit
                String input = (String) args[0];
                int pos = (Integer) args[1];
                int limit = (Integer) args[2];
                String delimiters = (String) args[3];
                for (int i = pos; i < limit; i++) {
                    if (delimiters.indexOf(input.charAt(i)) != -1) {
                        return i;
                    }
                }
                return limit;
            }
            default:
                return null;
        }
    }
}
