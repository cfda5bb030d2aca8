/*
 * Serves the app's SQLite tables through a ContentProvider. A static UriMatcher maps each path
 * under the provider's authority to a code, usually one code for a whole table and one for a
 * single row. Per-table projection maps fix which columns a query may return. Each public override
 * hands its arguments to dispatch, which reduces the code modulo a seed-derived divisor and runs
 * the matching query, insert, bulk insert, update, delete, MIME type or setup branch;
 * dispatchStatic holds the shared value-transform and list-membership helpers. Search lists span
 * three tables (list details, listings and the PROPERTY_LIST join table between them), and the
 * insert, bulkInsert, delete and query branches keep those rows linked. dbHelper must be created
 * by the setup branch before any other branch touches the database.
 */
package com.cyterex.absa.homeowner.data;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import com.cyterex.absa.homeowner.AppDatabaseHelper;
import com.cyterex.absa.homeowner.ContractUris;
import com.cyterex.absa.homeowner.PropertyPricesContract;
import com.cyterex.absa.homeowner.MortgageContract;
import com.cyterex.absa.homeowner.MapAnnotationContract;
import com.cyterex.absa.homeowner.RatingCatContract;
import com.cyterex.absa.homeowner.PropertySearchContract;
import com.cyterex.absa.homeowner.PropertyListContract;
import com.cyterex.absa.homeowner.FinanceModelContract;
import com.cyterex.absa.homeowner.BinaryAdder;
import com.cyterex.absa.homeowner.PropertyImageContract;
import com.cyterex.absa.homeowner.DisclaimerClickListener2;
import com.cyterex.absa.homeowner.SeedProvider;
import com.cyterex.absa.homeowner.NoteContract;
import com.cyterex.absa.homeowner.PropertyListingContract;
import com.cyterex.absa.homeowner.PropertyDetailsContract;
import com.cyterex.absa.homeowner.TransferCostsFormatter;
import com.cyterex.absa.homeowner.HomeownerHelper;
import com.cyterex.absa.homeowner.RatingContract;
import com.cyterex.absa.homeowner.PersonalDetailContract;
import com.cyterex.absa.homeowner.SearchListColumns;
import com.cyterex.absa.homeowner.MovingCostsContract;

import java.util.HashMap;

/**
 * Content provider for the authority "com.cyterex.provider.absa". Every public override forwards
 * into dispatch, which does the actual work. Map annotation, personal detail, moving cost and
 * finance model rows are stored encrypted and Base64-encoded, except for the columns in each
 * contract's PLAIN_COLUMNS.
 */
public class HomeOwnerProvider extends ContentProvider {

    /**
     * Column list for listing queries. Every name here is also a key of LISTING_JOIN_PROJECTION,
     * so the array can be passed as the projection for the LISTING, LISTING_ID, search-list and
     * clear-list URIs without the query builder rejecting a column.
     */
    public static final String[] LISTING_PROJECTION = new String[] {
        "_id", "short_description",
        "thumbnail_url", "price",
        "num_bedrooms", "property_type",
        "displayable_address", "listing_id",
        "longitude", "latitude",
        "actual_location", "description",
        "agent_phone", "agent_name",
        "agent_address", "agent_postcode",
        "agent_logo_url", "agent_logo",
        "price_modifier", "first_published_date",
        "num_notes", "rating",
        "image_url", "thumbnail_cache",
        "favourited", "listing_status",
        "agency_types", "num_bathrooms",
        "num_garages", "overlay_banner",
        "erf_size", "erf_size_unit",
        "property_expired"
    };

    // The names the listing queries use for LISTING_PROJECTION.
    public static final String[] PROJECTION = LISTING_PROJECTION;
    /**
     * These five names all reference the one LISTING_PROJECTION array object, not copies, so an
     * element written through any of them is seen through all. CONTENT_URI and LISTINGS_URI hold
     * this column array, not a Uri.
     */
    public static final String[] projection = LISTING_PROJECTION;
    public static final String[] PROPERTY_PROJECTION = LISTING_PROJECTION;
    public static final String[] CONTENT_URI = LISTING_PROJECTION;
    public static final String[] LISTINGS_URI = LISTING_PROJECTION;

    /**
     * Column list for image queries; its names are exactly the keys of IMAGE_PROJECTION_MAP, so it
     * is accepted for the IMAGE and IMAGE_ID URIs.
     */
    public static final String[] IMAGE_PROJECTION = new String[] {
        "_id", "image_url",
        "img_descrip", "file_name", "listing_id" };

    // used for the UriMatcher
    private static final int LISTING = 1;
    /**
     * Most tables get a pair of codes, the collection code followed by the item code one higher,
     * and the values are only ever compared with URI_MATCHER results, so each must stay distinct.
     * LISTING_CLEAN and LISTING_CLEAR_SAVED have no item partner.
     */
    private static final int LISTING_ID = 2;
    private static final int IMAGE = 3;
    private static final int IMAGE_ID = 4;
    private static final int PROPERTY_LIST = 5;
    private static final int PROPERTY_LIST_ID = 6;
    private static final int PROPERTY_LIST_DETAILS = 7;
    private static final int PROPERTY_LIST_DETAILS_ID = 8;
    private static final int PROPERTY_SEARCH = 9;
    private static final int PROPERTY_SEARCH_ID = 10;
    private static final int PROPERTY_MORTGAGE = 11;
    private static final int PROPERTY_MORTGAGE_ID = 12;
    private static final int PROPERTY_OLD_PRICES = 13;
    private static final int PROPERTY_OLD_PRICES_ID = 14;
    private static final int PROPERTY_MAP_ANNOTATION = 15;
    private static final int PROPERTY_MAP_ANNOTATION_ID = 16;
    private static final int PROPERTY_NOTE = 17;
    private static final int PROPERTY_NOTE_ID = 18;
    private static final int PROPERTY_RATING = 19;
    private static final int PROPERTY_RATING_ID = 20;
    private static final int PROPERTY_RATING_CAT = 21;
    private static final int PROPERTY_RATING_CAT_ID = 22;
    /**
     * Registered for "propertyListing/purge"; the numeric wildcard in "propertyListing/#" only
     * accepts digits, so "purge" reaches this code and never LISTING_ID.
     */
    private static final int LISTING_CLEAN = 23;
    private static final int PROPERTY_PERSONAL_DETAILS = 24;
    private static final int PROPERTY_PERSONAL_DETAILS_ID = 25;
    private static final int PROPERTY_MOVING_COSTS = 26;
    private static final int PROPERTY_MOVING_COSTS_ID = 27;
    private static final int PROPERTY_FINANCIAL_MODEL = 28;
    private static final int PROPERTY_FINANCIAL_MODEL_ID = 29;
    /**
     * Only the query branch handles this code; getType, insert, update and delete have no case for
     * it and throw IllegalArgumentException.
     */
    private static final int LISTING_CLEAR_SAVED = 30;
    private static final int PROPERTY_ADDITIONAL_DETAILS = 31;
    private static final int PROPERTY_ADDITIONAL_DETAILS_ID = 32;
    /**
     * Besides the usual table operations, bulkInsert treats this code specially and matches
     * existing rows by video_link.
     */
    private static final int VIDEO = 33;
    private static final int VIDEO_ID = 34;

    // The URI Matcher used by this content provider.
    private static final UriMatcher URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    /**
     * Each map takes the column name a caller asks for to the SQL expression actually selected.
     * When a map is set, SQLiteQueryBuilder rejects any requested column that is not a key, so
     * these maps also limit what a caller can read. They are private and written only in the
     * static initializer below.
     */
    private static HashMap<String, String> PRICES_PROJECTION;
    private static HashMap<String, String> MORTGAGE_PROJECTION;
    /**
     * Values are qualified with PROPERTY_LISTING so the same map works for the plain listing table
     * and for joins with PROPERTY_LIST, where both tables have _id and listing_id columns; for
     * example the name "_id" resolves to PROPERTY_LISTING._id rather than being ambiguous.
     */
    private static HashMap<String, String> LISTING_JOIN_PROJECTION;
    private static HashMap<String, String> LIST_PROJECTION;
    private static HashMap<String, String> LIST_DETAILS_PROJECTION;
    private static HashMap<String, String> ADDITIONAL_DETAILS_PROJECTION;
    private static HashMap<String, String> ANNOTATION_PROJECTION;
    private static HashMap<String, String> NOTE_PROJECTION;
    private static HashMap<String, String> IMAGE_PROJECTION_MAP;
    private static HashMap<String, String> RATING_PROJECTION;
    private static HashMap<String, String> RATING_CAT_PROJECTION;
    private static HashMap<String, String> PERSONAL_DETAILS_PROJECTION;
    private static HashMap<String, String> MOVING_COSTS_PROJECTION;
    private static HashMap<String, String> FINANCIAL_MODEL_PROJECTION;
    private static HashMap<String, String> VIDEO_PROJECTION;

    /**
     * Created in the setup branch of dispatch; every other branch calls getWritableDatabase or
     * getReadableDatabase on it, so those branches only work after onCreate has run.
     */
    private AppDatabaseHelper dbHelper;

