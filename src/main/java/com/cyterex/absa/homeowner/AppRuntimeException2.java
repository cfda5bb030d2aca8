/*
 * Runtime exception type holding a static double, shared program-wide, that starts at 0.
 */
package com.cyterex.absa.homeowner;

public class AppRuntimeException2 extends RuntimeException {

	public static double defaultValue = 0;
}
