package com.cyterex.absa.homeowner;

import android.database.Cursor;

import com.google.android.gms.maps.model.LatLng;

public class SearchParams
{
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

	public SearchFilters.BuildingType buildingTypeFilter = selectedBuildingType = SearchFilters.BuildingType.ALL;

	private final Integer unsetValue = -1;

	public SearchParams(PropertySearchFilterPanel panel)
	{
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
		builder.append(" listingStatus ").append(listingStatusFilter);
		builder.append(" propertySaleTypefilter ").append(propertySaleTypeFilter);
		builder.append(" saleRentalDistance ").append(saleRentalDistance);
		builder.append(" soldPriceDistance ").append(soldPriceDistance);
		builder.append(" rentalFurnished ").append(rentalFurnished);
		return builder.toString();
	}

	public static MapPin fromCursor(Cursor cursor)
	{
		int lat1 = Integer.parseInt(cursor.getString(cursor.getColumnIndex("latitude")));
		int long1 = Integer.parseInt(cursor.getString(cursor.getColumnIndex("longitude")));
		String id = cursor.getString(cursor.getColumnIndex("pin_ID"));
		LatLng latLng = new LatLng(lat1 / 1E6, long1 / 1E6);
		MapPin marker = new MapPin(id, latLng);

		marker.title = cursor.getString(cursor.getColumnIndex("title"));
		marker.description = cursor.getString(cursor.getColumnIndex("description"));
		marker.visible = true;
		return marker;
	}

	// Routes a request code to the matching member
	public Object dispatch(int request, Object... params)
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
