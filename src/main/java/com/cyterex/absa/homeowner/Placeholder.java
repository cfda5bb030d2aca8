/*
 * An empty final class with no fields or methods.
 */
package com.cyterex.absa.homeowner;

public final class Placeholder {}
