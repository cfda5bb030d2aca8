package com.cyterex.absa.homeowner;

import android.content.Context;

/**
 * Text helpers: a stored app parameter with its default (formatTitle, case 2), and the rand
 * format of an amount (invoke, HomeownerHelper case 9).
 */
public class TextFormatter {

    // Args: context, parameter name, default text.
    public static Object formatTitle(int code, Object... args) {
        switch (code % (0xeb67ebb2 ^ SeedProvider.nextSeed())) {
            case 2:
                return CsvColumnEnumeration.getParam((Context) args[0], (String) args[1], (String) args[2]);
            default:
                return null;
        }
    }

    // Args: amount text, fraction digits.
    public static Object invoke(int code, Object... args) {
        return HomeownerHelper.invoke(code, args);
    }
}
