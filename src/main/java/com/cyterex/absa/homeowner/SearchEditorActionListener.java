/*
 * Runs a dashboard search when the keyboard's search action fires, and builds error intents from a
 * server reply. buildErrorIntent either copies a JSON error's message, code and disambiguation
 * choices into extras, or picks a fallback message for null, timeout, "Error" or unparsable
 * replies. Each intent it builds is tagged with name error_msg.
 */
package com.cyterex.absa.homeowner;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchEditorActionListener implements TextView.OnEditorActionListener
{
    public final DashboardFragment fragment;
    
    public SearchEditorActionListener(DashboardFragment fragment)
    {
    	this.fragment = fragment;
    }

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
	{
		// Other actions, or a disabled search button, return false so the editor's default
		// handling continues.
		if (actionId == EditorInfo.IME_ACTION_SEARCH && fragment.searchButton.isEnabled())
		{
			// The selected suburb is read through numeric codes and passed to the fragment's
			// search.
			SuburbList list = (SuburbList) OverlayPageListener.getSuburbList(163942);

			String selectedSuburb = (String) list.dispatch(231860);

			DashboardFragment.dispatchSearch(79630, fragment, selectedSuburb);
			return true;
		}
		
		return false;
	}
	
	public static Intent buildErrorIntent(String errorShortMessage, String action, Context context)
	{
		Intent intent = null;
		
		// These three inputs skip JSON parsing and go straight to the fallback.
		boolean error = errorShortMessage == null || errorShortMessage.equalsIgnoreCase("The request has timed out.") || errorShortMessage.equalsIgnoreCase("Error");
		
		if (!error)
		{
			JSONObject json = null;
			
			try
			{
				json = new JSONObject(errorShortMessage);
				
				// The JSON key for the message is a string resource fetched through
				// DelayedWaitRunnable.lookup, as is the error code key below.
				String omsg = (String) DelayedWaitRunnable.lookup(88998, R.string.error_string);
				
				if (json.has(omsg) && !json.isNull(omsg) && !json.get(omsg).equals(""))
				{
					intent = new Intent();
					intent.setAction(action);
					intent.addCategory(Intent.CATEGORY_DEFAULT);
					intent.putExtra("omsg", json.getString(omsg));
					
					String key = (String) DelayedWaitRunnable.lookup(88998, R.string.error_code);
					
					if (json.has(key) && !json.isNull(key))
						intent.putExtra("error_code", json.getString(key));
					
					intent.putExtra("name", "error_msg");
					
					key = "disambiguation";
					
					if (json.has(key) && !json.isNull(key))
					{
						JSONArray array = json.getJSONArray(key);
						
						String[] strs = new String[array.length()];
						
						for (int i = 0; i < array.length(); i++)
							strs[i] = array.getString(i);
						
						intent.putExtra(key, strs);
					}
					
					return intent;
				}
				
				// A response without an error message yields no intent
			}
			catch (JSONException e)
			{
				// Non-JSON text, or a disambiguation value that is not an array, ends here and
				// switches to the fallback, replacing any intent begun above.
				e.printStackTrace();
				error = true;
			}
		}
		
		if (error)
		{
			String messageToShow;
			
			// No network takes priority over the given text, so a timeout while offline still
			// reports the missing connection; e.g. "<html>" while connected fails parsing and
			// yields "No response from server".
			if (!NetworkUtils.isConnected(context))
				messageToShow = "No network connection found";
			else if (errorShortMessage != null && errorShortMessage.equalsIgnoreCase("The request has timed out."))
				messageToShow = "The request has timed out.";
			else if (errorShortMessage != null && errorShortMessage.equalsIgnoreCase("Error"))
				messageToShow = errorShortMessage;
			else
				messageToShow = "No response from server";

			intent = new Intent();
			intent.setAction(action);
			intent.addCategory(Intent.CATEGORY_DEFAULT);
			intent.putExtra("omsg", messageToShow);
			intent.putExtra("name", "error_msg");
		}
		
		return intent;
	}

	// Routes a request code to the matching member
	public Object dispatch(int request, Object... params)
	{
		switch (request % (0xeb67ebb2 ^ DispatchKey.value()))
		{
			case 1231:
				return onEditorAction((TextView) params[0], (Integer) params[1], (KeyEvent) params[2]);

			default:
				return null;
		}
	}
}
