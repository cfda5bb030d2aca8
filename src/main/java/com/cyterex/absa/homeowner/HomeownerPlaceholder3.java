/*
 * Declares an empty final class with no fields, methods or behavior.
 */
package com.cyterex.absa.homeowner;

public final class HomeownerPlaceholder3 {}
