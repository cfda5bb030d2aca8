/*
 * Interface for objects that map a numeric method id and arguments to a result.
 */
package com.cyterex.absa.homeowner;

public interface Invocable2 {
	Object dispatch(int __method_id, Object... args);
}
