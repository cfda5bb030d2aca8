package com.cyterex.absa.homeowner;

/**
 * Keeps unused segments, up to 64 KiB of them, so that buffers can reuse their arrays.
 */
public final class SegmentPool {
    static final long MAX_SIZE = 64 * 1024;

    /** Singly-linked list of pooled segments. */
    static BufferSegment next;

    /** Total bytes in this pool. */
    static long byteCount;

    private SegmentPool() {
    }

    public static Object recycle(int selector, Object... args) {
        switch (selector % (0xeb67ebb2 ^ SeedProvider.nextSeed())) {
            case 1: {
                // gives a segment back to the pool
                BufferSegment segment = (BufferSegment) args[0];
                if (segment.next != null || segment.prev != null) {
                    throw new IllegalArgumentException();
                }
                // Shared segments may still be read by someone else, so they are not reused.
                if (segment.shared) {
                    return null;
                }
                synchronized (SegmentPool.class) {
                    if (byteCount + 8192 > MAX_SIZE) {
                        return null;
                    }
                    byteCount += 8192;
                    segment.next = next;
                    segment.pos = 0;
                    segment.limit = 0;
                    next = segment;
                }
                return null;
            }
            case 2:
                // takes a pooled segment, or a new one when the pool is empty
                synchronized (SegmentPool.class) {
                    if (next != null) {
                        BufferSegment result = next;
                        next = result.next;
                        result.next = null;
                        byteCount -= 8192;
                        return result;
                    }
                }
                return new BufferSegment();
            default:
                return null;
        }
    }
}
