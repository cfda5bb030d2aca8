package com.cyterex.absa.homeowner;

/**
 * Base of the list items between CipherStreamOpener and CurrencyValues; it also holds the key
 * arithmetic for the hidden strings (a seed mixed with a constant by exclusive or).
 */
public class AppConfig extends CipherStreamOpener {
    // What a listing row shows: the listing id tagged on the row, its type, address, published
    // date (as stored, or ready formatted) and price.
    public String tagValue;
    public String currencySymbol;
    public String subtitle;
    public String formattedDate;
    public String currencyCode;
    public double amount;

    public static int scramble(int value, int key) {
        return value ^ key;
    }

    public static int decodeValue(int value, int key) {
        return value ^ key;
    }

    public static int mask(int value, int key) {
        return value ^ key;
    }

    public static int transform(int value, int key) {
        return value ^ key;
    }
}
