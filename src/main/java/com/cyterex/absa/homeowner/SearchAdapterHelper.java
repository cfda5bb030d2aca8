package com.cyterex.absa.homeowner;

/**
 * Key arithmetic for the hidden strings: combine mixes a seed with a constant by exclusive or.
 */
public class SearchAdapterHelper {
    public static int combine(int value, int key) {
        return value ^ key;
    }
}
