package com.cyterex.absa.homeowner;

// Common entry point for calls routed by an operation id.
public interface Dispatchable11 {

    Object dispatch(int operationId, Object... args);
}
