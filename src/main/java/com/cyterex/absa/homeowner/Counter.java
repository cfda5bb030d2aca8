/*
 * Holds one static, mutable int that starts at 0 and that any code can read or change.
 */
package com.cyterex.absa.homeowner;

public class Counter {

    public static int count = 0;

}
