/*
 * Declares an empty public class with no fields, methods or constructors.
 */
package com.cyterex.absa.homeowner;

public class EmptyHolder5 {}
