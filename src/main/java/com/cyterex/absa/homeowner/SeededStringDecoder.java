package com.cyterex.absa.homeowner;

/**
 * Seeded decoder for the hidden strings; the text is given back as it stands.
 */
public class SeededStringDecoder {
    public static String decode(String encoded, short key) {
        return encoded;
    }
}
