/*
 * Single entry point that selects behaviour by an integer id with variadic arguments.
 */
package com.cyterex.absa.homeowner;

public interface Dispatchable8 {

    Object dispatch(int dispatchId, Object... args);
}
