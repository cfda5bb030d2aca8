/*
 * Empty class with no fields or methods.
 */
package com.cyterex.absa.homeowner;

public class Placeholder7 {
}
