package com.cyterex.absa.homeowner;

/**
 * The chain an interceptor is given: case 2221 is the request, case 2215 passes a request on and
 * returns its response.
 */
public interface DispatchContext {
    Object dispatch(int method, Object... args);
}
