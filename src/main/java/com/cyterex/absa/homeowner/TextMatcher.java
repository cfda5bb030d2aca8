package com.cyterex.absa.homeowner;

/**
 * Tells whether a text equals the pattern held here.
 */
public class TextMatcher {
    public static String pattern = "";

    public static boolean matches(String text) {
        return pattern.equals(text);
    }
}
