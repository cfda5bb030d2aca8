/*
 * Sends a listing lead through WebServiceClient when run on a thread, and separately finds or
 * creates a named row in the search-list content provider. The constructor stores the fragment and
 * listing id, and run() uses them to build the request and judge the reply. Both handle and
 * dispatchStatic reduce the selector modulo a value mixed from SeedProvider.seed() and act only on
 * a matching case. Any other selector returns null.
 */
package com.cyterex.absa.homeowner;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.cyterex.absa.homeowner.search.details.EstateAgentDeatailsFragment;

public class AgentTelFetcher implements Runnable{
	/**
	 * Supplies the activity for the service call and the telephone text view that is read after
	 * the reply comes back.
	 */
	public final EstateAgentDeatailsFragment fragment;
	private String listingId;
	
	public AgentTelFetcher(EstateAgentDeatailsFragment fragmentEntity,String p_ListingId) 
	{
		this.fragment = fragmentEntity;
		this.listingId = p_ListingId;
	}

	// Sends a "ViewAgentTel" lead for the listing
	private Object handle(int selector, Object... args) {
		switch (selector % (0xeb67ebb2 ^ SeedProvider.seed())) {
			case 1615: {
				FragmentActivity activity = fragment.getActivity();
				ServiceCall serviceCall = new ServiceCallBuilder(19, true, activity);
				((Boolean) serviceCall.dispatch(91339, "listing_id", listingId)).booleanValue();
				((Boolean) serviceCall.dispatch(77287, "leadtype", "ViewAgentTel")).booleanValue();
				try {
					String strres = (String) WebServiceClient.callService(229518, fragment.getActivity(), null, (String) serviceCall.dispatch(35132), false);
					// A null reply, the exact timeout message or "Error" (case ignored) counts as
					// a failed call; any other text counts as success.
					Boolean err = strres == null || strres.equalsIgnoreCase("The request has timed out.") || strres.equalsIgnoreCase("Error");
					if (!err) {
						String telephone = fragment.telephoneText.getText().toString();
					} else {
						String telephone = fragment.telephoneText.getText().toString();
					}
				} catch (Exception pEx) {
					// Exceptions from the call are printed and swallowed, so run() returns
					// normally and the caller gets no failure signal.
					pEx.printStackTrace();
				}
				return null;
			}
		}

		return null;
	}
	
	@Override
	public void run() {
		// No arguments are passed; the request is built only from the listing id and fragment
		// stored at construction.
		handle(111689);
	}

	public Object dispatch(int selector, Object... args) {
		return handle(selector, args);
	}

	// Returns the id of the named search list, inserting the list first when it is missing
	public static Object dispatchStatic(int selector, Object... args) {
		switch (selector % (0xeb67ebb2 ^ SeedProvider.seed())) {
			case 2: {
				// Arguments come in the order resolver, list name, Bundle; the Bundle may be null,
				// but a wrong type throws ClassCastException.
				ContentResolver cr = (ContentResolver) args[0];
				String listname = (String) args[1];
				Bundle listdata = (Bundle) args[2];
				int i = (Integer) IdLookup.lookupId(100708, cr, listname);
				// A result of -1 from the lookup means no list with this name exists yet.
				if (i == -1) {
					ContentValues cv = new ContentValues();
					cv.put("list_name", listname);
					if (listdata != null) {
						// Each projection column is copied from the Bundle; a key missing from the
						// Bundle is stored as null.
						for (String k : SearchListColumns.projection) {
							cv.put(k, listdata.getString(k));
						}
					}
					Uri uri = cr.insert(SearchListColumns.contentUriItems, cv);
					// The new id is the second path segment of the returned URI, so a path like
					// /x/42 gives 42; a non-numeric segment throws NumberFormatException.
					i = Integer.parseInt(uri.getPathSegments().get(1));
				}
				return i;
			}
		}
		return null;
	}

	// The names the callers use for dispatchStatic.
	public static Object fetchId(int selector, Object... args) {
		return dispatchStatic(selector, args);
	}

	public static Object fetchAgentTel(int selector, Object... args) {
		return dispatchStatic(selector, args);
	}
}
