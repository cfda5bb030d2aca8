/*
 * Reacts to content change notifications by asking the agent-details fragment's activity to run an
 * AgentLogoLoader on the UI thread. onChange and dispatch both reach handle, which reduces its key
 * by a modulus computed at runtime.
 */
package com.cyterex.absa.homeowner;

import android.database.ContentObserver;

import com.cyterex.absa.homeowner.search.details.EstateAgentDeatailsFragment;

public class AgentDetailsObserver extends ContentObserver
{
	public final EstateAgentDeatailsFragment fragment;

	public AgentDetailsObserver(EstateAgentDeatailsFragment fragment)
	{
		// A null Handler means onChange runs on whichever thread sends the notification, which is
		// why the work below is posted to the UI thread.
		super(null);
		this.fragment = fragment;
	}

	@Override
	public void onChange(boolean selfChange)
	{
		handle(210782, new Object[] { Boolean.valueOf(selfChange) });
	}

	public Object dispatch(int key, Object... args)
	{
		return handle(key, args);
	}

	private Object handle(int key, Object... args)
	{
		switch (key % (SeedProvider.seed() ^ 0xEB67EBB2))
		{
		
		case 2:
			super.onChange(((Boolean)args[0]).booleanValue());
			EstateAgentDeatailsFragment target = this.fragment;
			// A detached fragment returns null from getActivity(); the resulting
			// NullPointerException is caught here and only printed.
			try
			{
				target.getActivity().runOnUiThread(new AgentLogoLoader(target));
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		return null;
	}
}
