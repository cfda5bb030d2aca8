package com.cyterex.absa.homeowner;

/*
 * Entry point through which calls are routed by an integer code.
 */
public interface Dispatchable10 {

	/**
	 * The integer code selects the behaviour. The args must match, in order and type, what the
	 * chosen branch casts.
	 */
	public Object dispatch(final int position, final Object... args);
}
