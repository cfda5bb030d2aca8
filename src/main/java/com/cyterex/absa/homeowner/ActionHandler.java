package com.cyterex.absa.homeowner;

/**
 * Handler a suburb adapter calls through one entry point; the code selects the action.
 */
public interface ActionHandler {

    Object dispatch(int code, Object... args);
}
