package com.cyterex.absa.homeowner;

import java.io.IOException;

public class AsyncTimeoutSink implements DispatchableStream {

	public final TimeoutWatchdog timeout;
	public final DispatchableStream delegate;

	public AsyncTimeoutSink(TimeoutWatchdog timeout, DispatchableStream delegate) {
		this.timeout = timeout;
		this.delegate = delegate;
	}

	@Override
	public void close() throws IOException {
		dispatch(77625);
	}

	@Override
	public void flush() throws IOException {
		dispatch(42658);
	}

	@Override
	public String toString() {
		return (String) dispatch(224464);
	}

	private Object dispatchSink(final int __method_id, final Object... args) {
		try {
			// The case is the id taken modulo a key-derived divisor.
			switch (__method_id % (0xeb67ebb2 ^ DispatchKey.seed())) {
				case 2321:
					return timeout;
				case 339:
					// The watchdog is entered before the call and exited after it. The flag is
					// true only when the call completed without throwing.
					timeout.dispatch(227184);
					try {
						try {
							delegate.close();
						} catch (IOException e) {
							// Whatever exception the watchdog returns for this IOException is the
							// one that gets thrown.
							throw (IOException) timeout.dispatch(37483, e);
						}
					} catch (Throwable e) {
						timeout.dispatch(105402, false);
						throw e;
					}
					timeout.dispatch(170978, true);
					break;
				case 2318:
					Buffer source = (Buffer) args[0];
					long readCount = (Long)args[1];

					// A readCount outside the buffer's size is rejected before anything is
					// written.
					ByteStringUtil.checkOffsetAndCount(56211, source.size, 0L, readCount);

					while (readCount > 0) {
						// Count how many bytes to write. This loop guarantees we split on a segment boundary.
						long toWrite = 0L;
						// Sums whole segments until 65536 bytes or readCount is reached. A write
						// therefore ends on a segment boundary unless readCount cuts it short, and
						// it can exceed 65536 by up to one segment.
						for (BufferSegment s = source.head; toWrite < 65536L; s = s.next) {
							int segmentSize = s.limit - s.pos;
							toWrite += segmentSize;
							if (toWrite >= readCount) {
								toWrite = readCount;
								break;
							}
						}

						// Emit one write. Only this section is subject to the timeout.
						timeout.dispatch(140530);
						try {
							try {
								writeToDelegate(source, toWrite);
							} catch (IOException e) {
								throw (IOException) timeout.dispatch(23431, e);
							}
						} catch (Throwable e) {
							timeout.dispatch(89008, false);
							throw e;
						}

						// Counts down only after a successful write. A failure rethrows and leaves
						// the rest unwritten.
						readCount -= toWrite;
						timeout.dispatch(213134, true);
					}
					break;
				case 502:
					timeout.dispatch(110084);
					try {
						try {
							delegate.flush();
						} catch (IOException e) {
							throw (IOException) timeout.dispatch(93691, e);
						}
					} catch (Throwable e) {
						timeout.dispatch(23432, false);
						throw e;
					}
					timeout.dispatch(79640, true);
					break;
				case 1974:
					return "AsyncTimeout.sink(" + delegate + ")";
			}
			return null;
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	// The delegate's write can fail with an IOException that its dispatch signature does not declare.
	private void writeToDelegate(Buffer source, long byteCount) throws IOException {
		delegate.dispatch(119418, source, byteCount);
	}

	@Override
	public Object dispatch(final int __method_id, final Object... args) {
		return dispatchSink(__method_id, args);
	}

	// Throws a checked exception without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
