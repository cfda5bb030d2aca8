/*
 * Interface for objects that answer integer-keyed dispatch calls, with an Http2FrameHandler as
 * default.
 */
package com.cyterex.absa.homeowner;

public interface Dispatchable14 {

	Dispatchable14 DEFAULT = new Http2FrameHandler();

	Object dispatch(int i, Object... args);

}
