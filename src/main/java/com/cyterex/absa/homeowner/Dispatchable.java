/*
 * Declares one method that takes an integer code and variable arguments and returns an Object.
 */
package com.cyterex.absa.homeowner;

public interface Dispatchable {

   Object dispatch(int dispatchCode, Object... vars);
}
