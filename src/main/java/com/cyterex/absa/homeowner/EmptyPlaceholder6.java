/*
 * Declares an empty public class with no fields or methods.
 */
package com.cyterex.absa.homeowner;

public class EmptyPlaceholder6 {}
