package com.cyterex.absa.homeowner;

import java.nio.channels.WritableByteChannel;

/**
 * A sink that keeps a buffer, so that small writes can be made cheaply; its writes come through
 * dispatch.
 */
public interface BufferedSink extends DispatchableStream, WritableByteChannel {
}
