package com.cyterex.absa.homeowner;

import java.io.Closeable;

/**
 * The body of a response. Subclasses answer case 1 with the content length (-1 when unknown)
 * and case 2 with the source; closing closes that source.
 */
public abstract class ManagedCloseable implements Closeable {

    public Object dispatch(int selector, Object... args) {
        return null;
    }

    @Override
    public void close() {
        HexDigitParser.handleStatic(152234, (Closeable) dispatch(131154));
    }
}
