package com.cyterex.absa.homeowner;

/**
 * Amount text helpers of the confirmation screen: the whole rand format of an amount and the
 * plain digits of a formatted amount (HomeownerHelper cases 7 and 46).
 */
public class AmountUtils {

    public static String amountWithCurrencyAndFormat(String amount, int digits) {
        return (String) HomeownerHelper.invoke(185025, amount, digits);
    }

    public static String getStrippedNumbers(String amount) {
        return (String) HomeownerHelper.invoke(224878, amount);
    }
}
