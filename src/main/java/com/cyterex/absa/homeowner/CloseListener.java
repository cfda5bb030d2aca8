/*
 * Contract for objects told when something closes, with an id-keyed dispatch entry.
 */
package com.cyterex.absa.homeowner;

public interface CloseListener
{
	void onClose();
	
	Object dispatch(int variable_id, Object... arguments);
}
