/*
 * Final, empty class with no members; it cannot be subclassed.
 */
package com.cyterex.absa.homeowner;

public final class HomeownerMarker {}
