/*
 * Contract for a single dispatch taking action id and arguments.
 */
package com.cyterex.absa.homeowner;

public interface Dispatcher4<T> {
    Object dispatch(int actionId, Object... params);
}
