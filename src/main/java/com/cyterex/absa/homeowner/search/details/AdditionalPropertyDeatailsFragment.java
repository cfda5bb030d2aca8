/*
 * Shows a property's additional details as a list. dispatchInternal runs lifecycle work and helper
 * calls, choosing a case by an operation code taken modulo a seed-derived value; dispatchStatic
 * does the same for load and teardown. View setup starts an AdditionalDetailsLoadTask. The load
 * path fetches JSON for propertyId, parses it into DetailsCategory objects, replaces that
 * listing's rows in the PropertyDetailsContract provider, queries them back and builds an
 * AdditionalDetailsAdapter of the non-empty values. When the load fails it returns the string
 * "error_msg" or "network_error" instead of an adapter.
 */
package com.cyterex.absa.homeowner.search.details;

import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.cyterex.absa.homeowner.AbstractDispatchBase;
import com.cyterex.absa.homeowner.AdditionalDetailsAdapter;
import com.cyterex.absa.homeowner.AdditionalDetailsLoadTask;
import com.cyterex.absa.homeowner.AdditionalPropertyData;
import com.cyterex.absa.homeowner.ApiUrlBuilder;
import com.cyterex.absa.homeowner.BaseFragment;
import com.cyterex.absa.homeowner.MonthlyExpensesSaveListener;
import com.cyterex.absa.homeowner.HomeownerHelper;
import com.cyterex.absa.homeowner.DatabaseLock;
import com.cyterex.absa.homeowner.DetailsCategory;
import com.cyterex.absa.homeowner.NetworkUtils;
import com.cyterex.absa.homeowner.PropertyDetailsContract;
import com.cyterex.absa.homeowner.R;
import com.cyterex.absa.homeowner.SeedProvider;
import com.cyterex.absa.homeowner.WebServiceClient;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdditionalPropertyDeatailsFragment extends BaseFragment  {
	/**
	 * propertyId comes from the "property_id" argument and keys every request, delete and query;
	 * propertyAddress comes from the optional "property_addr" argument and becomes the title.
	 */
	private String propertyAddress, propertyId;
	public ListView itemList;
	private TextView titleText;
	/**
	 * Holds the URL builder created by the most recent load.
	 */
	private AbstractDispatchBase serviceCall;
	/**
	 * Teardown dismisses this dialog only while it is showing.
	 */
	public ProgressDialog progressDialog;
	private CardView locationCard;

	/**
	 * Set each time the view is created so that teardown can cancel the running load.
	 */
	public AdditionalDetailsLoadTask detailsTask;

	@SuppressWarnings("unchecked")
	private Object dispatchInternal(int callingMethod, Object... args) {
		Object result = null;
		// calls are routed by their operation code reduced with the runtime seed
		int reduced = callingMethod % (0xeb67ebb2 ^ SeedProvider.getSeed());
		switch (reduced) {
			case 1:
				result = buildDetailsAdapter((Cursor) args[0]);
				break;
			case 2:
				result = isStringNullOrEmpty((String) args[0]);
				break;
			case 5:
				result = toStringArray((JSONArray) args[0]);
				break;
			case 6:
				result = insertAdditionalDetailsInDB((ArrayList<DetailsCategory>) args[0], (String) args[1]);
				break;
			case 12:
				result = parseJsonResponse((String) args[0]);
				break;
			case 82:
				super.onCreate((Bundle) args[0]);
				// getArguments() must be non-null here; a missing "property_id" leaves propertyId
				// null.
				propertyId = getArguments().getString("property_id");
				break;
			case 86: {
				LayoutInflater inflater = (LayoutInflater) args[0];
				ViewGroup container = (ViewGroup) args[1];
				View view = inflater.inflate(R.layout.additional_details_screen, container, false);
				result = view;
				// Without "property_addr", propertyAddress keeps its earlier value, which is null
				// on first creation, and the title text shows that value.
				if (getArguments().containsKey("property_addr")) {
					propertyAddress = getArguments().getString("property_addr");
				}
				itemList = (ListView) view.findViewById(R.id.property_details_item_list);
				(titleText = (TextView) view.findViewById(R.id.title_text)).setText(propertyAddress);
				(detailsTask = new AdditionalDetailsLoadTask(this, null)).execute();
				CardView cardView = (CardView) view.findViewById(R.id.propertyLocationLayout);
				locationCard = cardView;
				// On API 21 and above both elevations use the margin_value_5 dimension; the break
				// leaves the switch so the zero-elevation fallback below does not overwrite them.
				if (Build.VERSION.SDK_INT >= 21) {
					cardView.setCardElevation(getResources().getDimension(R.dimen.margin_value_5));
					locationCard.setMaxCardElevation(getResources().getDimension(R.dimen.margin_value_5));
					break;
				}
				cardView.setCardElevation(0.0F);
				locationCard.setMaxCardElevation(0.0F);
				break;
			}
			case 89:
				super.onDestroyView();
				break;
			case 102:
				super.onResume();
				break;
			default:
				// Unmatched codes go to BaseFragment.dispatch with the reduced value, not the
				// original code.
				return super.dispatch(reduced, args);
		}
		return result;
	}

	/**
	 * Reduces the code with the same seed as dispatchInternal, but unmatched codes return null
	 * here and are not passed to a superclass.
	 */
	public static Object dispatchStatic(int callingMethod, Object... args) {
		Object result = null;
		switch (callingMethod % (0xeb67ebb2 ^ SeedProvider.getSeed())) {
			case 9:
				result = loadAdditionalDetails((AdditionalPropertyDeatailsFragment) args[0]);
				break;
			case 11: {
				AdditionalPropertyDeatailsFragment fragment = (AdditionalPropertyDeatailsFragment) args[0];
				ProgressDialog dialog = fragment.progressDialog;
				// Both fields are null-checked, so this case runs before a dialog or task exists;
				// the task is cancelled with interruption allowed.
				if (dialog != null && dialog.isShowing()) {
					fragment.progressDialog.dismiss();
				}
				AsyncTask task = fragment.detailsTask;
				if (task != null) {
					task.cancel(true);
				}
				break;
			}
			default:
				return null;
		}
		return result;
	}

	/**
	 * Each lifecycle override forwards its arguments to dispatchInternal under a fixed code, and
	 * the seed decides which case handles it.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		dispatchInternal(178074, savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		return (View) dispatchInternal(30532, inflater, container, savedInstanceState);
	}

	@Override
	public void onDestroyView() {
		dispatchInternal(14141);
	}

	@Override
	public void onResume() {
		dispatchInternal(199172);
	}

	/**
	 * Public entry through which this class and other code reach the private cases.
	 */
	@Override
	public Object dispatch(int callingMethod, Object... args) {
		return dispatchInternal(callingMethod, args);
	}

	/**
	 * Fetches the details from the server, stores them and returns an adapter,
	 * or "error_msg" / "network_error" when that fails.
	 */
	private static Object loadAdditionalDetails(AdditionalPropertyDeatailsFragment fragment) {
		FragmentActivity activity = fragment.getActivity();
		// A detached fragment has no activity, so the load returns null and makes no request.
		if (activity == null) {
			return null;
		}
		((Boolean) (fragment.serviceCall = new ApiUrlBuilder(11, true, activity))
				.dispatch(16395, "listing_id", fragment.propertyId)).booleanValue();
		// The URL is read only after the builder has been given listing_id, so it includes the
		// property id.
		String url = (String) fragment.serviceCall.dispatch(39816);
		Context applicationContext = activity.getApplicationContext();
		String response = (String) WebServiceClient.dispatch(229518, applicationContext, null, url, false);
		// The string comparisons ignore case, so "error" or "ERROR" also count as a failed
		// request.
		boolean requestFailed = response == null
				|| response.equalsIgnoreCase("The request has timed out.")
				|| response.equalsIgnoreCase("Error");
		// Stays true when the request failed, when the body is not valid JSON (the exception is
		// caught), or when error_string is present and non-empty.
		boolean hasError = true;
		if (!requestFailed) {
			try {
				JSONObject object = new JSONObject(response);
				// a non-empty error_string means the server rejected the request
				if (!(object.has("error_string") && !object.get("error_string").equals(""))) {
					hasError = false;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		if (!hasError) {
			Cursor cursor = null;
			try {
				// Parses and stores the response; if that fails, the load returns "error_msg"
				// without querying.
				if (!(Boolean) fragment.dispatchInternal(25774, response)) {
					return "error_msg";
				}
				ContentResolver contentResolver = fragment.getActivity().getContentResolver();
				String propertyId = fragment.propertyId;
				// The query runs inside the DatabaseLock.class monitor, so it is serialised with
				// other code that synchronizes on that class.
				synchronized (DatabaseLock.class) {
					cursor = contentResolver.query(PropertyDetailsContract.CONTENT_URI, null, "listing_id=?",
							new String[]{ String.valueOf(propertyId) }, null);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			// If the query throws, cursor stays null and buildDetailsAdapter returns null for it,
			// so the load result is then null.
			return (AdditionalDetailsAdapter) fragment.dispatch(63235, cursor);
		}
		// For example, with the network up, a null response gives "error_msg", but the timeout
		// message gives "network_error"; with no network every failure gives "network_error".
		if (NetworkUtils.isNetworkAvailable(fragment.activity)
				&& (response == null || !response.equalsIgnoreCase("The request has timed out."))) {
			return "error_msg";
		}
		return "network_error";
	}

	/**
	 * Reads every row into a map keyed "category_item", then picks values in the order of
	 * prop_details_keys_array and labels them from prop_details_names_array. names must not be
	 * longer than keys, because both arrays share index i.
	 */
	private AdditionalDetailsAdapter buildDetailsAdapter(Cursor cursor) {
		if (cursor == null) {
			return null;
		}
		HashMap<String, String> detailsMap = new HashMap<String, String>();
		try {
		while (cursor.moveToNext()) {
			String categoryName = cursor.getString(cursor.getColumnIndex("details_category_name"));
			String itemName = cursor.getString(cursor.getColumnIndex("details_item_name"));
			String itemValue = cursor.getString(cursor.getColumnIndex("details_item_value"));
			// The stored count decides the path: a count of 1 may be reformatted as a date, and
			// any other count is split on "**".
			if (cursor.getInt(cursor.getColumnIndex("details_item_value_count")) == 1) {
				if (getResources().getString(R.string.add_details_item_occupationdate).equals(itemName)) {
					try {
						// lets the checked ParseException of the date conversion be caught
						if (false) {
							throw (ParseException) null;
						}
						// Only the item whose name matches the occupation-date resource text is
						// reformatted; ParseException is logged and the raw value is kept.
						itemValue = HomeownerHelper.getLegalFormatDate(itemValue);
					} catch (ParseException e) {
						e.printStackTrace();
					}
				}
				// The on-show start and end values are converted only when non-null; they match
				// the item labels written by parseJsonResponse.
				if ((getResources().getString(R.string.add_details_item_onshowstart).equals(itemName)
						|| getResources().getString(R.string.add_details_item_onshowend).equals(itemName))
						&& itemValue != null) {
					try {
						if (false) {
							throw (ParseException) null;
						}
						itemValue = HomeownerHelper.getDate(itemValue, true);
					} catch (ParseException e) {
						e.printStackTrace();
					}
				}
				// For example, category "General" and item "Bedrooms" give key "General_Bedrooms";
				// a later row with the same key overwrites the earlier one.
				detailsMap.put(categoryName + "_" + itemName, itemValue);
				continue;
			}
			// multiple values are stored joined by "**"; only the first is shown
			String[] itemValues = itemValue.split(Pattern.quote("**"));
			// For example, "Pool**Garden" with a count of 2 stores "Pool".
			detailsMap.put(categoryName + "_" + itemName, itemValues[0]);
		}
		} finally {
		// The cursor is closed after the rows are read, or when reading them fails.
		cursor.close();
		}
		// The two arrays are parallel: keys[i] selects the value shown beside names[i].
		String[] keys = getResources().getStringArray(R.array.prop_details_keys_array);
		String[] names = getResources().getStringArray(R.array.prop_details_names_array);
		String[] values = new String[keys.length];
		for (int i = 0; i < keys.length; i++) {
			values[i] = detailsMap.get(keys[i]);
		}
		ArrayList<String> shownNames = new ArrayList<String>();
		ArrayList<String> shownValues = new ArrayList<String>();
		for (int i = 0; i < names.length; i++) {
			// Null or empty values drop both the name and the value, so the two lists stay
			// aligned.
			if (!(Boolean) dispatch(30448, values[i])) {
				shownNames.add(names[i]);
				shownValues.add(values[i]);
			}
		}
		return new AdditionalDetailsAdapter(this, shownNames, shownValues);
	}

	private boolean isStringNullOrEmpty(String str) {
		boolean result = false;
		// Comparing with "" ignoring case matches only the empty string, so whitespace-only values
		// still count as present.
		if (str == null || str.equalsIgnoreCase("")) {
			result = true;
		}
		return result;
	}

	private String[] toStringArray(JSONArray array) {
		// A null array gives null; an element that getString rejects is logged and its slot stays
		// null.
		if (array != null) {
			String[] strings = new String[array.length()];
			int length = array.length();
			for (int i = 0; i < length; i++) {
				try {
					strings[i] = array.getString(i);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			return strings;
		}
		return null;
	}

	/**
	 * Returns false on any JSONException, and then nothing is stored; it returns true once the
	 * store call has run, whatever that call returned.
	 */
	private boolean parseJsonResponse(String jsonString) {
		boolean result = false;
		try {
			ArrayList<DetailsCategory> detail_category_list = new ArrayList<DetailsCategory>();
			JSONObject all = new JSONObject(jsonString);
			// JSON keys come from string resources; a missing category array throws and makes the
			// result false.
			JSONArray category_array = all.getJSONArray(getActivity()
					.getString(R.string.add_details_cat));

			for (int i = 0; i < category_array.length(); ++i) {
				DetailsCategory addtl_details_category = new DetailsCategory(this);
				JSONObject main_obj = category_array.getJSONObject(i);
				// Every category must have a name, otherwise a JSONException aborts the whole
				// parse.
				addtl_details_category.label = main_obj.getString(getActivity()
						.getString(R.string.add_details_category_name));

				if (main_obj.has(getActivity().getString(R.string.add_details_category_items))) {
					JSONArray details_items_array = main_obj
							.getJSONArray(getActivity().getString(R.string.add_details_category_items));

					for (int j = 0; j < details_items_array.length(); ++j) {
						// An item is added even if it has no name or values; its label and strings
						// then keep their defaults.
						AdditionalPropertyData addtl_data_item = new AdditionalPropertyData(this);

						JSONObject item_json = details_items_array.getJSONObject(j);
						if (item_json != null) {
							if (item_json.has(getActivity().getString(R.string.add_details_item_name))) {
								addtl_data_item.label = item_json.getString(getActivity()
										.getString(R.string.add_details_item_name));
							}

							if (item_json.has(getActivity().getString(R.string.add_details_item_values))) {
								JSONArray item_values = item_json
										.getJSONArray(getActivity().getString(R.string.add_details_item_values));
								// An empty values array leaves the strings unset.
								if (item_values.length() > 0) {
									addtl_data_item.strings = (String[]) dispatch(114763, item_values);
								}
							}

							if (item_json.has(getActivity().getString(R.string.add_details_item_feature_items))){
								/*Feature items are read but not stored*/
								item_json.getJSONArray(
										getActivity().getString(R.string.add_details_item_feature_items));
							}
						}

						addtl_details_category.items.add(addtl_data_item);
					}
				}
				detail_category_list.add(addtl_details_category);
			}

			// The on-show category is added only when the flag is true and both start and end are
			// present. Its item labels are the resource key texts, which is what lets
			// buildDetailsAdapter recognise them as dates.
			JSONObject onshow_details = new JSONObject(jsonString);
			/**
			 * Add the on-show start and end as their own category. Add only if the
			 * Onshow is true
			 */
			if (onshow_details.has(getActivity().getString(R.string.add_details_item_onshow))) {
				boolean onshow = onshow_details.getBoolean(getActivity()
						.getString(R.string.add_details_item_onshow));
				if (onshow) {
					String listing_onshow_start_key = getActivity().getString(
							R.string.add_details_item_onshowstart);
					String listing_onshow_end_key = getActivity().getString(
							R.string.add_details_item_onshowend);

					if (onshow_details.has(listing_onshow_start_key)
							&& onshow_details.has(listing_onshow_end_key)) {
						String listingOnshowStartVal = new JSONObject(jsonString).getString(listing_onshow_start_key);
						String listingOnshowEndVal = new JSONObject(jsonString).getString(listing_onshow_end_key);

						DetailsCategory addtl_details_category = new DetailsCategory(this);
						addtl_details_category.label = "Onshow";

						// Builds exactly two items, start then end, each holding a single value.
						for (int i = 0; i < 2; i++) {
							AdditionalPropertyData addtl_data_item = new AdditionalPropertyData(this);
							if (i == 0) {
								addtl_data_item.label = listing_onshow_start_key;
								addtl_data_item.strings = new String[] {listingOnshowStartVal};
							} else {
								addtl_data_item.label = listing_onshow_end_key;
								addtl_data_item.strings = new String[] {listingOnshowEndVal};
							}
							addtl_details_category.items.add(addtl_data_item);
						}
						detail_category_list.add(addtl_details_category);
					}
				}
			}

			((Boolean) dispatch(126474, detail_category_list, propertyId)).booleanValue();

			// Reached only after the store call has run without a JSONException.
			result = true;
		} catch (JSONException e) {
			e.printStackTrace();
			result = false;
		}

		return result;
	}

	private boolean insertAdditionalDetailsInDB(ArrayList<DetailsCategory> addtl_details_category, String property_id) {
		// A null or empty list returns false before anything is deleted, so the listing's existing
		// rows are kept.
		if (addtl_details_category != null && addtl_details_category.size() > 0) {
			boolean result = false;

			try {

				ContentResolver contentResolver = getActivity().getContentResolver();

				List<ContentValues> bulkContentValuesList = new ArrayList<ContentValues>();

				// Old rows for this listing are deleted before the insert, so a reload replaces
				// them instead of adding duplicates; if a later step throws, the rows stay deleted
				// and the method returns false.
				contentResolver.delete(
						PropertyDetailsContract.CONTENT_URI,
						"listing_id=?",
						new String[]{ property_id });

				for(DetailsCategory category : addtl_details_category) {
					if (category.items != null) {
						for (AdditionalPropertyData item : category.items) {
							ContentValues values = new ContentValues();
							MonthlyExpensesSaveListener.put(11712, values, "listing_id", property_id);
							MonthlyExpensesSaveListener.put(11712, values, "details_category_name", category.label);
							MonthlyExpensesSaveListener.put(11712, values, "details_item_name", item.label);

							String[] item_values = item.strings;
							StringBuffer value_string_buffer = new StringBuffer();

							// Values are joined with "**": ["a","b","c"] gives "a**b**c", and null
							// or empty strings give "".
							if (item_values != null
									&& item_values.length > 0) {
								value_string_buffer.append(item_values[0]);
								for (int index = 1; index < item_values.length; ++index) {
									value_string_buffer.append("**");
									value_string_buffer.append(item_values[index]);
								}
							}

							MonthlyExpensesSaveListener.put(11712, values, "details_item_value", value_string_buffer.toString());

							// The count is stored as text; buildDetailsAdapter reads it with
							// getInt to choose between single-value and split handling.
							MonthlyExpensesSaveListener.put(11712, values, "details_item_value_count",
									"" + ((Integer) item.dispatch(124128)).intValue());

							String feature_item_data = (String) item.dispatch(196729);

							MonthlyExpensesSaveListener.put(11712, values, "feature_item", feature_item_data);

							bulkContentValuesList.add(values);
						}
					}
				}

				/**
				 * Do a bulk insert for the content values
				 */
				contentResolver.bulkInsert(PropertyDetailsContract.CONTENT_URI,
						bulkContentValuesList.toArray(new ContentValues[bulkContentValuesList.size()]));
				result = true;
			} catch (Exception e) {
				result = false;
				e.printStackTrace();
			}

			return result;
		}
		return false;
	}
}