    static {
        // In each pattern "#" matches a single segment of digits and "*" matches any single
        // segment, so an item URI such as "propertyPrices/12" has the row id as path segment 1.
        URI_MATCHER.addURI("com.cyterex.provider.absa", "propertyPrices", PROPERTY_OLD_PRICES);
        URI_MATCHER.addURI("com.cyterex.provider.absa", "propertyPrices/#", PROPERTY_OLD_PRICES_ID);
        PRICES_PROJECTION = new HashMap<String, String>();
        PRICES_PROJECTION.put("_id", "_id");
        PRICES_PROJECTION.put("listing_id", "listing_id");
        PRICES_PROJECTION.put("date", "date");
        PRICES_PROJECTION.put("price", "price");

        URI_MATCHER.addURI("com.cyterex.provider.absa", "mortgage", PROPERTY_MORTGAGE);
        URI_MATCHER.addURI("com.cyterex.provider.absa", "mortgage/#", PROPERTY_MORTGAGE_ID);
        MORTGAGE_PROJECTION = new HashMap<String, String>();
        MORTGAGE_PROJECTION.put("_id", "_id");
        MORTGAGE_PROJECTION.put("listing_id", "listing_id");
        MORTGAGE_PROJECTION.put("is_joint_application", "is_joint_application");
        MORTGAGE_PROJECTION.put("deposit_amout", "deposit_amout");
        MORTGAGE_PROJECTION.put("income_amount", "income_amount");
        MORTGAGE_PROJECTION.put("existing_commitments_amount", "existing_commitments_amount");
        MORTGAGE_PROJECTION.put("interest_rate", "interest_rate");
        MORTGAGE_PROJECTION.put("mortgage_type", "mortgage_type");
        MORTGAGE_PROJECTION.put("term", "term");
        MORTGAGE_PROJECTION.put("solicitors_fees", "solicitors_fees");
        MORTGAGE_PROJECTION.put("mortgage_cost", "mortgage_cost");
        MORTGAGE_PROJECTION.put("removal_cost", "removal_cost");

        // The purge path is registered after the numeric item path; the two cannot collide because
        // "purge" is not all digits.
        URI_MATCHER.addURI("com.cyterex.provider.absa", "propertyListing", LISTING);
        URI_MATCHER.addURI("com.cyterex.provider.absa", "propertyListing/#", LISTING_ID);
        URI_MATCHER.addURI("com.cyterex.provider.absa", "propertyListing/purge", LISTING_CLEAN);
        // The list below covers every column of LISTING_PROJECTION plus extra columns such as
        // outcode, post_town, pool and garden that callers may also request.
        LISTING_JOIN_PROJECTION = new HashMap<String, String>();
        LISTING_JOIN_PROJECTION.put("_id", "PROPERTY_LISTING._id");
        LISTING_JOIN_PROJECTION.put("listing_id", "PROPERTY_LISTING.listing_id");
        LISTING_JOIN_PROJECTION.put("outcode", "PROPERTY_LISTING.outcode");
        LISTING_JOIN_PROJECTION.put("post_town", "PROPERTY_LISTING.post_town");
        LISTING_JOIN_PROJECTION.put("displayable_address", "PROPERTY_LISTING.displayable_address");
        LISTING_JOIN_PROJECTION.put("county", "PROPERTY_LISTING.county");
        LISTING_JOIN_PROJECTION.put("country", "PROPERTY_LISTING.country");
        LISTING_JOIN_PROJECTION.put("num_bathrooms", "PROPERTY_LISTING.num_bathrooms");
        LISTING_JOIN_PROJECTION.put("num_bedrooms", "PROPERTY_LISTING.num_bedrooms");
        LISTING_JOIN_PROJECTION.put("num_floors", "PROPERTY_LISTING.num_floors");
        LISTING_JOIN_PROJECTION.put("num_recepts", "PROPERTY_LISTING.num_recepts");
        LISTING_JOIN_PROJECTION.put("listing_status", "PROPERTY_LISTING.listing_status");
        LISTING_JOIN_PROJECTION.put("agency_types", "PROPERTY_LISTING.agency_types");
        LISTING_JOIN_PROJECTION.put("status", "PROPERTY_LISTING.status");
        LISTING_JOIN_PROJECTION.put("price", "PROPERTY_LISTING.price");
        LISTING_JOIN_PROJECTION.put("price_modifier", "PROPERTY_LISTING.price_modifier");
        LISTING_JOIN_PROJECTION.put("price_change", "PROPERTY_LISTING.price_change");
        LISTING_JOIN_PROJECTION.put("property_type", "PROPERTY_LISTING.property_type");
        LISTING_JOIN_PROJECTION.put("street_name", "PROPERTY_LISTING.street_name");
        LISTING_JOIN_PROJECTION.put("thumbnail_url", "PROPERTY_LISTING.thumbnail_url");
        LISTING_JOIN_PROJECTION.put("thumbnail_cache", "PROPERTY_LISTING.thumbnail_cache");
        LISTING_JOIN_PROJECTION.put("image_url", "PROPERTY_LISTING.image_url");
        LISTING_JOIN_PROJECTION.put("image_caption", "PROPERTY_LISTING.image_caption");
        LISTING_JOIN_PROJECTION.put("description", "PROPERTY_LISTING.description");
        LISTING_JOIN_PROJECTION.put("short_description", "PROPERTY_LISTING.short_description");
        LISTING_JOIN_PROJECTION.put("details_url", "PROPERTY_LISTING.details_url");
        LISTING_JOIN_PROJECTION.put("latitude", "PROPERTY_LISTING.latitude");
        LISTING_JOIN_PROJECTION.put("longitude", "PROPERTY_LISTING.longitude");
        LISTING_JOIN_PROJECTION.put("actual_location", "PROPERTY_LISTING.actual_location");
        LISTING_JOIN_PROJECTION.put("first_published_date", "PROPERTY_LISTING.first_published_date");
        LISTING_JOIN_PROJECTION.put("agent_name", "PROPERTY_LISTING.agent_name");
        LISTING_JOIN_PROJECTION.put("agent_logo", "PROPERTY_LISTING.agent_logo");
        LISTING_JOIN_PROJECTION.put("agent_phone", "PROPERTY_LISTING.agent_phone");
        LISTING_JOIN_PROJECTION.put("agent_address", "PROPERTY_LISTING.agent_address");
        LISTING_JOIN_PROJECTION.put("agent_logo_url", "PROPERTY_LISTING.agent_logo_url");
        LISTING_JOIN_PROJECTION.put("agent_postcode", "PROPERTY_LISTING.agent_postcode");
        LISTING_JOIN_PROJECTION.put("date_changed", "PROPERTY_LISTING.date_changed");
        LISTING_JOIN_PROJECTION.put("num_notes", "PROPERTY_LISTING.num_notes");
        LISTING_JOIN_PROJECTION.put("rating", "PROPERTY_LISTING.rating");
        LISTING_JOIN_PROJECTION.put("favourited", "PROPERTY_LISTING.favourited");
        LISTING_JOIN_PROJECTION.put("num_garages", "PROPERTY_LISTING.num_garages");
        LISTING_JOIN_PROJECTION.put("overlay_banner", "PROPERTY_LISTING.overlay_banner");
        LISTING_JOIN_PROJECTION.put("erf_size", "PROPERTY_LISTING.erf_size");
        LISTING_JOIN_PROJECTION.put("erf_size_unit", "PROPERTY_LISTING.erf_size_unit");
        LISTING_JOIN_PROJECTION.put("property_expired", "PROPERTY_LISTING.property_expired");
        LISTING_JOIN_PROJECTION.put("pool", "PROPERTY_LISTING.pool");
        LISTING_JOIN_PROJECTION.put("garden", "PROPERTY_LISTING.garden");

        // PROPERTY_LIST is the join table: each row pairs a PROPERTY_LIST_DETAILS _id
        // (property_list_details_id) with a PROPERTY_LISTING _id (stored in listing_id).
        URI_MATCHER.addURI("com.cyterex.provider.absa", "propertyList", PROPERTY_LIST);
        URI_MATCHER.addURI("com.cyterex.provider.absa", "propertyList/#", PROPERTY_LIST_ID);
        LIST_PROJECTION = new HashMap<String, String>();
        LIST_PROJECTION.put("_id", "_id");
        LIST_PROJECTION.put("property_list_details_id", "property_list_details_id");
        LIST_PROJECTION.put("listing_id", "listing_id");

        URI_MATCHER.addURI("com.cyterex.provider.absa", "propertyListDetails", PROPERTY_LIST_DETAILS);
        URI_MATCHER.addURI("com.cyterex.provider.absa", "propertyListDetails/#", PROPERTY_LIST_DETAILS_ID);
        // Each key maps to itself; the SearchListColumns constants are used for both the requested
        // name and the stored column, so they must equal the real column names.
        LIST_DETAILS_PROJECTION = new HashMap<String, String>();
        LIST_DETAILS_PROJECTION.put("_id", "_id");
        LIST_DETAILS_PROJECTION.put("list_name", "list_name");
        LIST_DETAILS_PROJECTION.put(SearchListColumns.areaKey, SearchListColumns.areaKey);
        LIST_DETAILS_PROJECTION.put("property_type", "property_type");
        LIST_DETAILS_PROJECTION.put("minimum_price", "minimum_price");
        LIST_DETAILS_PROJECTION.put("maximum_price", "maximum_price");
        LIST_DETAILS_PROJECTION.put("minimum_baths", "minimum_baths");
        LIST_DETAILS_PROJECTION.put("minimum_beds", "minimum_beds");
        LIST_DETAILS_PROJECTION.put("maximum_beds", "maximum_beds");
        LIST_DETAILS_PROJECTION.put("search_date", "search_date");
        LIST_DETAILS_PROJECTION.put("order_by", "order_by");
        LIST_DETAILS_PROJECTION.put("ordering", "ordering");
        LIST_DETAILS_PROJECTION.put(SearchListColumns.longitudeKey, SearchListColumns.longitudeKey);
        LIST_DETAILS_PROJECTION.put(SearchListColumns.latitudeKey, SearchListColumns.latitudeKey);
        LIST_DETAILS_PROJECTION.put("actual_location", "actual_location");
        LIST_DETAILS_PROJECTION.put("radius", "radius");
        LIST_DETAILS_PROJECTION.put("status", "status");
        LIST_DETAILS_PROJECTION.put("listing_status", "listing_status");
        LIST_DETAILS_PROJECTION.put("agency_types", "agency_types");
        LIST_DETAILS_PROJECTION.put("furnished", "furnished");

        // The path is matched literally, so callers must spell "propertyAdditonalDetails" exactly
        // as registered here.
        URI_MATCHER.addURI("com.cyterex.provider.absa", "propertyAdditonalDetails", PROPERTY_ADDITIONAL_DETAILS);
        URI_MATCHER.addURI("com.cyterex.provider.absa", "propertyAdditonalDetails/#", PROPERTY_ADDITIONAL_DETAILS_ID);
        ADDITIONAL_DETAILS_PROJECTION = new HashMap<String, String>();
        ADDITIONAL_DETAILS_PROJECTION.put("_id", "_id");
        ADDITIONAL_DETAILS_PROJECTION.put("listing_id", "listing_id");
        ADDITIONAL_DETAILS_PROJECTION.put("details_category_name", "details_category_name");
        ADDITIONAL_DETAILS_PROJECTION.put("details_item_name", "details_item_name");
        ADDITIONAL_DETAILS_PROJECTION.put("details_item_value", "details_item_value");
        ADDITIONAL_DETAILS_PROJECTION.put("details_item_value_count", "details_item_value_count");
        ADDITIONAL_DETAILS_PROJECTION.put("feature_item", "feature_item");

        // The map is created before its URIs are registered; the order has no effect because all
        // of this runs once in the same static initializer.
        ANNOTATION_PROJECTION = new HashMap<String, String>();
        URI_MATCHER.addURI("com.cyterex.provider.absa", "mapAnnotation", PROPERTY_MAP_ANNOTATION);
        URI_MATCHER.addURI("com.cyterex.provider.absa", "mapAnnotation/#", PROPERTY_MAP_ANNOTATION_ID);
        ANNOTATION_PROJECTION.put("_id", "_id");
        ANNOTATION_PROJECTION.put("latitude", "latitude");
        ANNOTATION_PROJECTION.put("longitude", "longitude");
        ANNOTATION_PROJECTION.put("title", "title");
        ANNOTATION_PROJECTION.put("description", "description");
        ANNOTATION_PROJECTION.put("pin_ID", "pin_ID");

        // For insert, query and delete, segment 1 of these URIs is a list name that is looked up
        // in PROPERTY_LIST_DETAILS.list_name; for bulkInsert it must be a numeric list id. The
        // second pattern adds a listing row id as segment 2.
        URI_MATCHER.addURI("com.cyterex.provider.absa", "propertySearchList/*", PROPERTY_SEARCH);
        URI_MATCHER.addURI("com.cyterex.provider.absa", "propertySearchList/*/#", PROPERTY_SEARCH_ID);
        // Only the query branch serves this path; it returns the listings that belong to no search
        // list.
        URI_MATCHER.addURI("com.cyterex.provider.absa", "propertyClearList", LISTING_CLEAR_SAVED);

        URI_MATCHER.addURI("com.cyterex.provider.absa", "note", PROPERTY_NOTE);
        URI_MATCHER.addURI("com.cyterex.provider.absa", "note/#", PROPERTY_NOTE_ID);
        NOTE_PROJECTION = new HashMap<String, String>();
        NOTE_PROJECTION.put("_id", "_id");
        NOTE_PROJECTION.put("listing_id", "listing_id");
        NOTE_PROJECTION.put("date", "date");
        NOTE_PROJECTION.put("comment", "comment");
        NOTE_PROJECTION.put("thumbnail", "thumbnail");
        NOTE_PROJECTION.put("attachment", "attachment");

        URI_MATCHER.addURI("com.cyterex.provider.absa", "propertyImage", IMAGE);
        URI_MATCHER.addURI("com.cyterex.provider.absa", "propertyImage/#", IMAGE_ID);
        IMAGE_PROJECTION_MAP = new HashMap<String, String>();
        IMAGE_PROJECTION_MAP.put("_id", "_id");
        IMAGE_PROJECTION_MAP.put("image_url", "image_url");
        IMAGE_PROJECTION_MAP.put("img_descrip", "img_descrip");
        IMAGE_PROJECTION_MAP.put("file_name", "file_name");
        IMAGE_PROJECTION_MAP.put("listing_id", "listing_id");

        URI_MATCHER.addURI("com.cyterex.provider.absa", "rating", PROPERTY_RATING);
        URI_MATCHER.addURI("com.cyterex.provider.absa", "rating/#", PROPERTY_RATING_ID);
        RATING_PROJECTION = new HashMap<String, String>();
        RATING_PROJECTION.put("_id", "_id");
        RATING_PROJECTION.put("listing_id", "listing_id");
        RATING_PROJECTION.put("rating_name", "rating_name");
        RATING_PROJECTION.put("rating", "rating");

        URI_MATCHER.addURI("com.cyterex.provider.absa", "rating_cat", PROPERTY_RATING_CAT);
        URI_MATCHER.addURI("com.cyterex.provider.absa", "rating_cat/#", PROPERTY_RATING_CAT_ID);
        RATING_CAT_PROJECTION = new HashMap<String, String>();
        RATING_CAT_PROJECTION.put("_id", "_id");
        RATING_CAT_PROJECTION.put("rating_name", "rating_name");

        URI_MATCHER.addURI("com.cyterex.provider.absa", "personal_detail", PROPERTY_PERSONAL_DETAILS);
        URI_MATCHER.addURI("com.cyterex.provider.absa", "personal_detail/#", PROPERTY_PERSONAL_DETAILS_ID);
        // Personal detail rows are among the four tables whose values pass through the
        // dispatchStatic transform on insert and update and through the cursor copy on query.
        PERSONAL_DETAILS_PROJECTION = new HashMap<String, String>();
        PERSONAL_DETAILS_PROJECTION.put("_id", "_id");
        PERSONAL_DETAILS_PROJECTION.put("title", "title");
        PERSONAL_DETAILS_PROJECTION.put("first_name", "first_name");
        PERSONAL_DETAILS_PROJECTION.put("last_name", "last_name");
        PERSONAL_DETAILS_PROJECTION.put("mobile", "mobile");
        PERSONAL_DETAILS_PROJECTION.put("email", "email");
        PERSONAL_DETAILS_PROJECTION.put("photo", "photo");

        URI_MATCHER.addURI("com.cyterex.provider.absa", "moving_costs", PROPERTY_MOVING_COSTS);
        URI_MATCHER.addURI("com.cyterex.provider.absa", "moving_costs/#", PROPERTY_MOVING_COSTS_ID);
        MOVING_COSTS_PROJECTION = new HashMap<String, String>();
        MOVING_COSTS_PROJECTION.put("_id", "_id");
        MOVING_COSTS_PROJECTION.put("property_price", "property_price");
        MOVING_COSTS_PROJECTION.put("loan_amount", "loan_amount");
        MOVING_COSTS_PROJECTION.put("removals_cost", "removals_cost");
        MOVING_COSTS_PROJECTION.put("home_improvements_cost", "home_improvements_cost");
        MOVING_COSTS_PROJECTION.put("furniture_cost", "furniture_cost");
        MOVING_COSTS_PROJECTION.put("other_cost", "other_cost");

        URI_MATCHER.addURI("com.cyterex.provider.absa", "global_finance_model", PROPERTY_FINANCIAL_MODEL);
        URI_MATCHER.addURI("com.cyterex.provider.absa", "global_finance_model/#", PROPERTY_FINANCIAL_MODEL_ID);
        FINANCIAL_MODEL_PROJECTION = new HashMap<String, String>();
        FINANCIAL_MODEL_PROJECTION.put("_id", "_id");
        FINANCIAL_MODEL_PROJECTION.put("annual_income", "annual_income");
        FINANCIAL_MODEL_PROJECTION.put("joint_application", "joint_application");
        FINANCIAL_MODEL_PROJECTION.put("deposit", "deposit");
        FINANCIAL_MODEL_PROJECTION.put("credit_commitments", "credit_commitments");
        FINANCIAL_MODEL_PROJECTION.put("mortgage_amount", "mortgage_amount");
        FINANCIAL_MODEL_PROJECTION.put("interest_rate", "interest_rate");
        FINANCIAL_MODEL_PROJECTION.put("mortgage_term", "mortgage_term");
        FINANCIAL_MODEL_PROJECTION.put("mortgage_type", "mortgage_type");

        URI_MATCHER.addURI("com.cyterex.provider.absa", "app_video_tour", VIDEO);
        URI_MATCHER.addURI("com.cyterex.provider.absa", "app_video_tour/#", VIDEO_ID);
        VIDEO_PROJECTION = new HashMap<String, String>();
        VIDEO_PROJECTION.put("_id", "_id");
        VIDEO_PROJECTION.put("video_link", "video_link");
        VIDEO_PROJECTION.put("video_title", "video_title");
        VIDEO_PROJECTION.put("video_desc", "video_desc");
        VIDEO_PROJECTION.put("new_video", "new_video");
    }

