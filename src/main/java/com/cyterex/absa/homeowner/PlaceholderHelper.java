/*
 * Declares a public class with no fields or methods of its own.
 */
package com.cyterex.absa.homeowner;

public class PlaceholderHelper {
}
