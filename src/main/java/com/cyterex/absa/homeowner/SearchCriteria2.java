/*
 * Holds one property search's criteria as public strings, flags and integer ranges. The
 * no-argument constructor runs dispatch, whose reset case sets the range bounds to -1, selects all
 * building types and sets showAll and initialized. The keyword constructor does the same and then
 * stores the keyword. toString also goes through dispatch and lists the location and filter
 * strings.
 */
package com.cyterex.absa.homeowner;

public class SearchCriteria2 {
	public SearchFilters.BuildingType buildingTypeFilter = SearchFilters.BuildingType.ALL;

	public String location;
	public String keyword;
	public String buildingType;
	public String distance;
	public String listingStatus;
	public String sortOrder;
	public String bedroomsText;
	public String saleRentalDistance;
	public String soldPriceDistance;
	public String bathrooms;
	public String saleFilter;
	public String propertySaleType;
	public String rentalType;
	public String rentalFurnished;
	public int minBedrooms;
	public int maxBedrooms;
	public boolean showAll;
	public boolean initialized;
	// Filter values the filter, sort and save screens exchange through the search fragment.
	public String saleType;
	public String defaultLocation;
	public String appliedLocation;
	public String minPrice;
	public String maxPrice;
	public String maxSize;
	public String furnished;
	public String sortField;
	public String parking;
	public String features;
	public String minPriceRange;
	public String priceFilter;
	public String propertyFilter;
	public String bedroomFilter;
	public String status;
	public boolean includeSold;
	public boolean ascending = true;
	public IntRange bathroomRange = new IntRange();
	public IntRange rentPriceRange = new IntRange();
	public IntRange salePriceRange = new IntRange();
	

	/**
	 * -1 marks a range bound that has not been chosen.
	 */
	private final Integer unsetValue = -1;
	public IntRange priceRange = new IntRange();
	public IntRange maxPriceRange = new IntRange();
	public IntRange sizeRange = new IntRange();
	/**
	 * Has no initializer, so it stays null until the reset case creates it.
	 */
	public IntRange bedroomRange;
	
	public SearchCriteria2() {
		dispatch(98365);
	}
	
	public SearchCriteria2(final String pKeyword) {
		this();
		this.keyword = pKeyword;
	}

	@Override
	public String toString() {
		return (String) dispatch(1974);
	}

	public Object dispatch(int i, Object... args) {
		switch (i % (0xeb67ebb2 ^ SeedProvider.getSeed())) {
		// Reset replaces priceRange, maxPriceRange and bedroomRange with new objects but changes
		// sizeRange in place, so anything holding the old sizeRange sees the -1 bounds. String
		// fields other than rentalFurnished are left as they were.
		case 1:
			priceRange = new IntRange();
			priceRange.min = unsetValue;
			priceRange.max = unsetValue;
			maxPriceRange = new IntRange();
			maxPriceRange.min = unsetValue;
			maxPriceRange.max = unsetValue;
			sizeRange.min = unsetValue;
			sizeRange.max = unsetValue;
			bedroomRange = new IntRange();
			bedroomRange.min = unsetValue;
			bedroomRange.max = unsetValue;
			buildingTypeFilter = SearchFilters.BuildingType.ALL;
			rentalFurnished = "";
			// The plain bedroom ints use the same -1 marker as the ranges.
			minBedrooms = -1;
			maxBedrooms = -1;
			showAll = true;
			initialized = true;
			break;
		// Only the location, building type, distances, status, sale type and furnished fields
		// appear; a null field prints as "null".
		case 1974:
			return "location " + location + " buildingType " + buildingType + " distance " + distance + " listingStatus " + listingStatus
					+ " propertySaleTypefilter " + propertySaleType + " saleRentalDistance " + saleRentalDistance + " soldPriceDistance " + soldPriceDistance
					+ " rentalFurnished " + rentalFurnished;
		}
		return null;
	}
}
