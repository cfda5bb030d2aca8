/*
 * Declares an empty class with no fields or methods, and nothing in the shown code refers to it.
 */
package com.cyterex.absa.homeowner;

public class PlaceholderStub {
}
