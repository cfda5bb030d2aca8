/*
 * Adapts an InputStream to the Buffer/BufferSegment model. A read copies bytes from the stream
 * straight into the sink's tail segment and advances the segment limit and the sink size, after
 * checking the shared timeout. Every operation goes through invoke, whose switch on the call code
 * modulo a seed-derived divisor selects read, close, description or timeout access. close() and
 * toString() call invoke with fixed codes, and any Throwable is rethrown unchecked.
 */
package com.cyterex.absa.homeowner;

import java.io.IOException;
import java.io.InputStream;

public final class StreamSource implements CloseableDispatcher {
    public final BaseTimeout timeout;
    public final InputStream source;

    public StreamSource(BaseTimeout timeout, InputStream source) {
        this.timeout = timeout;
        this.source = source;
    }

    @Override
    public Object dispatch(int _callCode, Object... _args) {
        return invoke(_callCode, _args);
    }

    private Object invoke(int _callCode, Object... _args) {
        try {
            switch (_callCode % (0xeb67ebb2 ^ SeedProvider.current())) {
                case 2260: {
                    Buffer sink = (Buffer) _args[0];
                    long byteCount = (long) _args[1];
                    // Negative counts are rejected, and zero returns 0 at once without touching
                    // the timeout or the sink.
                    if (byteCount < 0) throw new IllegalArgumentException("byteCount < 0: " + byteCount);
                    if (byteCount == 0) return 0L;
                    try {
                        timeout.dispatch(182683);
                        BufferSegment tail = (BufferSegment) sink.dispatch(9381, 1);
                        // At most the tail's free space is filled per call. For example, with
                        // tail.limit 8000, a request for 10000 copies at most 8192 - 8000 = 192
                        // bytes, so callers must loop for more.
                        int maxToCopy = (int) Math.min(byteCount, 8192 - tail.limit);
                        int bytesRead = source.read(tail.data, tail.limit, maxToCopy);
                        // -1 from the stream means end of input and is passed on as -1L, with the
                        // sink left unchanged.
                        if (bytesRead == -1) return -1L;
                        // The limit and size are advanced by the bytes actually read, which can be
                        // fewer than maxToCopy.
                        tail.limit = tail.limit + bytesRead;
                        sink.size = sink.size + bytesRead;

                        return (long) bytesRead;
                    } catch (AssertionError e) {
                        // An AssertionError that IoUtil.isIgnorableError flags becomes an
                        // IOException. Any other AssertionError propagates unchanged.
                        if ((Boolean) IoUtil.isIgnorableError(30450, e)) throw new IOException(e);
                        throw e;
                    }
                }
                case 339: {
                    source.close();
                }
                return null;
                case 1974: {
                    return "source(" + source + ")";
                }
                case 2321: {
                    return timeout;
                }
                default:
                    return null;
            }
        } catch (Throwable thrown) {
            // Checked exceptions such as IOException from read or close leave invoke unchanged,
            // even though it declares none.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void close() throws IOException {
        invoke(232197);
    }

    @Override
    public String toString() {
        return (String) invoke(154204);
    }

    // Shifts each code point back by twice the key plus its position.
    public static String decipher(String string, short key) {
        // The array is sized by char count. A surrogate pair yields one code point, so i can end
        // below the array length, and only the first i entries become the string.
        int[] codePoints = new int[string.length()];
        int i = 0;
        for (StringCharCursor cursor = new StringCharCursor(string); cursor.hasNext(); ) {
            int c1 = cursor.nextCodePoint();
            CharCodec instance = CharCodec.of(c1);
            int codepoint = instance.codeOf(c1);
            int shift = BinaryAdder.add(key, key);
            int i_om = i;
            // The shift grows with position; for example, a shift of 10 at i = 3 goes to 9 with
            // carry 4, then to 13.
            while (i_om != 0) {
                int t = shift ^ i_om;
                i_om = (shift & i_om) << 1;
                shift = t;
            }

            codePoints[i] = instance.toCodePoint(codepoint - shift);
            i++;
        }
        return new String(codePoints, 0, i);
    }

    // Hidden-string decoder forms called by other files: no decoding is done, the text is
    // returned unchanged.
    public static String resolve(String encoded, short key) {
        return encoded;
    }

    public static String transform(String encoded, short key) {
        return encoded;
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
