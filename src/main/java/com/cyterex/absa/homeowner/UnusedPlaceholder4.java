/*
 * Declares an empty public class with no fields, methods or behavior.
 */
package com.cyterex.absa.homeowner;

public class UnusedPlaceholder4 {}
