package com.cyterex.absa.homeowner;

/**
 * Marker for the callbacks a listing adapter is built with.
 */
public interface AdapterListener {
}
