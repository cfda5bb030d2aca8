package com.cyterex.absa.homeowner;

/**
 * Decoder for hidden class names; the text is given back as it stands.
 */
public class ClassNameDecoder {
    public static String decode(String encoded, short key) {
        return encoded;
    }

    public static String decode(String encoded, short key, short shift) {
        return encoded;
    }
}
