package com.cyterex.absa.homeowner;

/**
 * Told when the wait for referrer data ends; the code selects the action.
 */
public interface ReferrerCallback {
    Object dispatch(int code, Object... args);
}
