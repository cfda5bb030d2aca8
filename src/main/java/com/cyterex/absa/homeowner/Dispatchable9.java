package com.cyterex.absa.homeowner;

/**
 * A single entry point that routes a call by integer key with untyped arguments.
 */
public abstract interface Dispatchable9
{
	public abstract Object dispatch(int param, Object... varargs);

	// The form the map controller calls.
	default Object invoke(int param, Object... varargs) {
		return dispatch(param, varargs);
	}
}
