/*
 * Buffers writes in an in-memory Buffer and hands them to a wrapped DispatchableStream sink. The
 * channel methods and dispatch all route through handle, where each write case rejects a closed
 * sink, appends to buffer through buffer.dispatch and then dispatches a follow-up key on this
 * object. The close case sets closed once, after which the checking cases throw
 * IllegalStateException and another close does nothing. Any Throwable raised inside handle,
 * checked or not, leaves through rethrow unchanged.
 */
package com.cyterex.absa.homeowner;

import java.io.IOException;
import java.nio.ByteBuffer;

public final class RealBufferedSink implements BufferedSink {
    /**
     * Set only by the close case and never cleared.
     */
    public boolean closed;
    /**
     * Holds bytes accepted from callers but not yet handed to sink; its size is what the flush and
     * close cases test first.
     */
    public final Buffer buffer = new Buffer();
    public final DispatchableStream sink;

    public RealBufferedSink(DispatchableStream sink) {
        // Checking here means later cases can call sink without a null check.
        if (sink == null) {
            throw new NullPointerException("sink == null");
        } else {
            this.sink = sink;
        }
    }

    public static Object staticHandle(int key, Object... args) {
        // Uses no instance state and passes the character set and four flags through unchanged. A
        // null input or a null flag throws NullPointerException on length() or on unboxing.
        switch (key % (SeedProvider.seed() ^ 0xEB67EBB2)) {
            case 2: {
                String input = (String) args[0];
                String characterSet = (String) args[1];
                boolean firstOption = (Boolean) args[2];
                boolean secondOption = (Boolean) args[3];
                boolean thirdOption = (Boolean) args[4];
                boolean fourthOption = (Boolean) args[5];
                int length = input.length();
                // Encodes the whole input, from index 0 to its length.
                return (String) TextEncoder.encodeRange(98366, input, 0, length, characterSet, firstOption, secondOption,
                        thirdOption, fourthOption, null);
            }
            default:
                return null;
        }
    }

    @Override
    public void flush() throws IOException {
        handle(7528);
    }

    @Override
    public boolean isOpen() {
        // handle returns null for unmatched keys, so this unboxing, like the one in write, throws
        // NullPointerException unless the key reaches a case that yields a value.
        return ((Boolean)this.handle(33771)).booleanValue();
    }

    @Override
    public void close() throws IOException {
        this.handle(51863);
    }

    @Override
    public int write(ByteBuffer source)
            throws IOException
    {
        return ((Integer)handle(76986, new Object[] { source })).intValue();
    }

    @Override
    public String toString() {
        return (String)this.handle(165914);
    }

    @Override
    public Object dispatch(int key, Object... args) {
        return this.handle(key, args);
    }

