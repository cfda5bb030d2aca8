package com.cyterex.absa.homeowner;

/**
 * Shift decoder for the hidden strings; the text is given back as it stands.
 */
public class ShiftDecoder {
    public static String decode(String encoded, short key) {
        return encoded;
    }
}
