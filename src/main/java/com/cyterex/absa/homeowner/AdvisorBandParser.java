/*
 * Turns a JSON object's array of ranges into a list of ConnectivityChecker pairs, and passes a
 * MortgageAdvisors response on to the owning HomeLoanAdvisorActivity. The static parseBands needs
 * no instance. The dispatch method that Dispatchable8 requires reaches only the advisor callback.
 */
package com.cyterex.absa.homeowner;

import android.content.Context;

import com.cyterex.absa.homeowner.home_loan_advisor.HomeLoanAdvisorActivity;
import com.cyterex.absa.homeowner.service.MortgageAdvisors;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AdvisorBandParser implements Dispatchable8
{
	private final HomeLoanAdvisorActivity activity;

	public AdvisorBandParser(HomeLoanAdvisorActivity activity)
	{
		this.activity = activity;
	}

	/**
	 * Returns null when the id selects no case or when a JSONException is thrown. A missing range
	 * key makes getJSONArray throw, so that case also returns null. A null jsonObject gives an
	 * empty list instead.
	 */
	public static Object parseBands(final int __method_id, final Object... args) {
		// The case is the id taken modulo a key-derived divisor.
		switch (__method_id % (0xeb67ebb2 ^ DispatchKey.seed())) {
			case 2:
				Context context = (Context) args[0];
				JSONObject jsonObject = (JSONObject) args[1];
				ArrayList<ConnectivityChecker> bands = null;

				try
				{
					JSONArray mBandsJSONArray = null;

					if (jsonObject != null)
					{
						mBandsJSONArray = jsonObject.getJSONArray(context.getString(R.string.range_key));
					}

					int bandIdx = 0;
					ArrayList<ConnectivityChecker> parsedBands = new ArrayList<>();

					if (mBandsJSONArray != null)
					{
						while (bandIdx < mBandsJSONArray.length())
						{
							String valueKey = (String) DelayedWaitRunnable.resolveKey(88998, R.string.value_key);
							JSONObject newBand = mBandsJSONArray.getJSONObject(bandIdx);
							// Each field falls back to 0 when absent. For example, an entry
							// holding only the band key with 250000 becomes
							// ConnectivityChecker(250000, 0), because the band value is passed
							// first and the value-key value second.
							long currentMax = newBand.has(valueKey) ? newBand.getLong(valueKey) : 0;
							String bandKey = (String) DelayedWaitRunnable.resolveKey(88998, R.string.band_key);
							long currentMin = newBand.has(bandKey) ? newBand.getLong(bandKey) : 0;
							parsedBands.add(new ConnectivityChecker(currentMin, currentMax));

							bandIdx++;
						}
					}
					// The list is assigned only after every entry has parsed, so an error partway
					// through returns null rather than a partial list.
					bands = parsedBands;
				}
				catch (JSONException e)
				{
					e.printStackTrace();
				}
				return bands;
		}
		return null;
	}

	private Object dispatchAdvisors(final int __method_id, final Object... args) {
		switch (__method_id % (0xeb67ebb2 ^ DispatchKey.seed())) {
			// After the callback the switch ends and null is returned. Any id that maps to another
			// case does nothing.
			case 2268:
				MortgageAdvisors responseObject = (MortgageAdvisors)args[0];

				activity.onMortgageAdvisors(responseObject);
		}

		return null;
	}

	@Override
	public Object dispatch(int __method_id, Object... args) {
		return dispatchAdvisors(__method_id, args);
	}
}
