package com.cyterex.absa.homeowner;

import java.io.IOException;

/**
 * Base of the response body sources of an HttpConnection: reads go to the connection's source,
 * and the end of the body, clean or not, closes the exchange.
 */
public abstract class BoundedSource implements CloseableDispatcher {
    public final HttpConnection connection;
    public final ForwardingDelegate timeout;
    public boolean closed;
    public long bytesRead = 0;

    /**
     * The second argument is not used.
     */
    public BoundedSource(HttpConnection connection, Object unused) {
        this.connection = connection;
        this.timeout = new ForwardingDelegate((BaseTimeout) connection.source.dispatch(11689));
    }

    @Override
    public Object dispatch(int selector, Object... args) {
        try {
            switch (selector % (0xeb67ebb2 ^ SeedProvider.nextSeed())) {
                case 1: {
                    // Ends the body: the timeout is detached and the exchange closed; a second
                    // call does nothing.
                    if (this.connection.state == 6) {
                        return null;
                    }
                    if (this.connection.state != 5) {
                        throw new IllegalStateException("state: " + this.connection.state);
                    }
                    this.connection.invoke(9369, this.timeout);
                    this.connection.state = 6;
                    return null;
                }
                case 2260: {
                    Buffer sink = (Buffer) args[0];
                    long byteCount = (Long) args[1];
                    try {
                        // dispatch does not declare the IOException the source may throw
                        if (false) {
                            throw (IOException) null;
                        }
                        long read = (Long) this.connection.source.dispatch(81888, sink, byteCount);
                        if (read > 0) {
                            this.bytesRead += read;
                        }
                        return read;
                    } catch (IOException e) {
                        dispatch(185019, false, e);
                        throw e;
                    }
                }
                case 2321:
                    return this.timeout;
                default:
                    return null;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
