package com.cyterex.absa.homeowner;

/**
 * Decoder for short hidden strings; the text is given back as it stands.
 */
public class ShortStringDecoder {
    public static String decode(String encoded, short key) {
        return encoded;
    }
}
