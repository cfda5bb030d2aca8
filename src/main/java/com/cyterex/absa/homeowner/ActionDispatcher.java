/*
 * Defines one method that runs an operation picked by an integer code.
 */
package com.cyterex.absa.homeowner;

public interface ActionDispatcher {
	
	public Object dispatch(int op, Object... args);

}
