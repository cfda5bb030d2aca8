/*
 * A runnable named after the connection's host and both payloads. On dispatch it hands the reply
 * flag and payloads to the connection.
 */
package com.cyterex.absa.homeowner;

public final class PingTask extends NamedRunnable {

	public final ConnectionHandle connection;
	public final boolean reply;
	public final int payload1;
	public final int payload2;

	public static double pingScore = 0.0;

	public PingTask(ConnectionHandle connection, boolean reply, int payload1, int payload2) {
		// %08x pads each payload to eight hex digits, so payloads 1 and 2 read 0000000100000002.
		super("OkHttp %s ping %08x%08x", connection.hostname, payload1, payload2);
		this.connection = connection;
		this.reply = reply;
		this.payload1 = payload1;
		this.payload2 = payload2;
	}

	@Override
	public Object dispatch(int code, Object... args) {
		int reduced = code % (0xeb67ebb2 ^ DispatchKey.value());
		switch (reduced) {
			case 1:
				connection.dispatch(65585, reply, payload1, payload2);
				return null;
			default:
				return super.dispatch(reduced, args);
		}
	}
}