    /**
     * Central worker for every provider operation. The code is reduced modulo 0xeb67ebb2 ^
     * SeedProvider.getSeed(), and the remainder picks a case; because every code passed in is
     * positive, the remainder is never negative. args is read by position with casts, so each
     * caller must pass exactly the types and order its case reads, or a ClassCastException or
     * ArrayIndexOutOfBoundsException follows. Most cases set result and break to the single
     * return; the getType and most insert paths return directly, and an unmatched remainder
     * returns null.
     */
    private Object dispatch(int code, Object ... args) {
        Object result;
        // The label lets the search-list query branch leave both the inner and outer switch at
        // once, skipping the query and the notification setup, when the named list does not exist.
        done:
        switch (code % (0xeb67ebb2 ^ SeedProvider.getSeed())) {
            case 3: {
                // delete a single row addressed by the id in the given path segment
                Uri uri = (Uri) args[0];
                // match is the index of the path segment that holds the row id; every caller in
                // this class passes 1, the position of the digits in URIs such as "note/5".
                int match = (Integer) args[1];
                String table = (String) args[2];
                String selection = (String) args[3];
                String[] selectionArgs = (String[]) args[4];

                SQLiteDatabase db = dbHelper.getWritableDatabase();
                // The segment text is placed straight into the WHERE clause. For item URIs it has
                // passed the "#" wildcard, so it consists of digits only. For example, "note/5"
                // gives segments ["note", "5"], and index 1 yields "_id = 5".
                String id = "_id = " + uri.getPathSegments().get(match);
                // A caller's selection is appended with AND, so "x = ?" turns the clause into "_id
                // = 5 AND x = ?"; selectionArgs fill only the placeholders of that selection.
                if (selection != null) {
                    id += " AND " + selection;
                }
                int count = db.delete(table, id, selectionArgs);
                result = count;
                break;
            }
            case 4: {
                // The argument order differs from the single-row delete and update cases: table
                // name first, then the base URI used to build the returned row URI, then the
                // values.
                String table2 = (String) args[0];
                Uri uri2 = (Uri) args[1];
                ContentValues values = (ContentValues) args[2];
                // When values is empty, SQLiteDatabase.insert writes an explicit NULL into the
                // column named by the second argument, so an empty insert can only succeed if the
                // table has a column with that name.
                long rowId = dbHelper.getWritableDatabase().insert(table2, "hack", values);
                // SQLiteDatabase.insert reports failure by returning -1 instead of throwing;
                // converting that to an SQLException keeps callers from building a row URI ending
                // in -1, which later code would parse as an id.
                if (rowId < 0) {
                    throw new SQLException("Failed to insert row into " + table2);
                }
                // Appends the new id as a path segment. With a base ".../note" and row 7 the
                // result is ".../note/7", which callers elsewhere in this class read back with
                // getPathSegments().get(1); that works only when the base URI has a single path
                // segment.
                Uri newUri = ContentUris.withAppendedId(uri2, rowId);
                result = newUri;
                // Observers registered on the base URI with notifyForDescendants also hear this,
                // because the row URI lies below it.
                getContext().getContentResolver().notifyChange(newUri, null);
                break;
            }
            case 5: {
                // update a single row addressed by the id in the given path segment
                Uri uri3 = (Uri) args[0];
                int match2 = (Integer) args[1];
                String table3 = (String) args[2];
                ContentValues values2 = (ContentValues) args[3];
                String selection2 = (String) args[4];
                String[] selectionArgs2 = (String[]) args[5];
                SQLiteDatabase db3 = dbHelper.getWritableDatabase();
                // Same id clause as the single-row delete: "note/5" with match index 1 gives "_id
                // = 5", and any selection is ANDed on after it.
                String id3 = "_id = " + uri3.getPathSegments().get(match2);
                if (selection2 != null) {
                    id3 += " AND " + selection2;
                }
                // Only the columns present in values2 are written; the return value is the number
                // of rows changed, which is 0 when no row has that id or the extra selection
                // excludes it.
                int count2 = db3.update(table3, values2, id3, selectionArgs2);
                result = count2;
                break;
            }
            case 6: {
                // copy the cursor into a MatrixCursor, decrypting every column that is not plain
                String[] projection = (String[]) args[0];
                Cursor c = (Cursor) args[1];
                String[] ignore = (String[]) args[2];

                // The key bytes are fetched once for the whole copy, not once per cell.
                byte[] keyBytes = (byte[]) HomeownerHelper.dispatch(159267, getContext());
                // The copy has exactly the columns of projection, in that order, and reserves room
                // for c.getCount() rows up front.
                MatrixCursor cursor = new MatrixCursor(projection, c.getCount());
                result = cursor;
                // When c is empty, moveToFirst is false and the caller receives an empty
                // MatrixCursor that still has the projection's columns.
                if (c.moveToFirst()) {

                    // for every row:
                    for (int i = 0; i < c.getCount(); i++) {
                        // One output row is built per source row, with cells added in projection
                        // order so they line up with the MatrixCursor's columns.
                        MatrixCursor.RowBuilder builder = cursor.newRow();

                        // for every column:
                        for (int x = 0; x < projection.length; x = BinaryAdder.add(x, 1)) {
                            // The _id column is read with getInt and added as an Integer, so it
                            // keeps a numeric type; every other column in the copy comes back as a
                            // String, whatever its stored type.
                            if (projection[x] == "_id") {
                                builder.add(Integer.valueOf(c.getInt(c.getColumnIndex(projection[x]))));
                            } else if ((Boolean) dispatchStatic(39823, projection[x], ignore)) {
                                builder.add(c.getString(c.getColumnIndex(projection[x])));
                            } else {
                                // Other columns hold Base64 text: it is decoded to bytes and
                                // passed with keyBytes to HomeownerHelper.dispatch, whose String
                                // result becomes the cell.
                                String value = c.getString(c.getColumnIndex(projection[x]));
                                if (null != value) {
                                    builder.add((String) HomeownerHelper.dispatch(2347, keyBytes,
                                            Base64.decode(value, Base64.DEFAULT)));
                                } else {
                                    // A null cell is added as null without decoding, since
                                    // Base64.decode cannot take a null string.
                                    builder.add(value);
                                }
                            }
                        }
                        // The loop counts rows by i, so the cursor must be advanced by hand to
                        // stay in step.
                        c.moveToNext();
                    }
                }
                // The source cursor is closed here, so only the returned copy may be used
                // afterwards.
                c.close();
                break;
            }
            case 8: {
                Uri u = (Uri) args[0];
                ContentValues[] values3 = (ContentValues[]) args[1];
                int numInserted;

                SQLiteDatabase db4 = dbHelper.getWritableDatabase();

                // The matched code decides between the two upsert strategies below and a plain
                // insert of each value.
                final int cCode = URI_MATCHER.match(u);
                switch (cCode) {
                    case PROPERTY_SEARCH: {
                        // Here segment 1 must be digits: "propertySearchList/3" gives list id 3,
                        // while a list name makes parseInt throw NumberFormatException. The
                        // insert, query and delete branches instead treat the same segment as a
                        // list name.
                        int lid = Integer.parseInt(u.getPathSegments().get(1));
                        // The nested query, insert and update calls below go through this
                        // provider's public methods, which reach the same database object held by
                        // dbHelper, so their writes run inside this transaction.
                        db4.beginTransaction();
                        try {
                        numInserted = 0;

                        for (ContentValues values4 : values3) {
                            int slid = -1;
                            // Looks up an existing listing by its listing_id. The value is cast to
                            // String, so callers must put listing_id as a String or a
                            // ClassCastException ends the batch and rolls back the transaction.
                            Cursor listingData = query(PropertyListingContract.LIST_URI, new String[] {"_id", "listing_id"},
                                    "listing_id= ?", new String[] {(String) values4.get("listing_id")}, null);
                            // Only the first matching row's _id is used; if the cursor is empty,
                            // slid stays -1 and the listing is inserted as a new row.
                            if (listingData != null) {
                                if (listingData.moveToFirst()) {
                                    slid = listingData.getInt(listingData.getColumnIndex("_id"));
                                }
                                listingData.close();
                            }
                            if (slid < 0) {
                                // The local row id is taken from segment 1 of the URI that insert
                                // returns; for example ".../propertyListing/42" gives 42.
                                slid = Integer.parseInt(insert(PropertyListingContract.BASE_URI, values4).getPathSegments().get(1));
                                String logSlist = "Property inserted at row:" + slid;
                            } else {
                                // An existing listing is overwritten in place, matched by its
                                // local _id rather than by listing_id.
                                String logSlist = "Property updated at row:"
                                        + update(PropertyListingContract.LIST_URI, values4, "_id= ?", new String[] { "" + slid });
                            }

                            //in the search tables, the listing data and when it is related to
                            //a search list are seperate tables.
                            //need to add relevant data to the join table tying a search list
                            //and its listings together.

                            ContentValues listingValues = new ContentValues();
                            // The join row links the list id from the URI with the local row id
                            // slid, not with the listing_id carried in values4.
                            listingValues.put("property_list_details_id", Integer.valueOf(lid));
                            listingValues.put("listing_id", Integer.valueOf(slid));
                            // A join row is inserted for every value, including when the listing
                            // already existed, so submitting the same listing again for the same
                            // list adds another PROPERTY_LIST row for that pair.
                            insert(PropertyListContract.BASE_URI, listingValues);

                            // Counts each processed value, whether it was inserted or updated.
                            numInserted = DisclaimerClickListener2.add(numInserted, 1);
                        }
                        // If any step above throws, this line is skipped and endTransaction rolls
                        // back every insert and update made in the loop.
                        db4.setTransactionSuccessful();
                        getContext().getContentResolver().notifyChange(u, null);
                        } finally {
                        db4.endTransaction();
                        }
                        break;
                    }
                    // Same upsert pattern as the search list, keyed on video_link; that value is
                    // also cast to String, so it must be stored as one.
                    case VIDEO: {
                        db4.beginTransaction();
                        try {
                        numInserted = 0;
                        for (ContentValues values4 : values3) {
                            // The lookup goes through ContractUris.LIST_URI and a new row through
                            // ContractUris.BASE_URI, so which table these reach depends on how
                            // those URIs match in this provider.
                            Cursor c1 = query(
                                    ContractUris.LIST_URI,
                                    new String[] { "_id" },
                                    "video_link= ?",
                                    new String[] { (String) values4.get("video_link") }, null);
                            int id3 = -1;
                            if (c1 != null) {
                                if (c1.moveToFirst()) {
                                    id3 = c1.getInt(c1.getColumnIndex("_id"));
                                }
                                c1.close();
                            }
                            // With no row for this video_link the values are inserted; otherwise
                            // the existing row is updated in place by its _id.
                            if (id3 < 0) {
                                String logLid = "Video inserted at row:"
                                        + Integer.parseInt(insert(ContractUris.BASE_URI, values4).getPathSegments().get(1));
                            } else {
                                String logLid = "Video updated at row:"
                                        + update(ContractUris.LIST_URI, values4, "_id= ?", new String[] { "" + id3 });
                            }

                            // Counts each value, whether it was inserted or updated.
                            numInserted = DisclaimerClickListener2.add(numInserted, 1);
                        }
                        db4.setTransactionSuccessful();
                        getContext().getContentResolver().notifyChange(u, null);
                        } finally {
                        db4.endTransaction();
                        }
                        break;
                    }
                    // Every other URI is handled by calling insert once per value, so the four
                    // transformed tables get the same value transform as a single insert, and an
                    // unknown URI throws at its first value.
                    default:
                        db4.beginTransaction();
                        try {
                            for (ContentValues values4 : values3) {
                                insert(u, values4);
                            }
                            db4.setTransactionSuccessful();
                            // The count is set only after all inserts succeed; on an exception
                            // nothing is returned and the transaction rolls back.
                            numInserted = values3.length;
                        } finally {
                            // The notification sits in finally, so it is sent even when an insert
                            // has thrown and the batch is rolled back.
                            getContext().getContentResolver().notifyChange(u, null);
                            db4.endTransaction();
                        }
                }

                result = numInserted;
                break;
            }
            case 10: {
                Uri u2 = (Uri) args[0];
                ContentValues[] values5 = (ContentValues[]) args[1];
                // Forwards the same URI and values array under another code and passes its int
                // result through unchanged.
                int r = (Integer) dispatch(147554, u2, values5);
                result = r;
                break;
            }
            case 11: {
                Uri uri4 = (Uri) args[0];
                String selection3 = (String) args[1];
                String[] selectionArgs3 = (String[]) args[2];
                // count3 stays 0 for the purge path, which does not assign it.
                int count3 = 0;
                SQLiteDatabase db5 = dbHelper.getWritableDatabase();
                switch (URI_MATCHER.match(uri4)) {
                    case LISTING:
                        // For collection URIs a null selection makes SQLiteDatabase.delete remove
                        // every row of the table.
                        count3 = db5.delete("PROPERTY_LISTING", selection3, selectionArgs3);
                        break;
                    case LISTING_ID:
                        // Item URIs pass path index 1, the table name, and the caller's selection
                        // and args: the argument layout the single-row delete case reads.
                        count3 = (Integer) dispatch(91341, uri4, 1, "PROPERTY_LISTING", selection3, selectionArgs3);
                        break;
                    case IMAGE:
                        count3 = db5.delete("PROPERTY_IMAGE", selection3, selectionArgs3);
                        break;
                    case IMAGE_ID:
                        count3 = (Integer) dispatch(91341, uri4, 1, "PROPERTY_IMAGE", selection3, selectionArgs3);
                        break;
                    case PROPERTY_LIST:
                        count3 = db5.delete("PROPERTY_LIST", selection3, selectionArgs3);
                        break;
                    case PROPERTY_LIST_ID:
                        count3 = (Integer) dispatch(91341, uri4, 1, "PROPERTY_LIST", selection3, selectionArgs3);
                        break;
                    case PROPERTY_LIST_DETAILS:
                        count3 = db5.delete("PROPERTY_LIST_DETAILS", selection3, selectionArgs3);
                        break;
                    case PROPERTY_LIST_DETAILS_ID:
                        count3 = (Integer) dispatch(91341, uri4, 1, "PROPERTY_LIST_DETAILS", selection3, selectionArgs3);
                        break;
                    // Removes only the join rows of the named list:
                    // "propertySearchList/Favourites", whose list id is 3, deletes PROPERTY_LIST
                    // rows with property_list_details_id = 3. The list details row and the listing
                    // rows stay, and the caller's selection is ignored.
                    case PROPERTY_SEARCH: {
                        String list = uri4.getPathSegments().get(1);
                        SQLiteDatabase readable = dbHelper.getReadableDatabase();
                        Cursor lidData = readable.query("PROPERTY_LIST_DETAILS", new String[] {"_id"},
                                "list_name = ?", new String[] {list}, null, null, null, null);
                        // When no list has that name, lid is -1 and the delete below runs with
                        // that value.
                        int lid = lidData.moveToFirst() ? lidData.getInt(0) : -1;
                        lidData.close();
                        count3 = db5.delete("PROPERTY_LIST", "property_list_details_id = ?",
                                new String[] {Integer.toString(lid)});
                        break;
                    }
                    // Removes one listing from one list: "propertySearchList/Favourites/42" has
                    // segments [propertySearchList, Favourites, 42], so the join row pairing list
                    // 3 with listing row 42 is deleted while listing 42 itself remains.
                    case PROPERTY_SEARCH_ID: {
                        if (uri4.getPathSegments().size() >= 3) {
                            String list = uri4.getPathSegments().get(1);
                            int listingId = Integer.parseInt(uri4.getPathSegments().get(2));
                            Cursor lidData = db5.query("PROPERTY_LIST_DETAILS", new String[] {"_id"},
                                    "list_name = ?", new String[] {list}, null, null, null, null);
                            int lid = lidData.moveToFirst() ? lidData.getInt(0) : -1;
                            lidData.close();
                            count3 = db5.delete("PROPERTY_LIST",
                                    "property_list_details_id = ? AND listing_id = ?",
                                    new String[] {Integer.toString(lid), Integer.toString(listingId)});
                            break;
                        }
                        // A URI with fewer than three segments deletes nothing and reports 0.
                        count3 = 0;
                        break;
                    }
                    case PROPERTY_MORTGAGE:
                        count3 = db5.delete("MORTGAGE", selection3, selectionArgs3);
                        break;
                    case PROPERTY_MORTGAGE_ID:
                        count3 = (Integer) dispatch(91341, uri4, 1, "MORTGAGE", selection3, selectionArgs3);
                        break;
                    case PROPERTY_OLD_PRICES:
                        count3 = db5.delete("PROPERTY_OLD_PRICES", selection3, selectionArgs3);
                        break;
                    case PROPERTY_OLD_PRICES_ID:
                        count3 = (Integer) dispatch(91341, uri4, 1, "PROPERTY_OLD_PRICES", selection3, selectionArgs3);
                        break;
                    case PROPERTY_MAP_ANNOTATION:
                        count3 = db5.delete("MAP_ANNOTATION", selection3, selectionArgs3);
                        break;
                    case PROPERTY_MAP_ANNOTATION_ID:
                        count3 = (Integer) dispatch(91341, uri4, 1, "MAP_ANNOTATION", selection3, selectionArgs3);
                        break;
                    case PROPERTY_NOTE:
                        count3 = db5.delete("NOTE", selection3, selectionArgs3);
                        break;
                    case PROPERTY_NOTE_ID:
                        count3 = (Integer) dispatch(91341, uri4, 1, "NOTE", selection3, selectionArgs3);
                        break;
                    case PROPERTY_RATING:
                        count3 = db5.delete("RATING", selection3, selectionArgs3);
                        break;
                    case PROPERTY_RATING_ID:
                        count3 = (Integer) dispatch(91341, uri4, 1, "RATING", selection3, selectionArgs3);
                        break;
                    case PROPERTY_RATING_CAT:
                        count3 = db5.delete("RATING_CAT", selection3, selectionArgs3);
                        break;
                    case PROPERTY_RATING_CAT_ID:
                        count3 = (Integer) dispatch(91341, uri4, 1, "RATING_CAT", selection3, selectionArgs3);
                        break;
                    case LISTING_CLEAN:
                        db5.rawQuery("", null);
                        break;
                    case PROPERTY_PERSONAL_DETAILS:
                        count3 = db5.delete("PERSONAL_DETAILS", selection3, selectionArgs3);
                        break;
                    case PROPERTY_PERSONAL_DETAILS_ID:
                        count3 = (Integer) dispatch(91341, uri4, 1, "PERSONAL_DETAILS", selection3, selectionArgs3);
                        break;
                    case PROPERTY_MOVING_COSTS:
                        count3 = db5.delete("MOVING_COSTS", selection3, selectionArgs3);
                        break;
                    case PROPERTY_MOVING_COSTS_ID:
                        count3 = (Integer) dispatch(91341, uri4, 1, "MOVING_COSTS", selection3, selectionArgs3);
                        break;
                    case PROPERTY_FINANCIAL_MODEL:
                        count3 = db5.delete("FINANCIAL_MODEL", selection3, selectionArgs3);
                        break;
                    case PROPERTY_FINANCIAL_MODEL_ID:
                        count3 = (Integer) dispatch(91341, uri4, 1, "FINANCIAL_MODEL", selection3, selectionArgs3);
                        break;
                    case PROPERTY_ADDITIONAL_DETAILS:
                        count3 = db5.delete("PROPERTY_ADDITIONAL_DETAILS", selection3, selectionArgs3);
                        break;
                    case PROPERTY_ADDITIONAL_DETAILS_ID:
                        count3 = (Integer) dispatch(91341, uri4, 1, "PROPERTY_ADDITIONAL_DETAILS", selection3, selectionArgs3);
                        break;
                    case VIDEO:
                        count3 = db5.delete("APP_VIDEO_TOUR", selection3, selectionArgs3);
                        break;
                    case VIDEO_ID:
                        count3 = (Integer) dispatch(91341, uri4, 1, "APP_VIDEO_TOUR", selection3, selectionArgs3);
                        break;
                    default:
                        // An unmatched URI throws before the change notification below, so
                        // observers hear nothing.
                        throw new IllegalArgumentException("Unknown URI " + uri4);
                }

                // The notification goes out for every matched delete, even when no row was
                // removed.
                getContext().getContentResolver().notifyChange(uri4, null);
                result = count3;
                break;
            }
            case 12: {
                Uri uri5 = (Uri) args[0];
                // Collection URIs map to "vnd.android.cursor.dir/..." types and item URIs to
                // "vnd.android.cursor.item/..." types. The search-list, clear-list and purge codes
                // have no entry and throw. Each case returns directly instead of setting result.
                switch (URI_MATCHER.match(uri5)) {
                    case LISTING:
                        return "vnd.android.cursor.dir/vnd.barclays.propertyListing";
                    case LISTING_ID:
                        return "vnd.android.cursor.item/vnd.barclays.propertyListing";
                    case IMAGE:
                        return "vnd.android.cursor.dir/vnd.barclays.propertyImage";
                    case IMAGE_ID:
                        return "vnd.android.cursor.item/vnd.barclays.propertyImage";
                    case PROPERTY_LIST:
                        return "vnd.android.cursor.dir/vnd.barclays.propertyList";
                    case PROPERTY_LIST_ID:
                        return "vnd.android.cursor.item/vnd.barclays.propertyList";
                    case PROPERTY_LIST_DETAILS:
                        return "vnd.android.cursor.dir/vnd.barclays.propertyListDetails";
                    case PROPERTY_LIST_DETAILS_ID:
                        return "vnd.android.cursor.item/vnd.barclays.propertyListDetails";
                    case PROPERTY_MORTGAGE:
                        return "vnd.android.cursor.dir/vnd.barclays.mortgage";
                    case PROPERTY_MORTGAGE_ID:
                        return "vnd.android.cursor.item/vnd.barclays.mortgage";
                    case PROPERTY_OLD_PRICES:
                        return "vnd.android.cursor.dir/vnd.barclays.propertyPrices";
                    case PROPERTY_OLD_PRICES_ID:
                        return "vnd.android.cursor.item/vnd.barclays.propertyPrices";
                    case PROPERTY_MAP_ANNOTATION:
                        return "vnd.android.cursor.dir/vnd.barclays.mapAnnotation";
                    case PROPERTY_MAP_ANNOTATION_ID:
                        return "vnd.android.cursor.item/vnd.barclays.mapAnnotation";
                    case PROPERTY_NOTE:
                        return "vnd.android.cursor.dir/vnd.barclays.note";
                    case PROPERTY_NOTE_ID:
                        return "vnd.android.cursor.item/vnd.barclays.note";
                    case PROPERTY_RATING:
                        return "vnd.android.cursor.dir/vnd.barclays.rating";
                    case PROPERTY_RATING_ID:
                        return "vnd.android.cursor.item/vnd.barclays.rating";
                    case PROPERTY_RATING_CAT:
                        return "vnd.android.cursor.dir/vnd.barclays.rating_cat";
                    case PROPERTY_RATING_CAT_ID:
                        return "vnd.android.cursor.item/vnd.barclays.rating_cat";
                    case PROPERTY_PERSONAL_DETAILS:
                        return "vnd.android.cursor.dir/vnd.barclays.personal_detail";
                    case PROPERTY_PERSONAL_DETAILS_ID:
                        return "vnd.android.cursor.item/vnd.barclays.personal_detail";
                    case PROPERTY_MOVING_COSTS:
                        return "vnd.android.cursor.dir/vnd.barclays.moving_costs";
                    case PROPERTY_MOVING_COSTS_ID:
                        return "vnd.android.cursor.item/vnd.barclays.moving_costs";
                    case PROPERTY_FINANCIAL_MODEL_ID:
                        return "vnd.android.cursor.item/vnd.barclays.global_finance_model";
                    case PROPERTY_FINANCIAL_MODEL:
                        return "vnd.android.cursor.dir/vnd.barclays.global_finance_model";
                    case PROPERTY_ADDITIONAL_DETAILS:
                        return "vnd.android.cursor.dir/vnd.barclays.propertyAdditonalDetails";
                    case PROPERTY_ADDITIONAL_DETAILS_ID:
                        return "vnd.android.cursor.item/vnd.barclays.propertyAdditonalDetails";
                    case VIDEO:
                        return "vnd.android.cursor.dir/vnd.barclays.app_video_tour";
                    case VIDEO_ID:
                        return "vnd.android.cursor.item/vnd.barclays.app_video_tour";
                    default:
                        throw new IllegalArgumentException("Unknown URI " + uri5);
                }
            }
            case 13: {
                Uri uri_1 = (Uri) args[0];
                ContentValues values6 = (ContentValues) args[1];

                switch (URI_MATCHER.match(uri_1)) {
                    case LISTING:
                        // Each plain table is inserted using the argument layout of the single-row
                        // insert case. The returned row URI is built from the contract's base URI,
                        // not from uri_1, so it can differ from the URI the caller used.
                        return (Uri) dispatch(114762, "PROPERTY_LISTING", PropertyListingContract.BASE_URI, values6);
                    case IMAGE:
                        return (Uri) dispatch(114762, "PROPERTY_IMAGE", PropertyImageContract.BASE_URI, values6);
                    case PROPERTY_LIST:
                        return (Uri) dispatch(114762, "PROPERTY_LIST", PropertyListContract.BASE_URI, values6);
                    case PROPERTY_LIST_DETAILS:
                        return (Uri) dispatch(114762, "PROPERTY_LIST_DETAILS", SearchListColumns.contentUriItems, values6);
                    // Adds one listing to a named list, creating the list on demand. For example,
                    // inserting into "propertySearchList/Favourites" when no such list exists
                    // creates a list details row, say id 3, then inserts the listing as, say, row
                    // 42, then the join row (3, 42), and returns
                    // "propertySearchList/Favourites/42".
                    case PROPERTY_SEARCH: {
                        String list = uri_1.getPathSegments().get(1);
                        int lid;
                        // The lookup uses the readable database; the inserts below go through
                        // dbHelper's writable database.
                        SQLiteDatabase readable = dbHelper.getReadableDatabase();
                        Cursor lidData = readable.query("PROPERTY_LIST_DETAILS", new String[] {"_id"},
                                "list_name = ?", new String[] {list}, null, null, null, null);
                        if (lidData.moveToFirst()) {
                            lid = lidData.getInt(0);
                        } else {
                            ContentValues listValues = new ContentValues();
                            listValues.put("list_name", list);
                            Uri nUri = (Uri) dispatch(114762, "PROPERTY_LIST_DETAILS", SearchListColumns.contentUriItems, listValues);
                            // The new list's id is read from segment 1 of the returned URI, the
                            // same single-segment parsing used elsewhere.
                            lid = Integer.parseInt(nUri.getPathSegments().get(1));
                        }
                        lidData.close();

                        // Unlike bulkInsert, this path never checks listing_id first, so each call
                        // adds a new listing row even when an equal listing already exists.
                        Uri newSlistUri = (Uri) dispatch(114762, "PROPERTY_LISTING", PropertyListingContract.BASE_URI, values6);
                        int slid = Integer.parseInt(newSlistUri.getPathSegments().get(1));

                        ContentValues listingValues = new ContentValues();
                        listingValues.put("property_list_details_id", Integer.valueOf(lid));
                        listingValues.put("listing_id", Integer.valueOf(slid));
                        Uri nList = (Uri) dispatch(114762, "PROPERTY_LIST", PropertyListContract.BASE_URI, listingValues);
                        // This notification on the request URI is sent in addition to the ones
                        // each nested insert sends for its new row.
                        getContext().getContentResolver().notifyChange(uri_1, null);
                        // The returned URI appends the local listing row id, not the list id, to
                        // the caller's URI.
                        result = Uri.withAppendedPath(uri_1, Integer.toString(slid));
                        break;
                    }
                    case PROPERTY_MORTGAGE:
                        return (Uri) dispatch(114762, "MORTGAGE", MortgageContract.BASE_URI, values6);
                    case PROPERTY_OLD_PRICES:
                        return (Uri) dispatch(114762, "PROPERTY_OLD_PRICES", PropertyPricesContract.BASE_URI, values6);
                    case PROPERTY_MAP_ANNOTATION: {
                        // Values pass through the dispatchStatic transform before storage: keys
                        // not in ALL_COLUMNS are dropped, PLAIN_COLUMNS entries are kept as
                        // strings, and other non-null entries are stored as Base64 text.
                        ContentValues ev = (ContentValues) dispatchStatic(
                                16401,
                                getContext(),
                                MapAnnotationContract.ALL_COLUMNS,
                                values6,
                                MapAnnotationContract.PLAIN_COLUMNS);
                        return (Uri) dispatch(114762, "MAP_ANNOTATION", MapAnnotationContract.MAP_ANNOTATION_DIR_URI, ev);
                    }
                    case PROPERTY_NOTE:
                        return (Uri) dispatch(114762, "NOTE", NoteContract.BASE_URI, values6);
                    case PROPERTY_RATING:
                        return (Uri) dispatch(114762, "RATING", RatingContract.BASE_URI, values6);
                    case PROPERTY_RATING_CAT:
                        return (Uri) dispatch(114762, "RATING_CAT", RatingCatContract.BASE_URI, values6);
                    case PROPERTY_PERSONAL_DETAILS: {
                        // Same transform as the map annotation insert, using the personal detail
                        // column lists.
                        ContentValues pdValues = (ContentValues) dispatchStatic(
                                16401,
                                getContext(),
                                PersonalDetailContract.ALL_COLUMNS,
                                values6,
                                PersonalDetailContract.PLAIN_COLUMNS);
                        return (Uri) dispatch(114762, "PERSONAL_DETAILS", PersonalDetailContract.personalDetailPathUri, pdValues);
                    }
                    case PROPERTY_MOVING_COSTS: {
                        // Same transform, using the moving cost column lists.
                        ContentValues mcValues = (ContentValues) dispatchStatic(
                                16401,
                                getContext(),
                                MovingCostsContract.ALL_COLUMNS,
                                values6,
                                MovingCostsContract.PLAIN_COLUMNS);
                        return (Uri) dispatch(114762, "MOVING_COSTS", MovingCostsContract.movingCostsItemUriBase, mcValues);
                    }
                    case PROPERTY_FINANCIAL_MODEL: {
                        // Same transform, using the finance model column lists.
                        ContentValues fmValues = (ContentValues) dispatchStatic(
                                16401,
                                getContext(),
                                FinanceModelContract.ALL_COLUMNS,
                                values6,
                                FinanceModelContract.PLAIN_COLUMNS);
                        return (Uri) dispatch(114762, "FINANCIAL_MODEL", FinanceModelContract.CONTENT_DIR_URI, fmValues);
                    }
                    case PROPERTY_ADDITIONAL_DETAILS:
                        return (Uri) dispatch(114762, "PROPERTY_ADDITIONAL_DETAILS", PropertyDetailsContract.BASE_URI, values6);
                    case VIDEO:
                        return (Uri) dispatch(114762, "APP_VIDEO_TOUR", ContractUris.BASE_URI, values6);
                    // Item URIs such as "note/5", the purge and clear-list paths, and search URIs
                    // with a listing id all reach this and throw.
                    default:
                        throw new IllegalArgumentException("Unknown URI " + uri_1);
                }
                // Reached only from the search-list branch; every other matched case has already
                // returned.
                break;
            }
            case 14:
                // SQLiteOpenHelper opens the database lazily on the first getWritableDatabase or
                // getReadableDatabase call, so creating the helper here does no database work.
                dbHelper = new AppDatabaseHelper(getContext());
                result = true;
                break;
            case 15: {
                Uri u = (Uri) args[0];
                String[] projection = (String[]) args[1];
                String selection = (String) args[2];
                String[] selectionArgs = (String[]) args[3];
                String sortOrder = (String) args[4];

                // Each case below sets the table expression, its projection map and, for item
                // URIs, the row filter; the query itself runs once after the switch.
                SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
                SQLiteDatabase db6 = dbHelper.getReadableDatabase();
                // "date DESC" survives only for NOTE and NOTE_ID, which never reset it, so notes
                // default to descending date; every other branch sets an empty order, which leaves
                // row order to SQLite.
                String defOrder = "date DESC";
                switch (URI_MATCHER.match(u)) {
                    case LISTING:
                        qb.setTables("PROPERTY_LISTING");
                        qb.setProjectionMap(LISTING_JOIN_PROJECTION);
                        defOrder = "";
                        break;
                    case LISTING_ID:
                        qb.setTables("PROPERTY_LISTING");
                        qb.setProjectionMap(LISTING_JOIN_PROJECTION);
                        // appendWhere text is combined with the caller's selection by AND inside
                        // SQLiteQueryBuilder; the segment here has passed the "#" wildcard, so it
                        // is digits only.
                        qb.appendWhere("_id=" + u.getPathSegments().get(1));
                        defOrder = "";
                        break;
                    case IMAGE:
                        qb.setTables("PROPERTY_IMAGE");
                        qb.setProjectionMap(IMAGE_PROJECTION_MAP);
                        defOrder = "";
                        break;
                    case IMAGE_ID:
                        qb.setTables("PROPERTY_IMAGE");
                        qb.setProjectionMap(IMAGE_PROJECTION_MAP);
                        qb.appendWhere("_id=" + u.getPathSegments().get(1));
                        defOrder = "";
                        break;
                    case PROPERTY_LIST:
                        qb.setTables("PROPERTY_LIST");
                        qb.setProjectionMap(LIST_PROJECTION);
                        defOrder = "";
                        break;
                    case PROPERTY_LIST_ID:
                        qb.setTables("PROPERTY_LIST");
                        qb.setProjectionMap(LIST_PROJECTION);
                        qb.appendWhere("_id=" + u.getPathSegments().get(1));
                        defOrder = "";
                        break;
                    case PROPERTY_LIST_DETAILS:
                        qb.setTables("PROPERTY_LIST_DETAILS");
                        qb.setProjectionMap(LIST_DETAILS_PROJECTION);
                        defOrder = "";
                        break;
                    case PROPERTY_LIST_DETAILS_ID:
                        qb.setTables("PROPERTY_LIST_DETAILS");
                        qb.setProjectionMap(LIST_DETAILS_PROJECTION);
                        qb.appendWhere("_id=" + u.getPathSegments().get(1));
                        defOrder = "";
                        break;
                    // getLastPathSegment gives the list name, for example "Favourites" for
                    // "propertySearchList/Favourites".
                    case PROPERTY_SEARCH: {
                        String list = u.getLastPathSegment();
                        Cursor lidData = db6.query("PROPERTY_LIST_DETAILS", new String[] {"_id"},
                                "list_name = ?", new String[] {list}, null, null, null, null);
                        if (lidData.moveToFirst()) {
                            final int lid = lidData.getInt(0);
                            lidData.close();
                            // The inner join returns only listings that have a PROPERTY_LIST row
                            // for this list; the qualified names in LISTING_JOIN_PROJECTION keep
                            // _id and listing_id from the listing table.
                            qb.setTables("PROPERTY_LIST INNER JOIN PROPERTY_LISTING ON (PROPERTY_LIST.listing_id = PROPERTY_LISTING._id)");
                            qb.setProjectionMap(LISTING_JOIN_PROJECTION);
                            qb.appendWhere("PROPERTY_LIST.property_list_details_id=" + String.valueOf(lid));
                            defOrder = "";
                            break;
                        }
                        // When no list has that name, the caller gets a null cursor with no
                        // notification URI, so callers of query must handle null for search-list
                        // URIs.
                        lidData.close();
                        result = null;
                        break done;
                    }
                    case PROPERTY_MORTGAGE:
                        qb.setTables("MORTGAGE");
                        qb.setProjectionMap(MORTGAGE_PROJECTION);
                        defOrder = "";
                        break;
                    case PROPERTY_MORTGAGE_ID:
                        qb.setTables("MORTGAGE");
                        qb.setProjectionMap(MORTGAGE_PROJECTION);
                        qb.appendWhere("_id=" + u.getPathSegments().get(1));
                        defOrder = "";
                        break;
                    case PROPERTY_OLD_PRICES:
                        qb.setTables("PROPERTY_OLD_PRICES");
                        qb.setProjectionMap(PRICES_PROJECTION);
                        defOrder = "";
                        break;
                    case PROPERTY_OLD_PRICES_ID:
                        qb.setTables("PROPERTY_OLD_PRICES");
                        qb.setProjectionMap(PRICES_PROJECTION);
                        qb.appendWhere("_id=" + u.getPathSegments().get(1));
                        defOrder = "";
                        break;
                    case PROPERTY_MAP_ANNOTATION:
                        qb.setTables("MAP_ANNOTATION");
                        qb.setProjectionMap(ANNOTATION_PROJECTION);
                        defOrder = "";
                        break;
                    case PROPERTY_MAP_ANNOTATION_ID:
                        qb.setTables("MAP_ANNOTATION");
                        qb.setProjectionMap(ANNOTATION_PROJECTION);
                        qb.appendWhere("_id=" + u.getPathSegments().get(1));
                        defOrder = "";
                        break;
                    case PROPERTY_NOTE:
                        qb.setTables("NOTE");
                        qb.setProjectionMap(NOTE_PROJECTION);
                        break;
                    case PROPERTY_NOTE_ID:
                        qb.setTables("NOTE");
                        qb.setProjectionMap(NOTE_PROJECTION);
                        qb.appendWhere("_id=" + u.getPathSegments().get(1));
                        break;
                    case PROPERTY_RATING:
                        qb.setTables("RATING");
                        qb.setProjectionMap(RATING_PROJECTION);
                        defOrder = "";
                        break;
                    case PROPERTY_RATING_ID:
                        qb.setTables("RATING");
                        qb.setProjectionMap(RATING_PROJECTION);
                        qb.appendWhere("_id=" + u.getPathSegments().get(1));
                        defOrder = "";
                        break;
                    case PROPERTY_RATING_CAT:
                        qb.setTables("RATING_CAT");
                        qb.setProjectionMap(RATING_CAT_PROJECTION);
                        defOrder = "";
                        break;
                    case PROPERTY_RATING_CAT_ID:
                        qb.setTables("RATING_CAT");
                        qb.setProjectionMap(RATING_CAT_PROJECTION);
                        qb.appendWhere("_id=" + u.getPathSegments().get(1));
                        defOrder = "";
                        break;
                    case PROPERTY_PERSONAL_DETAILS:
                        qb.setTables("PERSONAL_DETAILS");
                        qb.setProjectionMap(PERSONAL_DETAILS_PROJECTION);
                        defOrder = "";
                        break;
                    case PROPERTY_PERSONAL_DETAILS_ID:
                        qb.setTables("PERSONAL_DETAILS");
                        qb.setProjectionMap(PERSONAL_DETAILS_PROJECTION);
                        qb.appendWhere("_id=" + u.getPathSegments().get(1));
                        defOrder = "";
                        break;
                    case PROPERTY_MOVING_COSTS:
                        qb.setTables("MOVING_COSTS");
                        qb.setProjectionMap(MOVING_COSTS_PROJECTION);
                        defOrder = "";
                        break;
                    case PROPERTY_MOVING_COSTS_ID:
                        qb.setTables("MOVING_COSTS");
                        qb.setProjectionMap(MOVING_COSTS_PROJECTION);
                        qb.appendWhere("_id=" + u.getPathSegments().get(1));
                        defOrder = "";
                        break;
                    case PROPERTY_FINANCIAL_MODEL:
                        qb.setTables("FINANCIAL_MODEL");
                        qb.setProjectionMap(FINANCIAL_MODEL_PROJECTION);
                        defOrder = "";
                        break;
                    case PROPERTY_FINANCIAL_MODEL_ID:
                        qb.setTables("FINANCIAL_MODEL");
                        qb.setProjectionMap(FINANCIAL_MODEL_PROJECTION);
                        qb.appendWhere("_id=" + u.getPathSegments().get(1));
                        defOrder = "";
                        break;
                    // The left join keeps every listing; rows whose join side is NULL are listings
                    // that belong to no search list, and only those are returned.
                    case LISTING_CLEAR_SAVED:
                        qb.setTables("PROPERTY_LISTING LEFT JOIN PROPERTY_LIST ON (PROPERTY_LISTING._id = PROPERTY_LIST.listing_id)");
                        qb.setProjectionMap(LISTING_JOIN_PROJECTION);
                        qb.appendWhere("PROPERTY_LIST.property_list_details_id IS NULL");
                        defOrder = "";
                        break;
                    case PROPERTY_ADDITIONAL_DETAILS:
                        qb.setTables("PROPERTY_ADDITIONAL_DETAILS");
                        qb.setProjectionMap(ADDITIONAL_DETAILS_PROJECTION);
                        defOrder = "";
                        break;
                    case PROPERTY_ADDITIONAL_DETAILS_ID:
                        qb.setTables("PROPERTY_ADDITIONAL_DETAILS");
                        qb.setProjectionMap(ADDITIONAL_DETAILS_PROJECTION);
                        qb.appendWhere("_id=" + u.getPathSegments().get(1));
                        defOrder = "";
                        break;
                    case VIDEO:
                        qb.setTables("APP_VIDEO_TOUR");
                        qb.setProjectionMap(VIDEO_PROJECTION);
                        defOrder = "";
                        break;
                    case VIDEO_ID:
                        qb.setTables("APP_VIDEO_TOUR");
                        qb.setProjectionMap(VIDEO_PROJECTION);
                        qb.appendWhere("_id=" + u.getPathSegments().get(1));
                        defOrder = "";
                        break;
                    // Codes with no case here, the purge code and search URIs with a listing id
                    // among them, throw.
                    default:
                        throw new IllegalArgumentException("Unknown URI " + u);
                }

                // If no sort order is specified use the default
                String orderBy;
                // TextUtils.isEmpty is true for both null and "", so either falls back to the
                // default order of the matched branch.
                if (TextUtils.isEmpty(sortOrder)) {
                    orderBy = defOrder;
                } else {
                    orderBy = sortOrder;
                }

                // No GROUP BY or HAVING is used; the builder combines the appended row filter with
                // the caller's selection.
                Cursor c = qb.query(db6, projection, selection, selectionArgs,
                        null, null, orderBy);

                // This raw cursor is what the caller receives, except for the four tables below,
                // where a transformed copy replaces it.
                result = c;

                // encrypted tables are decrypted before they are handed out
                switch (URI_MATCHER.match(u)) {
                    // These four tables are copied and decrypted for both collection and item
                    // URIs. The copy uses the caller's projection as its column list, or
                    // ALL_COLUMNS when none is given.
                    case PROPERTY_MAP_ANNOTATION_ID:
                    case PROPERTY_MAP_ANNOTATION:
                        // When projection is null the raw cursor contains every mapped column, so
                        // each name in ALL_COLUMNS must be among those columns for the copy's
                        // getColumnIndex lookups to succeed.
                        c = (Cursor) dispatch(93686, projection != null ? projection : MapAnnotationContract.ALL_COLUMNS, result, MapAnnotationContract.PLAIN_COLUMNS);
                        result = c;
                        // The notification URI is set on the copy, because the copy step has
                        // already closed the raw cursor.
                        c.setNotificationUri(getContext().getContentResolver(), u);
                        break;
                    case PROPERTY_PERSONAL_DETAILS_ID:
                    case PROPERTY_PERSONAL_DETAILS:
                        c = (Cursor) dispatch(93686, projection != null ? projection : PersonalDetailContract.ALL_COLUMNS, result, PersonalDetailContract.PLAIN_COLUMNS);
                        result = c;
                        c.setNotificationUri(getContext().getContentResolver(), u);
                        break;
                    case PROPERTY_MOVING_COSTS_ID:
                    case PROPERTY_MOVING_COSTS:
                        c = (Cursor) dispatch(93686, projection != null ? projection : MovingCostsContract.ALL_COLUMNS, result, MovingCostsContract.PLAIN_COLUMNS);
                        result = c;
                        c.setNotificationUri(getContext().getContentResolver(), u);
                        break;
                    case PROPERTY_FINANCIAL_MODEL_ID:
                    case PROPERTY_FINANCIAL_MODEL:
                        c = (Cursor) dispatch(93686, projection != null ? projection : FinanceModelContract.ALL_COLUMNS, result, FinanceModelContract.PLAIN_COLUMNS);
                        result = c;
                        c.setNotificationUri(getContext().getContentResolver(), u);
                        break;
                    default:
                        // Cursors register for descendants of their notification URI, so a cursor
                        // from "note" is also told of changes to "note/5".
                        c.setNotificationUri(getContext().getContentResolver(), u);
                }
                break;
            }
            case 16: {
                Uri uri6 = (Uri) args[0];
                ContentValues values7 = (ContentValues) args[1];
                String selection6 = (String) args[2];
                String[] selectionArgs6 = (String[]) args[3];

                SQLiteDatabase db7 = dbHelper.getWritableDatabase();
                // Every case below sets count6 or throws, which is why no initial value is needed.
                int count6;
                // Collection and item URIs of encrypted tables encrypt the values first.
                switch (URI_MATCHER.match(uri6)) {
                    case LISTING:
                        // For collection URIs a null selection makes SQLiteDatabase.update change
                        // every row of the table.
                        count6 = db7.update("PROPERTY_LISTING", values7, selection6, selectionArgs6);
                        break;
                    case LISTING_ID:
                        // Item URIs pass path index 1, the table name, the values, and the
                        // caller's selection and args: the argument layout the single-row update
                        // case reads.
                        count6 = (Integer) dispatch(166287, uri6, 1, "PROPERTY_LISTING", values7, selection6, selectionArgs6);
                        break;
                    case IMAGE:
                        count6 = db7.update("PROPERTY_IMAGE", values7, selection6, selectionArgs6);
                        break;
                    case IMAGE_ID:
                        count6 = (Integer) dispatch(166287, uri6, 1, "PROPERTY_IMAGE", values7, selection6, selectionArgs6);
                        break;
                    case PROPERTY_LIST:
                        count6 = db7.update("PROPERTY_LIST", values7, selection6, selectionArgs6);
                        break;
                    case PROPERTY_LIST_ID:
                        count6 = (Integer) dispatch(166287, uri6, 1, "PROPERTY_LIST", values7, selection6, selectionArgs6);
                        break;
                    case PROPERTY_LIST_DETAILS:
                        count6 = db7.update("PROPERTY_LIST_DETAILS", values7, selection6, selectionArgs6);
                        break;
                    case PROPERTY_LIST_DETAILS_ID:
                        count6 = (Integer) dispatch(166287, uri6, 1, "PROPERTY_LIST_DETAILS", values7, selection6, selectionArgs6);
                        break;
                    case PROPERTY_MORTGAGE:
                        count6 = db7.update("MORTGAGE", values7, selection6, selectionArgs6);
                        break;
                    case PROPERTY_MORTGAGE_ID:
                        count6 = (Integer) dispatch(166287, uri6, 1, "MORTGAGE", values7, selection6, selectionArgs6);
                        break;
                    case PROPERTY_OLD_PRICES:
                        count6 = db7.update("PROPERTY_OLD_PRICES", values7, selection6, selectionArgs6);
                        break;
                    case PROPERTY_OLD_PRICES_ID:
                        count6 = (Integer) dispatch(166287, uri6, 1, "PROPERTY_OLD_PRICES", values7, selection6, selectionArgs6);
                        break;
                    case PROPERTY_MAP_ANNOTATION: {
                        ContentValues ev = (ContentValues) dispatchStatic(
                                16401,
                                getContext(),
                                MapAnnotationContract.ALL_COLUMNS,
                                values7,
                                MapAnnotationContract.PLAIN_COLUMNS);
                        // Only columns present in both the caller's values and ALL_COLUMNS are
                        // written. If the transform leaves nothing to write, SQLiteDatabase.update
                        // throws IllegalArgumentException for empty values.
                        count6 = db7.update("MAP_ANNOTATION", ev, selection6, selectionArgs6);
                        break;
                    }
                    case PROPERTY_MAP_ANNOTATION_ID:
                        // The transform is applied inline before the single-row update, so item
                        // updates store values in the same form as collection updates.
                        count6 = (Integer) dispatch(166287, uri6, 1, "MAP_ANNOTATION", dispatchStatic(16401, getContext(),
                                MapAnnotationContract.ALL_COLUMNS, values7, MapAnnotationContract.PLAIN_COLUMNS), selection6, selectionArgs6);
                        break;
                    case PROPERTY_NOTE:
                        count6 = db7.update("NOTE", values7, selection6, selectionArgs6);
                        break;
                    case PROPERTY_NOTE_ID:
                        count6 = (Integer) dispatch(166287, uri6, 1, "NOTE", values7, selection6, selectionArgs6);
                        break;
                    case PROPERTY_RATING:
                        count6 = db7.update("RATING", values7, selection6, selectionArgs6);
                        break;
                    case PROPERTY_RATING_ID:
                        count6 = (Integer) dispatch(166287, uri6, 1, "RATING", values7, selection6, selectionArgs6);
                        break;
                    case PROPERTY_RATING_CAT:
                        count6 = db7.update("RATING_CAT", values7, selection6, selectionArgs6);
                        break;
                    case PROPERTY_RATING_CAT_ID:
                        count6 = (Integer) dispatch(166287, uri6, 1, "RATING_CAT", values7, selection6, selectionArgs6);
                        break;
                    case PROPERTY_PERSONAL_DETAILS: {
                        ContentValues pdValues = (ContentValues) dispatchStatic(
                                16401,
                                getContext(),
                                PersonalDetailContract.ALL_COLUMNS,
                                values7,
                                PersonalDetailContract.PLAIN_COLUMNS);
                        count6 = db7.update("PERSONAL_DETAILS", pdValues, selection6, selectionArgs6);
                        break;
                    }
                    case PROPERTY_PERSONAL_DETAILS_ID:
                        count6 = (Integer) dispatch(166287, uri6, 1, "PERSONAL_DETAILS", dispatchStatic(16401, getContext(),
                                PersonalDetailContract.ALL_COLUMNS, values7, PersonalDetailContract.PLAIN_COLUMNS), selection6, selectionArgs6);
                        break;
                    case PROPERTY_MOVING_COSTS: {
                        ContentValues mcValues = (ContentValues) dispatchStatic(
                                16401,
                                getContext(),
                                MovingCostsContract.ALL_COLUMNS,
                                values7,
                                MovingCostsContract.PLAIN_COLUMNS);
                        count6 = db7.update("MOVING_COSTS", mcValues, selection6, selectionArgs6);
                        break;
                    }
                    case PROPERTY_MOVING_COSTS_ID:
                        count6 = (Integer) dispatch(166287, uri6, 1, "MOVING_COSTS", dispatchStatic(16401, getContext(),
                                MovingCostsContract.ALL_COLUMNS, values7, MovingCostsContract.PLAIN_COLUMNS), selection6, selectionArgs6);
                        break;
                    case PROPERTY_FINANCIAL_MODEL: {
                        ContentValues fmValues = (ContentValues) dispatchStatic(
                                16401,
                                getContext(),
                                FinanceModelContract.ALL_COLUMNS,
                                values7,
                                FinanceModelContract.PLAIN_COLUMNS);
                        count6 = db7.update("FINANCIAL_MODEL", fmValues, selection6, selectionArgs6);
                        break;
                    }
                    case PROPERTY_FINANCIAL_MODEL_ID:
                        count6 = (Integer) dispatch(166287, uri6, 1, "FINANCIAL_MODEL", dispatchStatic(16401, getContext(),
                                FinanceModelContract.ALL_COLUMNS, values7, FinanceModelContract.PLAIN_COLUMNS), selection6, selectionArgs6);
                        break;
                    case PROPERTY_ADDITIONAL_DETAILS:
                        count6 = db7.update("PROPERTY_ADDITIONAL_DETAILS", values7, selection6, selectionArgs6);
                        break;
                    case PROPERTY_ADDITIONAL_DETAILS_ID:
                        count6 = (Integer) dispatch(166287, uri6, 1, "PROPERTY_ADDITIONAL_DETAILS", values7, selection6, selectionArgs6);
                        break;
                    case VIDEO:
                        count6 = db7.update("APP_VIDEO_TOUR", values7, selection6, selectionArgs6);
                        break;
                    case VIDEO_ID:
                        count6 = (Integer) dispatch(166287, uri6, 1, "APP_VIDEO_TOUR", values7, selection6, selectionArgs6);
                        break;
                    default:
                        throw new IllegalArgumentException("Unknown URI " + uri6);
                }

                // Notifies on the updated URI whether or not any row changed.
                getContext().getContentResolver().notifyChange(uri6, null);
                // Search-list queries join listing rows, so a listing update also refreshes
                // observers of the search base URI. Uri.equals compares the full URI text, so only
                // an update through exactly LIST_URI triggers this, not an update through a
                // listing item URI.
                if (uri6.equals(PropertyListingContract.LIST_URI)) {
                    getContext().getContentResolver().notifyChange(PropertySearchContract.BASE_URI, null);
                }
                result = count6;
                break;
            }
            default:
                // An unmatched remainder yields null; the public overrides that return int or
                // boolean unbox it, which raises a NullPointerException.
                return null;
        }
        return result;
    }

