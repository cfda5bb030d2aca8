/*
 * Declares one entry point that takes an integer operation code and variable arguments.
 */
package com.cyterex.absa.homeowner;

public interface Dispatcher {
    Object dispatch(int operation, Object... arguments);
}
