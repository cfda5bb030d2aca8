/*
 * Holds one static method that does nothing when called.
 */
package com.cyterex.absa.homeowner;

public class NoOpHelper {
    public static void noOp() {
        // Intentionally empty
    }
}