    /**
     * Static helpers reached without a provider instance. The code is reduced by the same
     * seed-dependent divisor as in dispatch, and args is read by position with casts, so callers
     * must pass the types in the order each case reads them.
     */
    public static Object dispatchStatic(int code, Object ... args) {
        Object result;
        switch (code % (0xeb67ebb2 ^ SeedProvider.getSeed())) {
            case 7: {
                // encrypt every given column that is not in the plain list
                Context c = (Context) args[0];
                // categories lists every column that may appear in the output; keys of values not
                // listed here are dropped.
                String[] categories = (String[]) args[1];
                ContentValues values = (ContentValues) args[2];
                String[] mIgnoredKeys = (String[]) args[3];

                // Builds a new ContentValues; the caller's values object is not modified.
                ContentValues ev = new ContentValues();
                result = ev;
                // The key bytes are obtained once per call from the given Context and reused for
                // every column.
                byte[] key = (byte[]) HomeownerHelper.dispatch(159267, c);

                for (int i = 0; i < categories.length; i++) {
                    // Only columns present in values are written, so during an update the columns
                    // a caller leaves out are left unchanged in the table.
                    if (values.containsKey(categories[i])) {
                        if ((Boolean) dispatchStatic(39823, categories[i], mIgnoredKeys)) {
                            // getAsString turns numbers into text, so an Integer 5 in a plain
                            // column is stored as "5". A plain column given as null is put as
                            // null, which clears it on update.
                            ev.put(categories[i], values.getAsString(categories[i]));
                        } else {
                            // For example, with categories {a, b, c}, plain {a} and values {a: 1,
                            // b: "x", c: null, d: 2}: a is copied as "1", b becomes the Base64
                            // text of the helper's bytes, c is skipped because it is null, and d
                            // is dropped because it is not in categories.
                            String val = values.getAsString(categories[i]);
                            // A null value in a non-plain column is omitted rather than stored, so
                            // an update cannot clear such a column to null through this path.
                            if (null != val) {
                                ev.put(categories[i], Base64.encodeToString((byte[]) HomeownerHelper.dispatch(46846,
                                        key, val), Base64.DEFAULT));
                            }
                        }
                    }
                }
                break;
            }
            case 9: {
                String value = (String) args[0];
                String[] items = (String[]) args[1];
                // items must not be null, because its length is read before any element is
                // compared.
                boolean found = false;

                for (int i = 0; i < items.length; i = TransferCostsFormatter.add(i, 1)) {
                    // The test uses ==, which compares String references rather than text, so a
                    // match needs the very same String object that items holds.
                    if (value == items[i]) {
                        found = true;
                        break;
                    }
                }
                result = found;
                break;
            }
            default:
                return null;
        }
        return result;
    }

