package com.cyterex.absa.homeowner;

import java.io.IOException;

/**
 * Receives the outcome of a Dispatchable7 call, either an I/O failure or a response.
 */
public interface ResponseCallback {
    /**
     * Called when the call failed with an I/O error.
     */
    void onFailure(Dispatchable7 call, IOException e);

    /**
     * Called when a response was received for the call.
     */
    void onResponse(Dispatchable7 call, HttpResponse response) throws IOException;

    public Object invoke(int methodId, Object... args);
}
