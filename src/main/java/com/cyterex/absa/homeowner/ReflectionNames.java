package com.cyterex.absa.homeowner;

/**
 * Decoder for hidden reflection names; the text is given back as it stands.
 */
public class ReflectionNames {
    public static String decodeString(String encoded, short key) {
        return encoded;
    }
}
