package com.cyterex.absa.homeowner;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds the last search entry and its summary text from the local search list
 */
public class SearchLabelProvider {
    /**
     * Supplies the content resolver, string resources and the filter type array used below.
     */
    public Context context;

    public SearchLabelProvider(Context context) {
        this.context = context;
    }

    /**
     * Retrieves the last search made by the user from local DB
     *
     * @return last search made by the user, or null if none is stored
     */
    private ResultHolder getLastSearch() {
        ResultHolder result = null;

        final ContentResolver contentResolver = context.getContentResolver(); //dealing with URIs
        String key = SortOptionListener.LAST_SEARCH_KEY;
        final Cursor cursor;
        // Holding the IdLookup lock while reading the stored id and querying its row keeps that id
        // from being replaced between the two steps by other code that takes the same lock.
        synchronized (IdLookup.class) {
            int id = (Integer) IdLookup.lookupId(100708, contentResolver, key);
            cursor = contentResolver.query(SearchListColumns.CONTENT_URI, null, "_id =? ", new String[]{Integer.toString(id)}, null);
        }
        // With no matching row the result stays null, and the cursor is closed on both paths.
        if (cursor.moveToFirst()){
            result = (ResultHolder) invoke(187362, cursor);
            // The row's own list name is always replaced by the fixed last-search label.
            result.name = context.getString(R.string.last_search);
        }
        cursor.close();
        return result;
    }

    /**
     * Converts a cursor to a ResultsHolder for query results
     *
     * @param cursor cursor positioned on a saved search row
     * @return holder with id, name and summary of the search
     */
    private ResultHolder getSearchFromCursor(Cursor cursor) {
        ResultHolder mResult = new ResultHolder();

        String agencyStr;
        String propertyTypeStr;
        String furnishedStr;
        String localeStr;
        String priceFrom;
        String listingStatus;
        String minBeds;
        String minBaths;

        mResult.id = cursor.getInt(cursor.getColumnIndex("_id"));
        mResult.name = cursor.getString(cursor.getColumnIndex("list_name"));

        //get areas as an array
        String areas = cursor.getString(cursor.getColumnIndex(SearchListColumns.AREA_COLUMN));
        // Null, empty and "Current location" all give the same locale text.
        if (areas != null && !areas.isEmpty() && !areas.equals("Current location")) {
            StringBuilder areaStringBuilder = new StringBuilder();

            // DELIMITER is used as a regular expression by split. Only the text before the first
            // colon of each entry is kept, so entries "A:1" and "B:2" give "A, B".
            String[] areasArray = areas.split(HomeownerHelper.DELIMITER);

            //add the first section of each area entry to a comma separated string
            for (int i = 0; i < areasArray.length; i++) {
                areaStringBuilder.append(areasArray[i].split(":")[0]);
                if (i != areasArray.length - 1) {
                    areaStringBuilder.append(", ");
                }
            }
            localeStr = areaStringBuilder.toString();
        } else {
            localeStr = "Current location";
        }
        listingStatus = cursor.getString(cursor.getColumnIndex("listing_status"));
        agencyStr = cursor.getString(cursor.getColumnIndex("agency_types"));
        priceFrom = cursor.getString(cursor.getColumnIndex("minimum_price"));
        String priceTo = cursor.getString(cursor.getColumnIndex("maximum_price"));
        minBeds = cursor.getString(cursor.getColumnIndex("minimum_beds"));
        minBaths = cursor.getString(cursor.getColumnIndex("minimum_baths"));
        furnishedStr = cursor.getString(cursor.getColumnIndex("furnished"));
        propertyTypeStr = cursor.getString(cursor.getColumnIndex("property_type"));


        //Setup defaults if needed.
        if (listingStatus == null) {
            listingStatus = "sale";
        }

        // This still catches entries with nothing before the colon, e.g. a single entry ":1" gives
        // an empty name.
        if (localeStr == null || localeStr.isEmpty()) {
            localeStr = "Current location";
        }

        // Summary order: status, ", ", agency types, minimum price, spacer, maximum price, then ",
        // locale, beds+ bedroom, " and type, plus furnishing for rent.
        final StringBuilder summaryStringBuilder = new StringBuilder();

        // A status other than rent or sale adds no prefix. It also adds no maximum label when the
        // maximum price is null.
        if (listingStatus.equals("rent")) {
            summaryStringBuilder.append(context.getString(R.string.rent)).append(", ");
        } else if (listingStatus.equals("sale")) {
            summaryStringBuilder.append(context.getString(R.string.buy)).append(", ");
        }
        String agencySummary = (String) invoke(14056, agencyStr); //listing types summary
        // A null agency summary adds nothing.
        if (agencySummary != null) {
            summaryStringBuilder.append(agencySummary);
        }
        String type = propertyTypeStr;

        if (priceFrom != null) {
            summaryStringBuilder.append((String) HomeownerHelper.formatPrice(147555, priceFrom, 0));
        } else {
            summaryStringBuilder.append(context.getString(R.string.no_min));
        }

        summaryStringBuilder.append(context.getString(R.string.last_search_spacer));

        if (priceTo != null) {
            summaryStringBuilder.append((String) HomeownerHelper.formatPrice(147555, priceTo, 0));
        } else if (listingStatus.equals("rent")) {
            summaryStringBuilder.append(context.getString(R.string.no_max_rent));
        } else if (listingStatus.equals("sale")) {
            summaryStringBuilder.append(context.getString(R.string.no_max_sale));
        }

        summaryStringBuilder.append(", ");

        if (localeStr != null) {
            summaryStringBuilder.append(localeStr);
        }

        summaryStringBuilder.append(", ");

        // A missing minimum is shown as "0+".
        if (minBeds != null) {
            summaryStringBuilder.append(minBeds + "+");
        } else {
            summaryStringBuilder.append("0+");
        }

        summaryStringBuilder.append(context.getString(R.string._bedroom));
        summaryStringBuilder.append(", ");

        // The array needs at least five entries. Lookup is exact against the lower-cased keys, so
        // the stored type must already be lower case to find its label.
        String[] types_array = context.getResources().getStringArray(R.array.filters_type_array);
        Map<String, String> filter_types = new HashMap<>();
        filter_types.put(types_array[0].toLowerCase(), context.getResources().getString(R.string.filter_type_all));
        filter_types.put(types_array[1].toLowerCase(), context.getResources().getString(R.string.filter_type_houses));
        filter_types.put(types_array[2].toLowerCase(), context.getResources().getString(R.string.filter_type_flats));
        filter_types.put(types_array[3].toLowerCase(), context.getResources().getString(R.string.filter_type_townhouse));
        filter_types.put(types_array[4].toLowerCase(), context.getResources().getString(R.string.filter_type_vacantland));

        if (type != null) {
            summaryStringBuilder.append(filter_types.get(type));
        } else { //set default
            // A null type falls back to the label of the first array entry.
            summaryStringBuilder.append(filter_types.get(types_array[0].toLowerCase()));
        }

        if (listingStatus.equals("rent")) { //Only applicable for rent
            // Only rows with status rent read this value, and those rows need a non-null furnished
            // value. Any other value adds nothing.
            if (furnishedStr.equals("part-furnished")) {
                summaryStringBuilder.append(context.getString(R.string.part_furnished));
            } else if (furnishedStr.equals("furnished")) {
                summaryStringBuilder.append(context.getString(R.string.furnished));
            } else if (furnishedStr.equals("unfurnished")) {
                summaryStringBuilder.append(context.getString(R.string.unfurnished));
            }
        }
        mResult.summary = summaryStringBuilder.toString();
        return mResult;
    }

