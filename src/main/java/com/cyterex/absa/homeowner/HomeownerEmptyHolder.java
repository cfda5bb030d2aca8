/*
 * Declares an empty final class with no fields, methods or constructors.
 */
package com.cyterex.absa.homeowner;

public final class HomeownerEmptyHolder {
}
