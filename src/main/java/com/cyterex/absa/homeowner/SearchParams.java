package com.cyterex.absa.homeowner;

import com.cyterex.absa.homeowner.search.details.EstateAgentDeatailsFragment;

import java.util.ArrayList;
import java.util.List;

public class SearchParams {
	public String value;
	public String key;
	public String fragment;

	public String query;
	public String path;

	public SearchParams(final EstateAgentDeatailsFragment adapter) {
	}

	public static Object dispatch(int method, Object... args) {
		switch (method % (0xeb67ebb2 ^ DispatchKey.value())) {
		case 2:
			String query = (String) args[0];
			List<String> result = new ArrayList<String>();
			for (int start = 0; start <= query.length();) {
				int end = query.indexOf('&', start);
				if (end == -1)
					end = query.length();
				int middle = query.indexOf('=', start);
				if (middle != -1 && middle <= end) {
					result.add(query.substring(start, middle));
					result.add(query.substring(middle + 1, end));
				} else {
					result.add(query.substring(start, end));
					result.add(null);
				}
				start = end + 1;
			}
			return result;
		}

		return null;
	}
}
