package com.cyterex.absa.homeowner;

/**
 * A sink that discards everything written to it; handed out when an entry cannot be edited.
 */
public final class UnavailableResult implements DispatchableStream {

    @Override
    public Object dispatch(int selector, Object... args) {
        switch (selector % (0xeb67ebb2 ^ SeedProvider.nextSeed())) {
            case 2318: {
                // the bytes are taken from the source and dropped
                Buffer source = (Buffer) args[0];
                long byteCount = (Long) args[1];
                ByteStringUtil.checkOffsetAndCount(208441, source.size, 0L, byteCount);
                byte[] chunk = new byte[8192];
                while (byteCount > 0) {
                    byteCount -= (Integer) source.dispatch(140528, chunk, 0, (int) Math.min(byteCount, chunk.length));
                }
                return null;
            }
            case 2321:
                return BaseTimeout.NONE;
            default:
                return null;
        }
    }

    @Override
    public void flush() {
    }

    @Override
    public void close() {
    }
}
