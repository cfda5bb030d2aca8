/*
 * Keeps one set of property search criteria and moves it between a Bundle, SharedPreferences and a
 * saved-list store. One case builds a Bundle of the criteria, folding the suburbs held by a shared
 * SuburbList into a single area string. Another does the reverse, splitting that string back into
 * the holder and rebuilding the search text. Two more cases load and save the fields in a private
 * preferences file, and one names a saved list and hands its Bundle to AgentTelFetcher. The case
 * is picked by the code's remainder against a divisor built from SeedProvider.next().
 */
package com.cyterex.absa.homeowner;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.ArrayList;

import uk.co.cyterex.components.search.SuburbInformation;

public abstract class SearchPreferences {
    /**
     * Both ordering flags start true, the same defaults used when loading preferences.
     */
    public boolean ascending = true;
    public String furnished;
    public int id;
    public String latitude;
    public String listName;
    public String longitude;
    public String maxBeds;
    public String maxPrice;
    public String minBaths;
    public String minBeds;
    public String minPrice;
    public boolean orderByPrice = true;
    public int pageNumber;
    public String propertyType;
    public String radius;
    public String searchText;
    public int numResults;
    public String agencyTypes;
    public String listingStatus;
    /**
     * Stamped by the search service on each new search; results for any other id are dropped.
     */
    public int queryId = -1;

