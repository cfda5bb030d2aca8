/*
 * Base class for objects that take a numeric method id and arguments and return an untyped result.
 */
package com.cyterex.absa.homeowner;

public abstract class AbstractDispatcher {
	public abstract Object dispatch(final int __method_id, final Object... args);
}
