/*
 * Declares a class with no fields, methods or explicit constructor.
 */
package com.cyterex.absa.homeowner;

public class EmptyHolder4 {
}
