/*
 * Holds one text label and one numeric amount in mutable static fields that any class can read or
 * change.
 */
package com.cyterex.absa.homeowner;

public class GlobalState {
    public static String label = "";
    public static double amount = 0.0;
}
