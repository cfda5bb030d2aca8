package com.cyterex.absa.homeowner;

/**
 * Receives the search controller's events; the code selects the event and args carry its data.
 */
public interface Dispatchable13 {

    Object dispatch(int code, Object... args);
}
