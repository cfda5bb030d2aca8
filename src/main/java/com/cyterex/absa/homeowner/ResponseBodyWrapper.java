/*
 * A response body whose bytes are already in a buffered source. Case 1 gives the length fixed at
 * construction, case 2 gives the source, and any other selector goes to the base class.
 */
package com.cyterex.absa.homeowner;

/**
 * A response body over an already buffered source. The content type is not kept.
 */
public final class ResponseBodyWrapper extends ManagedCloseable {
    /**
     * Returned as given and never checked against the source.
     */
    private final long contentLength;
    private final BufferedInput source;

    public ResponseBodyWrapper(String contentTypeString, long contentLength, BufferedInput source) {
        this.contentLength = contentLength;
        this.source = source;
    }

    @Override
    public Object dispatch(int selector, Object... args) {
        switch (selector % (0xeb67ebb2 ^ SeedProvider.nextSeed())) {
            case 1:
                return this.contentLength;
            case 2:
                return this.source;
            default:
                return super.dispatch(selector, args);
        }
    }
}
