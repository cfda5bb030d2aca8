package com.cyterex.absa.homeowner;

/**
 * A shared entry point: the int id selects the action and args carry its inputs.
 */
public interface DispatchTarget
{
	public Object dispatch(int id, Object... args);
}
