/*
 * Declares a public class with no declared fields or methods.
 */
package com.cyterex.absa.homeowner;

public class EmptyPlaceholder4 {
}
