/*
 * Declares a class with no fields, methods or explicit constructors.
 */
package com.cyterex.absa.homeowner;

public class EmptyPlaceholder {
}
