/*
 * Declares one keyed entry point that takes a key and arguments and returns an untyped result.
 */
package com.cyterex.absa.homeowner;

public interface MessageDispatcher {
    Object dispatch(int i, Object... as);
}
