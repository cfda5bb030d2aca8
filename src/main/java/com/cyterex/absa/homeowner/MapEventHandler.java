package com.cyterex.absa.homeowner;

/**
 * Map events as the cluster map controller hands them to a map fragment.
 */
public interface MapEventHandler extends Dispatchable9 {
}
