package com.cyterex.absa.homeowner;

/**
 * Row click handler of a listing adapter; the code selects the action. dispatch is the form the
 * click listener calls.
 */
public interface Invoker {
    Object invoke(int code, Object... args);

    default Object dispatch(int code, Object... args) {
        return invoke(code, args);
    }
}
