/*
 * Declares an empty final class with no members or behaviour.
 */
package com.cyterex.absa.homeowner;

public final class PlaceholderHolder {
}