    private Object handle(int i, Object... args) {
        switch (i % (0xeb67ebb2 ^ SeedProvider.next())) {
            case 1:
                // Keys the bundle with the same names as the SearchListColumns projection.
                Bundle bundle = new Bundle();
                bundle.putString("list_name", this.listName);
                bundle.putString("listing_status", this.listingStatus);
                bundle.putString("agency_types", this.agencyTypes);
                bundle.putString("furnished", this.furnished);
                String areaKey = SearchListColumns.areaKey;
                // The suburbs come from a shared SuburbList instance, not from this object, so the
                // area reflects whatever that holder lists now.
                SuburbList holder = (SuburbList) OverlayPageListener.getInstance(163942);
                // suburbs are stored as name:id:type entries joined by HomeownerHelper.DELIMITER
                StringBuilder builder = new StringBuilder();
                for (int i1 = 0; i1 < holder.suburbs.size(); i1 = IndexMath.add(i1, 1)) {
                    builder.append(holder.suburbs.get(i1).getSuburbName());
                    builder.append(":");
                    builder.append(holder.suburbs.get(i1).getSuburbId());
                    builder.append(":");
                    builder.append(holder.suburbs.get(i1).getSuburbType());
                    // No delimiter follows the last entry: two suburbs give name1:id1:type1, the
                    // delimiter, then name2:id2:type2. An empty list gives an empty string.
                    if (i1 != CheckBoxListController.add(holder.suburbs.size(), -1)) {
                        builder.append(HomeownerHelper.DELIMITER);
                    }
                }
                bundle.putString(areaKey, builder.toString());
                bundle.putString("minimum_price", this.minPrice);
                bundle.putString("maximum_price", this.maxPrice);
                bundle.putString(SearchListColumns.longitudeKey, this.longitude);
                bundle.putString(SearchListColumns.latitudeKey, this.latitude);
                // Both are stored as words, and case 6 reads them back by comparing with "price"
                // and "ascending".
                bundle.putString("order_by", orderByPrice ? "price" : "age");
                bundle.putString("ordering", ascending ? "ascending" : "descending");
                bundle.putString("minimum_baths", this.minBaths);
                bundle.putString("minimum_beds", this.minBeds);
                bundle.putString("maximum_beds", this.maxBeds);
                bundle.putString("status", "status");
                bundle.putString("property_type", this.propertyType);
                bundle.putString("radius", this.radius);
                return bundle;
            case 3:
                // Mode 0 is Context.MODE_PRIVATE. Keys here such as min_price, type, distance and
                // order differ from the bundle keys, so the two formats cannot be swapped for each
                // other.
                SharedPreferences sharedPreferences = ((Context) args[0]).getSharedPreferences("com.cyterex.absa.homeowner.SEARCH_PREFERENCES", 0);
                this.listName = sharedPreferences.getString("list_name", SortOptionListener.DEFAULT_LIST_NAME);
                // Listings default to sale. The furnished value is read only for rentals and is
                // cleared otherwise.
                this.listingStatus = sharedPreferences.getString("listing_status", "sale");
                if (this.listingStatus.equals("rent")) {
                    this.furnished = sharedPreferences.getString("furnished", null);
                } else {
                    this.furnished = null;
                }
                this.agencyTypes = sharedPreferences.getString("agency_types", null);
                this.searchText = sharedPreferences.getString("search", null);
                this.longitude = sharedPreferences.getString("longitude", null);
                this.latitude = sharedPreferences.getString("latitude", null);
                this.maxBeds = sharedPreferences.getString("max_beds", null);
                this.minBeds = sharedPreferences.getString("min_beds", null);
                this.minBaths = sharedPreferences.getString("min_baths", null);
                this.maxPrice = sharedPreferences.getString("max_price", null);
                this.minPrice = sharedPreferences.getString("min_price", null);
                this.propertyType = sharedPreferences.getString("type", null);
                // Radius is kept as text and defaults to "5.00".
                this.radius = sharedPreferences.getString("distance", "5.00");
                // num_results defaults to 0, page_number to 1, and id and query_id to -1.
                this.numResults = sharedPreferences.getInt("num_results", 0);
                this.pageNumber = sharedPreferences.getInt("page_number", 1);
                this.orderByPrice = sharedPreferences.getBoolean("order", true);
                this.ascending = sharedPreferences.getBoolean("ascending", true);
                this.id = sharedPreferences.getInt("id", -1);
                this.queryId = sharedPreferences.getInt("query_id", -1);
                break;
            case 4:
                SharedPreferences.Editor editor = ((Context) args[0]).getSharedPreferences("com.cyterex.absa.homeowner.SEARCH_PREFERENCES", 0).edit();
                editor.putString("list_name", this.listName);
                editor.putString("listing_status", this.listingStatus);
                editor.putString("agency_types", this.agencyTypes);
                // For listings that are not rentals, the stored furnished value stays as it was
                // rather than being removed.
                if (this.listingStatus != null && this.listingStatus.equals("rent")) {
                    editor.putString("furnished", this.furnished);
                }
                editor.putString("search", this.searchText);
                editor.putString("longitude", this.longitude);
                editor.putString("latitude", this.latitude);
                editor.putString("min_baths", this.minBaths);
                editor.putString("max_beds", this.maxBeds);
                editor.putString("min_beds", this.minBeds);
                editor.putString("max_price", this.maxPrice);
                editor.putString("min_price", this.minPrice);
                editor.putString("type", this.propertyType);
                editor.putString("distance", this.radius);
                editor.putInt("num_results", this.numResults);
                editor.putInt("page_number", this.pageNumber);
                editor.putInt("id", this.id);
                editor.putInt("query_id", this.queryId);
                editor.putBoolean("order", this.orderByPrice);
                editor.putBoolean("ascending", this.ascending);
                // commit writes synchronously and blocks the caller until the file is saved.
                editor.commit();
                break;
            case 5:
                Context context = (Context) args[0];
                this.listName = (String) args[1];
                // The Bundle comes from another dispatch on this object. The Integer from
                // AgentTelFetcher is unboxed and discarded.
                Bundle values = (Bundle) dispatch(49183);
                ((Integer) AgentTelFetcher.dispatchStatic(177994, context.getContentResolver(), this.listName, values)).intValue();
                break;
            case 6:
                Bundle bundle2 = (Bundle) args[0];
                Context context2 = (Context) args[1];
                this.listName = bundle2.getString("list_name");
                String string = bundle2.getString(SearchListColumns.areaKey);
                this.minPrice = bundle2.getString("minimum_price");
                this.maxPrice = bundle2.getString("maximum_price");
                this.longitude = bundle2.getString(SearchListColumns.longitudeKey);
                this.latitude = bundle2.getString(SearchListColumns.latitudeKey);
                // Both keys must be present, since a missing order_by or ordering throws
                // NullPointerException.
                this.orderByPrice = bundle2.getString("order_by").equals("price");
                this.ascending = bundle2.getString("ordering").equals("ascending");
                this.minBaths = bundle2.getString("minimum_baths");
                this.minBeds = bundle2.getString("minimum_beds");
                this.maxBeds = bundle2.getString("maximum_beds");
                this.propertyType = bundle2.getString("property_type");
                this.radius = bundle2.getString("radius");
                // A named area other than Current location wins over coordinates: they are cleared
                // so that the suburb path below runs.
                if (!TextUtils.isEmpty(string) && !string.equals("Current location")) {
                    this.longitude = null;
                    this.latitude = null;
                }
                if (this.longitude != null && this.latitude != null) {
                    // With coordinates, the search text becomes the same Current location label
                    // the check above compares against.
                    this.searchText = "Current location";
                } else {
                    SuburbList searchResultsHolder = (SuburbList) OverlayPageListener.getInstance(163942);
                    ArrayList<SuburbInformation> arrayList = new ArrayList<>();
                    // String.split treats the delimiter as a regular expression. Each entry needs
                    // three colon-separated parts, or indexing throws
                    // ArrayIndexOutOfBoundsException. A null area with no coordinates throws
                    // NullPointerException.
                    String[] split = string.split("" + HomeownerHelper.DELIMITER);
                    for (int i2 = 0; i2 < split.length; i2 = CodecSet2.add(i2, 1)) {
                        String[] split2 = split[i2].split(":");
                        SuburbInformation suburbInformation = new SuburbInformation();
                        suburbInformation.setSuburbName(split2[0]);
                        suburbInformation.setSuburbId(split2[1]);
                        suburbInformation.setSuburbType(split2[2]);
                        arrayList.add(suburbInformation);
                    }
                    // Replaces the shared holder's list, then asks the holder for the display
                    // text.
                    searchResultsHolder.suburbs = arrayList;
                    this.searchText = (String) ((SuburbList) OverlayPageListener.getInstance(163942)).dispatch(142864);
                }
                this.listingStatus = bundle2.getString("listing_status");
                this.agencyTypes = bundle2.getString("agency_types");
                this.furnished = bundle2.getString("furnished");
                // Ends with a dispatch carrying the context, once every field has been set.
                dispatch(110078, context2);
                break;
            default:
                return null;
        }
        return null;
    }

    /**
     * This is the public entry for every case; it passes the code unchanged to handle.
     */
    public Object dispatch(int i, Object... args) {
        return handle(i, args);
    }

    // The form the search service uses to save (case 4) and load (case 3) these preferences.
    public Object attach(int i, Object... args) {
        return dispatch(i, args);
    }
}
