package com.cyterex.absa.homeowner;

/**
 * Looks up hidden names (file and class names); the text is given back as it stands.
 */
public class DispatchWrapper {
    public static String lookup(String encoded, short key) {
        return encoded;
    }
}
