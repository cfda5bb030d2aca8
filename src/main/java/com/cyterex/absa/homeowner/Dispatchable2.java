/*
 * Contract for objects that answer an integer dispatch code and its arguments.
 */
package com.cyterex.absa.homeowner;

public interface Dispatchable2 {
    public Object dispatch(int dispatchCode, Object... initialArgs);
}
