/*
 * Interface for objects that map a numeric method id and arguments to a result.
 */
package com.cyterex.absa.homeowner;

public interface Dispatchable12 {
	Object dispatch(int __method_id, Object... args);
}
