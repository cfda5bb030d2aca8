/*
 * Reports a telephone-contact lead for a listing in the background. doInBackground passes the task
 * parameters to dispatch, which builds an API URL from the listing id and a lead type, calls the
 * web service and returns whether the response counts as success. The Context is held only weakly,
 * so once it has been collected the call is skipped and false is returned.
 */
package com.cyterex.absa.homeowner;

import android.content.Context;
import android.os.AsyncTask;

import com.cyterex.absa.homeowner.search.details.PropertyDetailsFragment;

import java.lang.ref.WeakReference;

public class AgentContactTask extends AsyncTask {
	public final WeakReference<Context> contextRef;

	public AgentContactTask(Context context) {
		contextRef = new WeakReference<>(context);
	}

	@Override
	public Object doInBackground(Object[] params) {
		return dispatch(217808, new Object[]{params});
	}

	public Object dispatch(int i, Object... args) {
		switch (i % (0xeb67ebb2 ^ SeedProvider.getSeed())) {
		case 2:
			// execute(...) on the raw task hands the id over as an Object[]
			String[] arg0 = java.util.Arrays.copyOf((Object[]) args[0], ((Object[]) args[0]).length, String[].class);
			Context context = contextRef.get();
			boolean result = false;
			if (context != null) {
				ApiUrlBuilder aPIUrlBuilder = new ApiUrlBuilder(19, true, context);
				((Boolean) aPIUrlBuilder.dispatch(133495, "listing_id", arg0[0])).booleanValue();
				((Boolean) aPIUrlBuilder.dispatch(140521, "leadtype", "ViewAgentTel")).booleanValue();
				String apiUrl = (String) aPIUrlBuilder.dispatch(49184);
				try {
					String fReponse = (String) WebServiceClient.callService(229518, context, null, apiUrl, false);
					// Success needs a non-null response that is neither the timeout message nor
					// "Error", compared ignoring case; any other reply gives false.
					result = fReponse != null && !fReponse.equalsIgnoreCase("The request has timed out.") && !fReponse.equalsIgnoreCase("Error");
					String logTag = PropertyDetailsFragment.TAG;
					if (result) {
						context.getString(R.string.text_agent_telephone_contact_success);
					} else {
						context.getString(R.string.text_agent_telephone_contact_error);
					}
				} catch (Exception e) {
					String logTag = PropertyDetailsFragment.TAG;
				}
			}
			return result;
		}
		// An id whose remainder matches no case gets null instead of a Boolean.
		return null;
	}
}