    // Every operation goes through this switch; keys are reduced by a modulus computed at runtime.
    private Object handle(int key, Object... args) {
        try {
            Object result = null;
            // Java's % keeps the dividend's sign, so only non-negative keys can reach the positive
            // case labels. seed() is read again on every call.
            switch (key % (SeedProvider.seed() ^ 0xEB67EBB2))
            {
                default:
                    return null;
                // Hands all l buffered bytes to sink, skipping that call when the buffer is empty,
                // and flushes sink either way. With 10 bytes buffered, sink.dispatch receives the
                // buffer and 10, then sink.flush runs.
                case 502: {
                    if (this.closed) {
                        throw new IllegalStateException("closed");
                    }
                    Buffer source = this.buffer;
                    long l = source.size;
                    if (l > 0L) {
                        this.sink.dispatch(168600, source, l);
                    }
                    this.sink.flush();
                    break;
                }
                // Copies source's remaining bytes into buffer and returns the count buffer.write
                // reports, after the same follow-up key 20964 that the byte-array case uses.
                case 2042: {
                    ByteBuffer source = (ByteBuffer) args[0];
                    if (this.closed) {
                        throw new IllegalStateException("closed");
                    }
                    int written = this.buffer.write(source);
                    this.dispatch(20964);
                    result = written;
                    break;
                }
                case 1974:
                    result = "buffer(" + this.sink + ")";
                    break;
                case 339: {
                    if (this.closed) {
                        break;
                    }
                    // Flush what is buffered, then close the sink; the first failure is rethrown.
                    Throwable failure = null;
                    try
                    {
                        // Bytes are handed over only when something is buffered; an empty buffer
                        // goes straight to closing sink.
                        if (this.buffer.size > 0L)
                        {
                            this.sink.dispatch(32764, this.buffer, this.buffer.size);
                        }
                    }
                    catch (Throwable flushFailure) {
                        failure = flushFailure;
                    }
                    try
                    {
                        // Runs even when the hand-over above failed, so sink is still closed.
                        this.sink.close();
                    }
                    catch (Throwable closeFailure)
                    {
                        if (failure == null) {
                            failure = closeFailure;
                        }
                    }
                    // Set whether or not either step failed, so a later close returns at the
                    // closed check without touching sink again.
                    this.closed = true;
                    if (failure != null) {
                        throw failure;
                    }
                    break;
                }
                // The write cases from here on share one shape: reject a closed sink, pass the
                // argument to buffer, then dispatch a follow-up key. Some return the follow-up's
                // result cast to BufferedSink, others return this, and the Buffer case returns
                // null.
                case 2249: {
                    long l = ((Long)args[0]).longValue();
                    if (this.closed) {
                        throw new IllegalStateException("closed");
                    }
                    this.buffer.dispatch(128830, Long.valueOf(l));
                    result = (BufferedSink)this.dispatch(203640);
                    break;
                }
                case 2226: {
                    int i = ((Integer)args[0]).intValue();
                    if (this.closed) {
                        throw new IllegalStateException("closed");
                    }
                    this.buffer.dispatch(70281, Integer.valueOf(i));
                    result = (BufferedSink)this.dispatch(109960);
                    break;
                }
                case 2274: {
                    long l = ((Long)args[0]).longValue();
                    result = this;
                    if (this.closed) {
                        throw new IllegalStateException("closed");
                    }
                    this.buffer.dispatch(149907, Long.valueOf(l));
                    this.dispatch(227060);
                    break;
                }
                // Offset and count reach buffer unchecked, so range checking is left to buffer.
                case 2229: {
                    byte[] source = (byte[])args[0];
                    int offset = ((Integer)args[1]).intValue();
                    int count = ((Integer)args[2]).intValue();
                    result = this;
                    if (this.closed) {
                        throw new IllegalStateException("closed");
                    }
                    this.buffer.dispatch(9384, source, Integer.valueOf(offset), Integer.valueOf(count));
                    this.dispatch(35016);
                    break;
                }
                case 2318: {
                    Buffer source = (Buffer)args[0];
                    long l = ((Long)args[1]).longValue();
                    if (this.closed) {
                        throw new IllegalStateException("closed");
                    }
                    this.buffer.dispatch(154548, source, Long.valueOf(l));
                    this.dispatch(138064);
                    break;
                }
                case 2243: {
                    int i = ((Integer)args[0]).intValue();
                    result = this;
                    if (this.closed) {
                        throw new IllegalStateException("closed");
                    }
                    this.buffer.dispatch(206114, Integer.valueOf(i));
                    this.dispatch(37358);
                    break;
                }
                case 2272: {
                    int i = ((Integer)args[0]).intValue();
                    result = this;
                    if (this.closed) {
                        throw new IllegalStateException("closed");
                    }
                    this.buffer.dispatch(96044, Integer.valueOf(i));
                    this.dispatch(60778);
                    break;
                }
                // Returns the buffer object itself, so bytes a caller adds to it are sent on the
                // next flush or close.
                case 2335:
                    result = this.buffer;
                    break;
                // A null string passes the closed check and then throws on length().
                case 2292: {
                    String source = (String)args[0];
                    if (this.closed) {
                        throw new IllegalStateException("closed");
                    }
                    this.buffer.dispatch(11734, source, Integer.valueOf(0), Integer.valueOf(source.length()));
                    result = (BufferedSink)this.dispatch(11596);
                    break;
                }
                case 2252: {
                    byte[] source = (byte[])args[0];
                    result = this;
                    if (this.closed) {
                        throw new IllegalStateException("closed");
                    }
                    this.buffer.dispatch(154587, new Object[] { source });
                    this.dispatch(20964);
                    break;
                }
                // Asks buffer for a byte count and hands that many bytes to sink when it is
                // positive. Unlike the flush case, sink itself is not flushed.
                case 2228: {
                    result = this;
                    if (this.closed) {
                        throw new IllegalStateException("closed");
                    }
                    long l = ((Long)this.buffer.dispatch(159259)).longValue();
                    if (l > 0L) {
                        this.sink.dispatch(159232, this.buffer, Long.valueOf(l));
                    }
                    break;
                }
                case 2321:
                    result = (BaseTimeout)this.sink.dispatch(161577);
                    break;
                case 983:
                    result = RatingsAdapter.differ(this.closed, true);
                    break;
            }
            return result;
        } catch (Throwable thrown) {
            // rethrow never returns, and the throw only tells the compiler this path ends.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased and unchecked, so no ClassCastException occurs and the original
        // throwable propagates with its stack trace.
        throw (T) thrown;
    }
}
