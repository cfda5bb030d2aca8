/*
 * A single entry point: an int code selects the operation and args carries its inputs.
 */
package com.cyterex.absa.homeowner;

public interface OperationInvoker {
    java.lang.Object dispatch(int i, java.lang.Object... args);
}
