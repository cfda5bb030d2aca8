/*
 * Declares an empty public class with no fields, methods or explicit constructor.
 */
package com.cyterex.absa.homeowner;

public class EmptyMarker3 {
}
