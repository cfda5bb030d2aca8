package com.cyterex.absa.homeowner;

/**
 * Integer helper: add gives the sum of its two values.
 */
public class CheckBoxListController {
    public static int add(int a, int b) {
        return a + b;
    }
}
