/*
 * Opens the advisor listing screen when a view is clicked, launching it from the activity that
 * hosts the given fragment so that screen can send back a result.
 */
package com.cyterex.absa.homeowner;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.cyterex.absa.homeowner.advisors.AdvisorListingActivity;

public class AdvisorClickListener implements View.OnClickListener
{
    public final Fragment fragment;
    
    public AdvisorClickListener(Fragment fragment)
    {
    	this.fragment = fragment;
    }

	@Override
	public void onClick(View v)
	{
		Activity activity = fragment.getActivity();
        
        Intent intent = new Intent(activity, AdvisorListingActivity.class);
        
        // Started from the activity rather than the fragment, so the result for request code 101
        // arrives in the activity's onActivityResult.
        activity.startActivityForResult(intent, 101);
	}

	// Routes a request code to the matching member
	public Object dispatch(int request, Object... params)
	{
		switch (request % (0xeb67ebb2 ^ DispatchKey.value()))
		{
			case 1180:
				onClick((View) params[0]);
				return null;

			default:
				return null;
		}
	}
}