    /**
     * Returns the property listing types (auction, repossessed, help_u_sell)
     *
     * @param input Combination of property listing types
     * @return the listing type labels, or null if input is null or empty
     */
    private String getAgencySummary(String input) {
        String agencyStr = null;
        if (input != null && !input.isEmpty()) {
            StringBuilder agencyStringBuilder = new StringBuilder();

            // Matching is exact and only auction, repossessed and help_u_sell have labels.
            // "auction,repossessed" gives the two labels joined by " | " and ending in ", ".
            String[] types = input.split(",");

            for (int i = 0; i < types.length; i++) {
                String agency = types[i];
                if (agency.equals("auction")) {
                    agencyStr = context.getString(R.string.property_select_auction);
                } else if (agency.equals("repossessed")) {
                    agencyStr = context.getString(R.string.property_select_repossessed);
                } else if (agency.equals("help_u_sell")) {
                    agencyStr = context.getString(R.string.property_select_help_u_sell);
                } else {
                    agencyStr = "";
                }
                agencyStringBuilder.append(agencyStr);
                if (i != types.length - 1) {
                    agencyStringBuilder.append(" | ");

                } else {
                    agencyStringBuilder.append(", ");
                }
            }
            agencyStr = agencyStringBuilder.toString();
        }
        return agencyStr;
    }

    public Object dispatch(int i, Object... objectArray) {
        return invoke(i, objectArray);
    }

    public Object invoke(int i, Object... objectArray) {
        Object invokeResult = null;
        // The case is picked by the remainder of i against a value derived from DispatchKey. Any
        // other remainder returns null.
        switch (i % (0xeb67ebb2 ^ DispatchKey.value())) {
            case 1:
                invokeResult = this.getLastSearch();
                break;
            case 2:
                invokeResult = this.getSearchFromCursor((Cursor) objectArray[0]);
                break;
            case 4:
                invokeResult = this.getAgencySummary((String) objectArray[0]);
                break;
            default:
                break;
        }
        return invokeResult;
    }
}
