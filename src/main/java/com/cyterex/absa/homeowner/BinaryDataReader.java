package com.cyterex.absa.homeowner;

import java.io.IOException;
import java.nio.channels.ReadableByteChannel;

public interface BinaryDataReader extends CloseableDispatcher, ReadableByteChannel {
    byte readByte() throws IOException;

    @Override
    Object dispatch(int operation, Object... args);

    void readFully(byte[] array) throws IOException;

    int readInt() throws IOException;

    short readShort() throws IOException;
}
