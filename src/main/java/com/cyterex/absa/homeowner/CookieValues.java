/*
 * An immutable pair that holds a cookie's name and value exactly as given, with no checks.
 */
package com.cyterex.absa.homeowner;

/**
 * A cookie's name and value.
 */
public final class CookieValues {
    public final String name;
    public final String value;

    public CookieValues(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
