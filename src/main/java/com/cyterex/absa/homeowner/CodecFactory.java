package com.cyterex.absa.homeowner;

/**
 * An open connection's source and sink; case 6 starts an HTTP/1.1 exchange on them.
 */
public final class CodecFactory {
    public final CloseableDispatcher source;
    public final BufferedSink sink;

    public CodecFactory(CloseableDispatcher source, BufferedSink sink) {
        this.source = source;
        this.sink = sink;
    }

    public Object dispatch(int selector, Object... args) {
        switch (selector % (0xeb67ebb2 ^ SeedProvider.nextSeed())) {
            case 6:
                return new HttpConnection(this.source, this.sink);
            default:
                return null;
        }
    }
}
