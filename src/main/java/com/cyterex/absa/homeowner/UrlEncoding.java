package com.cyterex.absa.homeowner;

import java.nio.charset.Charset;

/**
 * Percent-encodes the parts of a URL.
 */
public final class UrlEncoding {
    private static final char[] HEX_DIGITS =
            {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    private UrlEncoding() {
    }

    /**
     * Case 2 encodes input: control characters, characters in encodeSet, '%' that does not start
     * an escape, and with asciiOnly any non-ASCII character, become %XX of their UTF-8 bytes. With
     * plusIsSpace a '+' stays '+' when already encoded and becomes %2B otherwise.
     */
    public static Object encode(int selector, Object... args) {
        switch (selector % (0xeb67ebb2 ^ SeedProvider.nextSeed())) {
            case 2: {
                String input = (String) args[0];
                String encodeSet = (String) args[1];
                boolean alreadyEncoded = (Boolean) args[2];
                boolean strict = (Boolean) args[3];
                boolean plusIsSpace = (Boolean) args[4];
                boolean asciiOnly = (Boolean) args[5];
                int limit = input.length();
                StringBuilder out = new StringBuilder();
                int codePoint;
                for (int i = 0; i < limit; i += Character.charCount(codePoint)) {
                    codePoint = input.codePointAt(i);
                    if (alreadyEncoded && (codePoint == '\t' || codePoint == '\n' || codePoint == '\f'
                            || codePoint == '\r')) {
                        // Skip this character.
                    } else if (codePoint == '+' && plusIsSpace) {
                        out.append(alreadyEncoded ? "+" : "%2B");
                    } else if (codePoint < 0x20 || codePoint == 0x7f || (codePoint >= 0x80 && asciiOnly)
                            || encodeSet.indexOf(codePoint) != -1
                            || (codePoint == '%' && (!alreadyEncoded || (strict && !percentEncoded(input, i, limit))))) {
                        byte[] bytes = new String(Character.toChars(codePoint)).getBytes(Charset.forName("UTF-8"));
                        for (byte b : bytes) {
                            out.append('%').append(HEX_DIGITS[(b >> 4) & 0xf]).append(HEX_DIGITS[b & 0xf]);
                        }
                    } else {
                        out.appendCodePoint(codePoint);
                    }
                }
                return out.toString();
            }
            default:
                return null;
        }
    }

    // True when input has a % and two hex digits at pos.
    private static boolean percentEncoded(String input, int pos, int limit) {
        return pos + 2 < limit
                && input.charAt(pos) == '%'
                && (Integer) HexDigitParser.handleStatic(14059, input.charAt(pos + 1)) != -1
                && (Integer) HexDigitParser.handleStatic(142869, input.charAt(pos + 2)) != -1;
    }
}
