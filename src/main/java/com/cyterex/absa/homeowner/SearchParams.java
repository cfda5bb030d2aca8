/*
 * Carries a property search's filter values and offers static helpers reached through request
 * codes. The codes passed to dispatch, fromCursor and invoke are reduced modulo a divisor built
 * from DispatchKey before the switch. Remainder 2 splits a query string or reads a map pin from a
 * cursor, and remainder 1974 returns the toString summary. The panel constructor resets the ranges
 * and flags and marks the panel dirty.
 */
package com.cyterex.absa.homeowner;

import android.database.Cursor;

import com.cyterex.absa.homeowner.search.details.EstateAgentDeatailsFragment;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class SearchParams {
	public String value;
	public String key;
	public String fragment;

	public String query;
	public String path;

	/**
	 * Leaves every field at its initializer, so areaRange stays null and the other ranges keep
	 * their default values.
	 */
	public SearchParams(final EstateAgentDeatailsFragment adapter) {
	}

	public static Object dispatch(int method, Object... args) {
		switch (method % (0xeb67ebb2 ^ DispatchKey.value())) {
		case 2:
			String query = (String) args[0];
			List<String> result = new ArrayList<String>();
			// Returns keys and values in one flat list. For "a=1&b" it yields a, 1, b, null. A
			// trailing '&' adds an empty key with a null value, and a null query throws.
			for (int start = 0; start <= query.length();) {
				int end = query.indexOf('&', start);
				if (end == -1)
					end = query.length();
				int middle = query.indexOf('=', start);
				// An '=' found after the pair's '&' belongs to a later pair, so "a&b=2" first
				// gives a, null.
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

	public String locationText;
	public String location;
	public String saleType;
	public String distance;
	public String minBeds;
	public String buildingType;
	public String listingStatus;
	public String priceFilter;
	public String propertySaleType;

	public SearchFilters.BuildingType selectedBuildingType;

	public String listingStatusFilter;
	public String propertySaleTypeFilter;

	public String soldPriceRange;
	public String soldPriceDistance;
	public String saleRentalDistance;

	public boolean soldPriceEnabled;
	public boolean furnished;
	public boolean rentalEnabled = true;

	public String rentalFurnished = "";

	public IntRange bedRange = new IntRange();
	public IntRange priceRange = new IntRange();
	public IntRange distanceRange = new IntRange();
	public IntRange areaRange;

	// The filter panel's search type ("sale", "rent" or "sold_prices"), the chosen sale type, the
	// ticked listing features, the rental distance and the bathroom range.
	public String searchType;
	public String selectedType;
	public String features;
	public String rentalDistance;
	public IntRange baths = new IntRange();

	/**
	 * The chained assignment sets both the filter and the selected type to ALL.
	 */
	public SearchFilters.BuildingType buildingTypeFilter = selectedBuildingType = SearchFilters.BuildingType.ALL;

	private final Integer unsetValue = -1;

	public SearchParams(PropertySearchFilterPanel panel)
	{
		// bedRange and priceRange get fresh objects, distanceRange keeps its initializer's object,
		// and areaRange is created only here. All four have min and max set to -1.
		bedRange = new IntRange();
		bedRange.min = unsetValue;
		bedRange.max = unsetValue;

		priceRange = new IntRange();
		priceRange.min = unsetValue;
		priceRange.max = unsetValue;

		distanceRange.min = unsetValue;
		distanceRange.max = unsetValue;

		areaRange = new IntRange();
		areaRange.min = unsetValue;
		areaRange.max = unsetValue;

		buildingTypeFilter = selectedBuildingType = SearchFilters.BuildingType.ALL;
		rentalEnabled = true;
		// Changes the caller's panel as a side effect.
		panel.isDirty = true;

		rentalFurnished = "";

	}

	@Override
	public String toString()
	{
		StringBuilder builder = new StringBuilder();
		builder.append("location ").append(locationText);
		builder.append(" buildingType ").append(buildingType);
		builder.append(" distance ").append(distance);
		// The listingStatus label shows listingStatusFilter, not the listingStatus field.
		builder.append(" listingStatus ").append(listingStatusFilter);
		builder.append(" propertySaleTypefilter ").append(propertySaleTypeFilter);
		builder.append(" saleRentalDistance ").append(saleRentalDistance);
		builder.append(" soldPriceDistance ").append(soldPriceDistance);
		builder.append(" rentalFurnished ").append(rentalFurnished);
		return builder.toString();
	}

	// The forms the map screens read a stored pin under: case 2 takes the cursor.
	public static Object fromCursor(int code, Object... args)
	{
		switch (code % (0xeb67ebb2 ^ DispatchKey.value()))
		{
			case 2:
				return fromCursor((Cursor) args[0]);
			default:
				return null;
		}
	}

	public static Object dispatchStatic(int code, Object... args)
	{
		return fromCursor(code, args);
	}

	public static MapPin fromCursor(Cursor cursor)
	{
		int lat1 = Integer.parseInt(cursor.getString(cursor.getColumnIndex("latitude")));
		int long1 = Integer.parseInt(cursor.getString(cursor.getColumnIndex("longitude")));
		String id = cursor.getString(cursor.getColumnIndex("pin_ID"));
		// The columns hold integers scaled by one million, so a stored "-33924868" becomes
		// -33.924868. A null or non-integer value makes Integer.parseInt throw.
		LatLng latLng = new LatLng(lat1 / 1E6, long1 / 1E6);
		MapPin marker = new MapPin(id, latLng);

		marker.title = cursor.getString(cursor.getColumnIndex("title"));
		marker.description = cursor.getString(cursor.getColumnIndex("description"));
		// Pins built here always have inserted set to true.
		marker.inserted = true;
		return marker;
	}

	// Routes a request code to the matching member (named invoke beside the static dispatch)
	public Object invoke(int request, Object... params)
	{
		switch (request % (0xeb67ebb2 ^ DispatchKey.value()))
		{
			case 1974:
				return toString();

			default:
				return null;
		}
	}
}
