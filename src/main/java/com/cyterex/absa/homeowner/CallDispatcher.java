package com.cyterex.absa.homeowner;

/**
 * Receives calls routed by an encoded id.
 */
public interface CallDispatcher {

    CallDispatcher NO_OP = new NoOpDispatcher();

    /**
     * @param invocationId encoded id selecting the member to run
     * @param args         the call arguments
     * @return the member's result, or null
     */
    Object invoke(int invocationId, Object... args);
}
