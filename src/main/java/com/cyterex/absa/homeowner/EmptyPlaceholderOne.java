/*
 * Declares an empty class that has no fields, methods or behaviour.
 */
package com.cyterex.absa.homeowner;

public class EmptyPlaceholderOne {
}
