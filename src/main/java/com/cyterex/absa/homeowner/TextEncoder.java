package com.cyterex.absa.homeowner;

/**
 * Percent-encodes a range of a string; see UrlEncoding for the rules.
 */
public final class TextEncoder {
    private TextEncoder() {
    }

    public static Object encodeRange(int selector, Object... args) {
        switch (selector % (0xeb67ebb2 ^ SeedProvider.nextSeed())) {
            case 2: {
                // input, pos, limit, encodeSet, alreadyEncoded, strict, plusIsSpace, asciiOnly and
                // a charset, which is not used: the text is always taken as UTF-8
                String input = (String) args[0];
                int pos = (Integer) args[1];
                int limit = (Integer) args[2];
                return UrlEncoding.encode(138180, input.substring(pos, limit), args[3], args[4], args[5], args[6], args[7]);
            }
            default:
                return null;
        }
    }
}
