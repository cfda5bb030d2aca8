/*
 * A closeable, flushable stream contract whose methods throw IOException, plus a generic dispatch
 * by integer id.
 */
package com.cyterex.absa.homeowner;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;

public interface DispatchableStream extends Closeable, Flushable
{
	@Override
	public void close() throws IOException;

	@Override
	public void flush() throws IOException;

	public Object dispatch(int id, Object... args);
}
