/*
 * An empty public class with no fields, constructors or methods of its own.
 */
package com.cyterex.absa.homeowner;

public class PlaceholderHolder2 {
}