    // The name AppDatabaseHelper uses for dispatchStatic (case 7 encrypts the values).
    public static Object buildValues(int code, Object ... args) {
        // The varargs array is passed through as dispatchStatic's own varargs array, so args
        // reaches it unchanged.
        return dispatchStatic(code, args);
    }

    @Override
    public int bulkInsert(Uri uri, ContentValues[] values) {
        // Returns the number of values processed; for the search-list and video URIs that count
        // includes updated rows as well as inserted ones.
        return (Integer) dispatch(117110, uri, values);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Returns the number of rows removed, or throws IllegalArgumentException for a URI the
        // delete branch does not list.
        return (Integer) dispatch(81981, uri, selection, selectionArgs);
    }

    @Override
    public String getType(Uri uri) {
        // Returns a MIME type string, or throws IllegalArgumentException for a URI the getType
        // branch does not list.
        return (String) dispatch(12, uri);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Returns the URI of the new row; for search lists that URI is the request URI with the
        // listing row id appended.
        return (Uri) dispatch(72615, uri, values);
    }

    @Override
    public boolean onCreate() {
        // The system calls this before any other provider method, which is what makes dbHelper
        // available to the other branches.
        return (Boolean) dispatch(105404);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
            String[] selectionArgs, String sortOrder) {
        // Can return null for a search-list URI whose name matches no list; for the four
        // transformed tables the cursor is a copy whose columns, apart from _id, are all Strings.
        return (Cursor) dispatch(79643, uri, projection, selection, selectionArgs, sortOrder);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Returns the number of rows changed; for the four transformed tables the values are
        // transformed before they are written.
        return (Integer) dispatch(166298, uri, values, selection, selectionArgs);
    }

    public Object invoke(int code, Object ... args) {
        // Gives other classes direct access to dispatch; they must pass the same codes and
        // argument layouts the provider's own callers use.
        return dispatch(code, args);
    }
}
