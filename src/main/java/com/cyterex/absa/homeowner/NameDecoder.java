package com.cyterex.absa.homeowner;

/**
 * Decoder for hidden names; the text is given back as it stands.
 */
public class NameDecoder {
    public static String decode(String encoded, short key) {
        return encoded;
    }

    public static String decodeName(String encoded, short key, short shift) {
        return encoded;
    }
}
