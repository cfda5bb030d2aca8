package com.cyterex.absa.homeowner;

import android.content.Context;

/**
 * The search preferences that can also turn themselves into the PropertySearchV3 request URL.
 */
public class SearchQueryState extends SearchPreferences {

    private Object handle(int i, Object... args) {
        switch (i % (0xeb67ebb2 ^ SeedProvider.next())) {
            case 2: {
                // Builds the listing search URL for the current page. Coordinates win over the
                // area, as in case 6 of SearchPreferences.
                Context context = (Context) args[0];
                ApiUrlBuilder builder = new ApiUrlBuilder(5, true, context);
                if (this.latitude != null && this.longitude != null) {
                    builder.add(SortOptionListener.LATITUDE_KEY, this.latitude);
                    builder.add(SortOptionListener.LONGITUDE_KEY, this.longitude);
                    builder.add("radius", this.radius);
                } else {
                    // The chosen suburbs go as their id:type list; typed text is the fallback and
                    // is URL-encoded, as the builder does not encode values.
                    SuburbList suburbs = (SuburbList) OverlayPageListener.getSuburbList(163942);
                    builder.add(SortOptionListener.AREA_KEY, !suburbs.suburbs.isEmpty() ? (String) suburbs.dispatch(142864)
                            : this.searchText != null ? HomeownerHelper.stringToUTF8(this.searchText) : null);
                }
                builder.add("listing_status", this.listingStatus);
                builder.add("agency_types", this.agencyTypes);
                builder.add("furnished", this.furnished);
                builder.add("minimum_price", this.minPrice);
                builder.add("maximum_price", this.maxPrice);
                builder.add("minimum_baths", this.minBaths);
                builder.add("minimum_beds", this.minBeds);
                builder.add("maximum_beds", this.maxBeds);
                builder.add("property_type", this.propertyType != null ? HomeownerHelper.stringToUTF8(this.propertyType) : null);
                builder.add("order_by", this.orderByPrice ? "price" : "age");
                builder.add("ordering", this.ascending ? "ascending" : "descending");
                builder.add("page_number", Integer.toString(this.pageNumber));
                builder.add("page_size", "25");
                return builder.build();
            }
            default:
                return super.dispatch(i, args);
        }
    }

    @Override
    public Object dispatch(int i, Object... args) {
        return handle(i, args);
    }
}
