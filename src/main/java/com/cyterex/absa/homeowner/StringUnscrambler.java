package com.cyterex.absa.homeowner;

/**
 * Unscrambler for the hidden strings; the text is given back as it stands.
 */
public class StringUnscrambler {
    public static String unscramble(String encoded, short key, short shift) {
        return encoded;
    }
}
