package com.cyterex.absa.homeowner;

/**
 * A request that is ready to be executed, with the stream allocation that carries it. executed
 * is set once it has started.
 */
public final class RealCall {
    public final Request originalRequest;
    public final Referent referent;
    public boolean executed;

    public RealCall(Request originalRequest, Referent referent) {
        this.originalRequest = originalRequest;
        this.referent = referent;
    }
}
