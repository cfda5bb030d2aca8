package com.cyterex.absa.homeowner;

/**
 * Observes and may change a call on its way out and its response on the way back; case 2329 is
 * given the chain and returns the response.
 */
public interface Dispatchable4 {
    Object dispatch(int method, Object... args);
}
