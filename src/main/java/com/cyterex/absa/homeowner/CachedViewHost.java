package com.cyterex.absa.homeowner;

/**
 * Marker for an owner of cached filter views.
 */
public interface CachedViewHost {
}
