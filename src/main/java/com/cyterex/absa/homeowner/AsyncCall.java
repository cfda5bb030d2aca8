package com.cyterex.absa.homeowner;

/**
 * A call queued on Dispatcher2 to run on its executor. Nothing is executed here: the app sends
 * its requests with HttpURLConnection.
 */
public final class AsyncCall extends NamedRunnable {
    public final RealCall call;

    public AsyncCall(RealCall call) {
        super("OkHttp %s", call.originalRequest.url);
        this.call = call;
    }
}
