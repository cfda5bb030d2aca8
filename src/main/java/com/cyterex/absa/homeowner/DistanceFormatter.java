/*
 * Adds a miles unit to a distance string for UK or unknown locales through a selector-keyed static
 * method. The constructors store either a context or two strings.
 */
package com.cyterex.absa.homeowner;

import android.content.Context;

import java.util.Locale;

public class DistanceFormatter {

    public Context context;

    public String firstValue;

    public String secondValue;

    public DistanceFormatter(final Context context) {
        this.context = context;
    }

    public DistanceFormatter(final String fVal, final String sVal) {
        firstValue = fVal;
        secondValue = sVal;
    }

    // Only the matching selector formats the distance; any other selector yields null.
    static public Object formatDistance(int selector, Object... args) {
        switch (selector % (0xeb67ebb2 ^ DispatchKey.value())) {
            case 3: {
                String distance = (String) args[0];
                java.util.Locale realLocale = (java.util.Locale) args[1];
                // A null locale falls through to the miles suffix, while a non-null locale whose
                // country differs from Locale.UK's takes the first return. Example: "5" with
                // Locale.UK gives "5 Miles".
                if (!(realLocale == null)) {
                        String locale = Locale.UK.getCountry();
                        if (!realLocale.getCountry().equals(locale)) {
                                return distance.concat("");
                        }
                }
                return distance.concat(" Miles");
            }
            default:
                return null;
        }
    }
}
