/*
 * Wraps a delegate resource so that bytes read through it are counted and the end of the stream is
 * reported once to the owning RealCall. Every call enters through dispatch and goes to handle. One
 * case reads from the delegate into a Buffer and adds each positive result to bytesRead. A failing
 * read reports its IOException before rethrowing it. Another case closes the delegate and then
 * reports with a null exception. The completed flag makes only the first of these reports reach
 * the call's referent. Codes that match no case go to the superclass's dispatch.
 */
package com.cyterex.absa.homeowner;

import java.io.IOException;

public class CountingSource extends DelegatingResource {
    /**
     * Receives the completion report, which carries this call, the byte count and the exception.
     */
    public final RealCall call;
    /**
     * Set by the first report; later reports return without doing anything, so a close after a
     * failed read does not report twice.
     */
    public boolean completed;
    /**
     * The running total of bytes returned by the delegate. Zero and negative read results are not
     * added.
     */
    public long bytesRead;

    public CountingSource(RealCall call, CloseableDispatcher delegate) {
        super(delegate);
        this.completed = false;
        this.bytesRead = 0L;
        this.call = call;
    }

    @Override
    public void close() throws IOException {
        this.handle(129149);
    }

    private java.lang.Object handle(int i, java.lang.Object... args) {
        try {
            Long result = null;
            // The case is chosen from i modulo a value built from the seed. Codes that fit no case
            // fall through to super.dispatch.
            int operation = i % (0xeb67ebb2 ^ SeedProvider.getSeed());
            switch (operation) {
                case 2: {
                    // Reports the end of the stream only once, with the byte count and the failure, if any.
                    IOException e = (IOException) args[0];
                    if (this.completed) {
                        break;
                    }
                    this.completed = true;
                    RealCall realCall = this.call;
                    // Reads the byte count at the moment of the report, so bytes read after
                    // completion are never reported.
                    realCall.referent.dispatch(203760, false, realCall, this.bytesRead, e);
                    break;
                }
                case 339: {
                    super.close();
                    // Closes the delegate before reporting, so the report follows the release of
                    // the underlying resource. The null argument marks a completion without
                    // failure.
                    this.handle(166284, new java.lang.Object[] {null});
                    break;
                }
                case 2260: {
                    Buffer sink = (Buffer) args[0];
                    long byteCount = (Long) args[1];
                    long read;
                    try {
                        // The delegate's result is unboxed from Long, so the delegate must return
                        // a Long for this read code.
                        read = (Long) this.delegate.dispatch(124044, sink, byteCount);
                    } catch (Throwable t) {
                        if (t instanceof IOException) {
                            // Only IOExceptions are reported. Other throwables, and the
                            // IOException itself, are rethrown unchanged by the next line.
                            this.handle(166284, t);
                        }
                        throw t;
                    }
                    // For example, reads returning 100, 0 and then -1 leave bytesRead at 100.
                    if (read > 0L) {
                        this.bytesRead = SearchClickListener2.sum(this.bytesRead, read);
                    }
                    result = read;
                    break;
                }
                default:
                    return super.dispatch(operation, args);
            }
            return result;
        } catch (Throwable thrown) {
            // Lets checked exceptions such as IOException leave handle, which declares no throws
            // clause.
            throw rethrow(thrown);
        }
    }

    @Override
    public java.lang.Object dispatch(int i, java.lang.Object... args) {
        return this.handle(i, args);
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as it is and the
        // method never returns.
        throw (T) thrown;
    }
}
