/*
 * A Closeable that also accepts selector-based dispatch calls with variable arguments.
 */
package com.cyterex.absa.homeowner;

import java.io.Closeable;
import java.io.IOException;

public interface CloseableDispatcher
extends Closeable {
    @Override
    void close() throws IOException;

    Object dispatch(int n, Object ... objectArray);
}
