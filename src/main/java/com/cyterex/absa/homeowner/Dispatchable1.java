package com.cyterex.absa.homeowner;

/**
 * Entry point through which calls are routed by an integer code.
 */
public interface Dispatchable1 {
    Object dispatch(int code, Object... args);
}
