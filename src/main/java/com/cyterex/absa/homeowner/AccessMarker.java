package com.cyterex.absa.homeowner;

/**
 * Marker argument of the package-private style constructors.
 */
public final class AccessMarker {
}
