package com.cyterex.absa.homeowner;

/**
 * Decoder for hidden target method names; the text is given back as it stands.
 */
public class TargetMethodDecoder {
    public static String decode(String encoded, short key) {
        return encoded;
    }
}
