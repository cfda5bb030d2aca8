/*
 * Declares an empty final class that has no fields, methods or behaviour.
 */
package com.cyterex.absa.homeowner;

public final class EmptyPlaceholderThree {
}
