package com.cyterex.absa.homeowner;

/**
 * Entry point through which calls are routed by an integer code.
 */
public interface Dispatcher5 {
    Object dispatch(int code, Object... args);
}
