/*
 * Declares one generic entry point that takes an integer id plus any number of arguments.
 */
package com.cyterex.absa.homeowner;

public interface DispatchHook {
   Object dispatch(int id, Object ... params);
}
