package com.cyterex.absa.homeowner;

/**
 * Second decoder for the hidden strings; the text is given back as it stands.
 */
public class StringDecoder2 {
    public static String decodeString(String encoded, short key) {
        return encoded;
    }
}
