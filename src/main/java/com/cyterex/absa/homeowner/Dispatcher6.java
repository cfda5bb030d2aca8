/*
 * Interface for objects that handle a call chosen by an integer key and its arguments.
 */
package com.cyterex.absa.homeowner;

public interface Dispatcher6 {

    Object dispatch(int key, Object... args);

}
