package com.cyterex.absa.homeowner;

/**
 * Decoder for hidden type names; the text is given back as it stands.
 */
public class TypeNameDecoder {
    public static String decode(String encoded, short key) {
        return encoded;
    }
}
