package com.cyterex.absa.homeowner;

/**
 * Decoder for hidden method names; the text is given back as it stands.
 */
public class MethodNameDecoder {
    public static String decode(String encoded, short key) {
        return encoded;
    }
}
