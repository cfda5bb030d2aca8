/*
 * Declares a public class with no fields, methods or behaviour.
 */
package com.cyterex.absa.homeowner;

public class EmptyPlaceholder5
{
}
