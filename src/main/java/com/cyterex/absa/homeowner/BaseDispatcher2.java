/*
 * Abstract base whose single method handles a call chosen by an integer key and arguments.
 */
package com.cyterex.absa.homeowner;

public abstract class BaseDispatcher2 {
	public abstract Object dispatch(int key, Object... args);
}
