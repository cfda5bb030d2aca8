/*
 * A ContentObserver whose onChange boxes the flag and sends it to an internal handler. When the
 * computed case is 3, the handler passes the flag on to the base onChange. The constructor ignores
 * its fragment argument.
 */
package com.cyterex.absa.homeowner;

import android.database.ContentObserver;

import com.cyterex.absa.homeowner.search.details.ContactAgentFragment;

public class ContactAgentObserver extends ContentObserver {
	
	public ContactAgentObserver(ContactAgentFragment contactAgentFragment)
	{
		// A null Handler is passed to the base class, so no Handler is attached.
		super(null);
	}
	
	public static void executeDefaultTask() {
		// Each call starts a new LoadTextTask, unrelated to any observer instance.
		LoadTextTask task = new LoadTextTask();
		task.execute();
	}
	
	private Object handle(int id, Object... args)
	{
		switch (id % (0xeb67ebb2 ^ SeedProvider.currentSeed()))
		{
			case 3:
				// args[0] must be a Boolean, or the cast throws ClassCastException.
				super.onChange(((Boolean) args[0]).booleanValue());
				return null;
		}
		
		return null;
	}
	
	@Override
	public void onChange(boolean selfChange)
	{
		handle(9371, selfChange);
	}
	
	public Object dispatch(int id, Object... args) {
		return handle(id, args);
	}
}
