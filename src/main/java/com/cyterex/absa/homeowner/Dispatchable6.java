package com.cyterex.absa.homeowner;

/**
 * Dispatches an action code with its arguments.
 */
public interface Dispatchable6 {
    /**
     * Arguments are positional; implementations cast each one by its index.
     */
    Object dispatch(int i, Object... objects);
}
