/*
 * Declares an empty interface with no methods.
 */
package com.cyterex.absa.homeowner;

public interface MapOverlayListener {
}
