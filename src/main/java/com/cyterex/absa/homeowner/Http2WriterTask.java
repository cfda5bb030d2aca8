package com.cyterex.absa.homeowner;

import java.io.IOException;

import okhttp3.internal.http2.ErrorCode;

/**
 * Applies a settings frame to the frame writer and acknowledges it.
 */
public class Http2WriterTask extends NamedRunnable {
	public final FlagMath flagMath;
	public final FlagSet flagSet;

	public Http2WriterTask(FlagMath flagMath, String Format_Title, Object[] args, FlagSet flagSet) {
		super(Format_Title, args);
		this.flagMath = flagMath;
		this.flagSet = flagSet;
	}

	private Object dispatchImpl(int opcod, Object ... arg) {Object result = null;int baseseed = 0xEB67EBB2;int seed = SeedProvider.seed()^baseseed;int oper = opcod%seed;
	switch(oper){
		case /*execute*/ 1 : {
			try {
				FrameWriter frameWriter = flagMath.connection.writer;
				FlagSet flagSet1 = flagSet;
				// The writer lock keeps other frames from being written between applying the
				// settings and the ack. A closed writer throws, and any IOException closes the
				// connection with PROTOCOL_ERROR. The bit test below equals bits & 32, e.g. bits
				// 0x23 keeps values[5]; otherwise lastSetting stays unchanged.
				synchronized (frameWriter) {
					if (frameWriter.closed) throw new IOException("closed");
					// bit 5 of the mask tells whether value 5 is set
					frameWriter.lastSetting = flagSet1.bits + 32 - (flagSet1.bits | 32) != 0 ? flagSet1.values[5] : frameWriter.lastSetting;
					if (((Integer)flagSet1.dispatch(105391)).intValue() != -1) {
						frameWriter.hpackWriter.dispatch(138179, ((Integer)flagSet1.dispatch(4685)).intValue());
					}
					// Empty SETTINGS frame (type 4) with the ACK flag (1) on stream 0, as HTTP/2
					// requires for an acknowledgement; the flush sends it at once.
					frameWriter.dispatch(142866/*frameHeader*/, 0, 0, (byte) 4, (byte) 1);
					frameWriter.sink.flush();
				}
			} catch (IOException ex) {
				ConnectionHandle connectionHandle = flagMath.connection;
				try {
					// keeps the checked catch below valid
					if (false) throw (IOException) null;
					connectionHandle.dispatch(25763/*close*/, ErrorCode.PROTOCOL_ERROR, ErrorCode.PROTOCOL_ERROR);
				} catch (IOException ignored) {
				}
			}
		}break;
		default: result = super.dispatch(oper, arg);
	}return result;}@Override public Object dispatch(int opcod, Object ... arg) {return dispatchImpl(opcod, arg);}}
