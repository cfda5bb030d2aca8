/*
 * Reports a refused stream. Remainder 2 passes REFUSED_STREAM to the given ErrorDispatcher with
 * code 53870, and other remainders go to the superclass with the reduced code.
 */
package com.cyterex.absa.homeowner;

import okhttp3.internal.http2.ErrorCode;

public final class StreamRefusalHandler extends BaseDispatchFragment {
	@Override
	public Object dispatch(int method, Object... args) {
		int reduced = method % (0xeb67ebb2 ^ DispatchKey.value());
		switch (reduced) {
		case 0x02:
			ErrorDispatcher handler = (ErrorDispatcher) args[0];
			handler.dispatch(53870, ErrorCode.REFUSED_STREAM);
			return null;

		default:
			return super.dispatch(reduced, args);
		}
	}
}
