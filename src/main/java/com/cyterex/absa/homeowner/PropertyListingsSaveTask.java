/*
 * Writes an array of property listings into the listings table through a ContentResolver, one
 * update per listing, matched on listing_id. Each listing becomes a ContentValues row. Its price
 * is rounded to a whole number and written back to the listing object, and a thumbnail URL is
 * stored only for listings HomeownerHelper reports as favourites. For one app version on Android M
 * or later, favourite listings with no stored images also get image rows, which are collected
 * across all listings and bulk-inserted once at the end. doInBackground always throws, so the work
 * happens only through the static method.
 */
package com.cyterex.absa.homeowner;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

/**
 * Component for saving per listing data into the database.
 */
public class PropertyListingsSaveTask extends AsyncTask<String, Object, List<Object>> {

    /**
     * Always throws AbstractMethodError, so running this task through execute fails on its
     * background thread.
     */
    @Override
    protected List<Object> doInBackground(String... params) {
        throw new AbstractMethodError();
    }

    /**
     * Case 1 expects a Context, a ContentResolver and a PropertyListing[] in that order; the case
     * is picked by the id modulo a SeedProvider-derived value, and every path returns null.
     */
    public static Object saveListingsImpl(int PropertyListingsSaveTask_method_id, Object... args) {
        switch (PropertyListingsSaveTask_method_id % (0xeb67ebb2 ^ SeedProvider.value())) {
            case 1:
                Context context = (Context) args[0];
                ContentResolver contentResolver = (ContentResolver) args[1];
                PropertyListing[] propertyListings = (PropertyListing[]) args[2];
                // Image rows from every listing gather here so they can go in with a single
                // bulkInsert after the loop.
                List<ContentValues> imageValues = new ArrayList<>();
                for (PropertyListing propertyListing : propertyListings) {

                    // Construct a ContentValues object to be written to the listings table.
                    ContentValues values = new ContentValues();

                    // The logo URL passes through HomeownerHelper.lookup before storing, while
                    // most columns take the listing's field as it is.
                    MonthlyExpensesSaveListener.put(11712, values, "agent_logo_url", (String) HomeownerHelper.lookup(194408, propertyListing.agentLogo));

                    MonthlyExpensesSaveListener.put(11712, values, "agent_name", propertyListing.agentName);
                    MonthlyExpensesSaveListener.put(11712, values, "agent_phone", propertyListing.agentPhone);
                    MonthlyExpensesSaveListener.put(11712, values, "agent_address", propertyListing.agentAddress);
                    MonthlyExpensesSaveListener.put(11712, values, "agent_postcode", propertyListing.agentPostcode);
                    MonthlyExpensesSaveListener.put(11712, values, "country", propertyListing.country);
                    MonthlyExpensesSaveListener.put(11712, values, "county", propertyListing.county);
                    MonthlyExpensesSaveListener.put(11712, values, "date_changed", propertyListing.dateChanged);
                    MonthlyExpensesSaveListener.put(11712, values, "description", propertyListing.description);
                    MonthlyExpensesSaveListener.put(11712, values, "details_url", propertyListing.detailsUrl);
                    MonthlyExpensesSaveListener.put(11712, values, "displayable_address", propertyListing.displayableAddress);

                    MonthlyExpensesSaveListener.put(11712, values, "first_published_date", propertyListing.firstPublishedDate);

                    MonthlyExpensesSaveListener.put(11712, values, "image_caption", propertyListing.imageCaption);

                    MonthlyExpensesSaveListener.put(11712, values, "listing_id", propertyListing.listingId);
                    MonthlyExpensesSaveListener.put(11712, values, "listing_status", propertyListing.listingStatus);
                    MonthlyExpensesSaveListener.put(11712, values, "longitude", propertyListing.longitude);
                    MonthlyExpensesSaveListener.put(11712, values, "latitude", propertyListing.latitude);
                    // actual_location, pool and garden go through ContentValues.put directly,
                    // unlike the other columns.
                    values.put("actual_location", propertyListing.actualLocation);
                    MonthlyExpensesSaveListener.put(11712, values, "num_bathrooms", propertyListing.numBathrooms);
                    MonthlyExpensesSaveListener.put(11712, values, "num_bedrooms", propertyListing.numBedrooms);
                    MonthlyExpensesSaveListener.put(11712, values, "num_floors", propertyListing.numFloors);
                    MonthlyExpensesSaveListener.put(11712, values, "num_recepts", propertyListing.numReceptions);
                    MonthlyExpensesSaveListener.put(11712, values, "outcode", propertyListing.outcode);

                    MonthlyExpensesSaveListener.put(11712, values, "post_town", propertyListing.postTown);

                    MonthlyExpensesSaveListener.put(11712, values, "price_change", propertyListing.placeholderText);
                    MonthlyExpensesSaveListener.put(11712, values, "price_modifier", propertyListing.priceModifier);
                    // Store the price rounded to a whole number.
                    String newStringPrice = propertyListing.price;
                    // A null price stays null. Otherwise a string such as "1250.6" becomes 1250.6,
                    // rounds to 1251 and is stored as "1251". A non-numeric price makes
                    // Double.valueOf throw NumberFormatException, which ends the whole save,
                    // including listings not yet reached.
                    if (newStringPrice != null) {
                        Double priceAsDouble = Double.valueOf(newStringPrice);
                        long nPriceInPounds = Math.round(priceAsDouble);
                        newStringPrice = Long.toString(nPriceInPounds);
                        // The rounded value is written back into the listing, so the caller's
                        // array sees the change too.
                        propertyListing.price = newStringPrice;
                    }

                    MonthlyExpensesSaveListener.put(11712, values, "price", propertyListing.price);
                    MonthlyExpensesSaveListener.put(11712, values, "property_type", propertyListing.propertyType);

                    MonthlyExpensesSaveListener.put(11712, values, "short_description", propertyListing.shortDescription);
                    MonthlyExpensesSaveListener.put(11712, values, "status", propertyListing.status);
                    MonthlyExpensesSaveListener.put(11712, values, "street_name", propertyListing.streetName);
                    // Listings that are not favourites pass null for thumbnail_url.
                    String agentThumbnail = null;
                    boolean isFavorite = (Boolean) HomeownerHelper.lookup(194412, context, propertyListing.listingId);
                    if (isFavorite) {
                        agentThumbnail = (String) HomeownerHelper.lookup(194408, propertyListing.thumbnailUrl);
                    }
                    MonthlyExpensesSaveListener.put(11712, values, "thumbnail_url", agentThumbnail);
                    MonthlyExpensesSaveListener.put(11712, values, "num_garages", propertyListing.garages);
                    MonthlyExpensesSaveListener.put(11712, values, "overlay_banner", propertyListing.overlayBanner);

                    // The int flags are stored as decimal strings, so 1 becomes "1".
                    MonthlyExpensesSaveListener.put(11712, values, "on_show", Integer.toString(propertyListing.onShow));
                    MonthlyExpensesSaveListener.put(11712, values, "repossessed", Integer.toString(propertyListing.repossessed));
                    MonthlyExpensesSaveListener.put(11712, values, "auction", Integer.toString(propertyListing.auction));


                    MonthlyExpensesSaveListener.put(11712, values, "erf_size", propertyListing.erfSizeKey);
                    MonthlyExpensesSaveListener.put(11712, values, "erf_size_unit", propertyListing.erfSizeUnit);

                    values.put("pool", propertyListing.hasPool);
                    values.put("garden", propertyListing.hasGarden);

                    String logMessage = "App version = " + (String) HomeownerHelper.lookup(67928, context) + " and Android OS Version = " + Build.VERSION.SDK_INT;
                    // Image rows are prepared only when the app version string equals a fixed
                    // value, ignoring case, and the device runs Android M (API 23) or later.
                    if (((String) HomeownerHelper.lookup(67928, context)).equalsIgnoreCase("3.2.0") && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        String imageSelection = "listing_id=?";
                        String[] selectionArgs = new String[]{propertyListing.listingId};
                        // Counts this listing's stored images; the cursor is closed before the
                        // count is used.
                        Cursor cursor = contentResolver.query(PropertyImageContract.CONTENT_URI, null, imageSelection, selectionArgs, null);
                        cursor.moveToFirst();
                        int rows = cursor.getCount();
                        cursor.close();
                        // Images are added only for favourites that have no stored images yet, so
                        // repeated saves do not add them twice.
                        if ((Boolean) HomeownerHelper.lookup(194412, context, propertyListing.listingId) && rows == 0) {
                            // The main image is stored after passing through
                            // HomeownerHelper.lookup, and only when it is not empty.
                            if (propertyListing.imageUrl != null && !propertyListing.imageUrl.equals("")) {
                                ContentValues imageUrl = new ContentValues();
                                imageUrl.put("image_url", (String) HomeownerHelper.lookup(194408, propertyListing.imageUrl));
                                imageUrl.put("listing_id", propertyListing.listingId);
                                imageValues.add(imageUrl);
                            }

                            if (propertyListing.otherImages != null) {
                                for (int i = 0; i < propertyListing.otherImages.length; i++) {

                                    // An extra image that matches the main image, ignoring case,
                                    // is skipped so the main image is not stored twice; with a
                                    // null main image every extra image qualifies.
                                    boolean firstImageValid = (propertyListing.imageUrl != null && !propertyListing.imageUrl.equalsIgnoreCase(propertyListing.otherImages[i].url)) ? true : false;

                                    // The lookup result only decides whether the row is added; the
                                    // raw URL is what gets stored, unlike the main image.
                                    if ((firstImageValid || propertyListing.imageUrl == null) && (String) HomeownerHelper.lookup(194408, propertyListing.otherImages[i].url) != null) {

                                        ContentValues imageUrl = new ContentValues();

                                        imageUrl.put("image_url", propertyListing.otherImages[i].url);
                                        imageUrl.put("listing_id", propertyListing.listingId);
                                        imageValues.add(imageUrl);

                                    }
                                }
                            }
                        }
                    }

                    // Selection arguments cannot bind null, so a null listing_id switches to a
                    // literal selection with no arguments.
                    String[] updateArgs = propertyListing.listingId != null ? new String[]{propertyListing.listingId} : null;
                    contentResolver.update(
                            PropertyListingContract.CONTENT_URI,
                            values,
                            propertyListing.listingId != null ? "listing_id=?" : "listing_id=null",
                            updateArgs);

                }

                // The bulk insert runs once for all listings and is skipped when no image rows
                // were gathered.
                if (imageValues.size() > 0) {
                    String insertMessage = contentResolver.bulkInsert(PropertyImageContract.CONTENT_URI, imageValues.toArray(new ContentValues[imageValues.size()])) + " inserted into property image table";
                }

                break;
        }

        return null;
    }
}
