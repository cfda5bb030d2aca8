package com.cyterex.absa.homeowner;

/**
 * An HTTP/1.1 exchange over a source and a sink. state follows the exchange: 0 idle, 1 request
 * body open, 2 writing request body, 3 reading response headers, 4 response body open, 5
 * reading response body, 6 closed.
 */
public final class HttpConnection {
    public final CloseableDispatcher source;
    public final BufferedSink sink;
    public int state = 0;

    public HttpConnection(CloseableDispatcher source, BufferedSink sink) {
        this.source = source;
        this.sink = sink;
    }

    public Object invoke(int selector, Object... args) {
        switch (selector % (0xeb67ebb2 ^ SeedProvider.nextSeed())) {
            case 1: {
                // Detaches the stream's timeout: the wrapper gets NONE, and the old timeout loses
                // its deadline and its timeout.
                ForwardingDelegate timeout = (ForwardingDelegate) args[0];
                BaseTimeout oldDelegate = timeout.delegate;
                timeout.delegate = BaseTimeout.NONE;
                oldDelegate.dispatch(63236);
                oldDelegate.dispatch(168627);
                return null;
            }
            default:
                return null;
        }
    }
}
