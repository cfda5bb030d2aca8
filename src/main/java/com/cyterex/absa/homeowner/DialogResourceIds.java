/*
 * Keeps one resource id in a public static field that any code may read or change.
 */
package com.cyterex.absa.homeowner;

public class DialogResourceIds {
    public static int resourceId = 2131756366;
}
