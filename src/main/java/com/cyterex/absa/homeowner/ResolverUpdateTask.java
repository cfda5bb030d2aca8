/*
 * Background task that looks up an agent value through AgentDetails and writes it into one column
 * of the content-provider rows at a URI. The constructor captures every input, doInBackground does
 * the lookup and update off the main thread, and onPostExecute does nothing. A static helper
 * separately sends a fixed terms-and-conditions page view to AnalyticsTracker.
 */
package com.cyterex.absa.homeowner;

import android.content.ContentValues;
import android.net.Uri;
import android.os.AsyncTask;

import java.util.HashMap;

public class ResolverUpdateTask extends AsyncTask {
	public final AgentDetails agentDetails;
	public final String agentId;
	public final Uri uri;
	public final String column;
	public final String idColumn;
	public final String fallback;

	public ResolverUpdateTask(AgentDetails agentDetails, String agentId, Uri uri, String column, String idColumn, String fallback) {
		this.agentDetails = agentDetails;
		this.agentId = agentId;
		this.uri = uri;
		this.column = column;
		this.idColumn = idColumn;
		this.fallback = fallback;
	}

	// Reports the terms and conditions page view to analytics.
	public static void trackTermsAndConditions(String pageName) {
		HashMap map = new HashMap<>();
		map.put("absa.pages", "terms and conditions");
		map.put("absa.sitesection", "app start up");
		map.put("absa.custompages", "1");
		AnalyticsTracker.trackState(pageName, map);
	}

	@Override
	public Object doInBackground(Object... voids) {
		ContentValues contentValues = new ContentValues();

		// The getAgent result, obtained with the fallback and false, becomes the column's new
		// value.
		contentValues.put(column, agentDetails.getAgent(agentId, fallback, false));

		// agentId is bound to the single ? placeholder, so only rows whose idColumn equals it are
		// changed; the updated-row count is ignored.
		agentDetails.context.getContentResolver().update(uri, contentValues, idColumn + "=?", new String[] {agentId});

		return null;
	}

	@Override
	public void onPostExecute(Object o) {

	}
}
