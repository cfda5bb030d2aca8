package com.cyterex.absa.homeowner;

/**
 * Stands for the decoder of hidden names with a key and an offset; like the other hidden-data
 * helpers it does no real decoding and hands the text back as it is.
 */
public class MethodsMapper {
    public static String get(String encoded, short key, short offset) {
        return encoded;
    }
}
