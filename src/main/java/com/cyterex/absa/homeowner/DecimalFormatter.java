package com.cyterex.absa.homeowner;

/**
 * Rand format of an amount for the transfer cost sliders (HomeownerHelper case 9).
 */
public class DecimalFormatter {

    // Args: amount text, fraction digits.
    public static Object formatValue(int code, Object... args) {
        return HomeownerHelper.invoke(code, args);
    }
}
