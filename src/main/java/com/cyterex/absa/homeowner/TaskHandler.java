package com.cyterex.absa.homeowner;

/**
 * Handles a call selected by its code.
 */
public interface TaskHandler  {
	/**
	 * Each code reads args by position and casts them to the types it expects.
	 */
	Object dispatch(int code, Object... args);
}
