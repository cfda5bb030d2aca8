/*
 * Backs a suburb search adapter's filtering and also holds a static routine that stores property
 * listings through a ContentResolver. The three Filter callbacks and invoke each pass a call code
 * to run, which picks a case from that code reduced modulo a value built from SeedProvider.seed().
 * Filtering and publishing share state only through the adapter and the SuburbList held by
 * OverlayPageListener. saveListings runs under the DatabaseLock class monitor: it collects
 * listing, image and price-change rows into three batches, then bulk-inserts them and notifies
 * observers of the search URI.
 */
package com.cyterex.absa.homeowner;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Filter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import uk.co.cyterex.components.search.SuburbInformation;

/**
 * Filter for the suburb search adapter. Matches come from the adapter's action handler, minus the
 * entries already chosen in the shared SuburbList, and are written back into
 * adapter.suburbs.
 */
public class SuburbFilter2 extends Filter {
    /**
     * The adapter supplies matches through its actionHandler and receives the published suburbs, a
     * state update and the match count.
     */
    public final SuburbSearchAdapter adapter;

    public SuburbFilter2(SuburbSearchAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    // Dispatches on the operation code
    private Object run(int code, Object... args) {
        CharSequence charSequence;
        FilterResults filterResults;
        switch (code % (SeedProvider.seed() ^ 0xeb67ebb2)) {
            case 3:
                // Turns a chosen result back into text with the object's own toString.
                return args[0].toString();
            case 4:
                charSequence = (CharSequence) args[0];
                FilterResults filterResults2 = new FilterResults();
                // A null query returns a FilterResults with null values and a count of 0, so
                // publishing keeps the adapter's current suburbs.
                if (charSequence != null) {
                    SuburbInformation[] suburbs = (SuburbInformation[]) this.adapter.actionHandler.dispatch(46793, charSequence.toString().trim());
                    List arrayList = new ArrayList(Arrays.asList(suburbs));
                    // removeAll relies on SuburbInformation.equals, so a match is dropped only
                    // when it equals an entry already in the shared list. For example, matches A,
                    // B and C with B already chosen leave A and C.
                    arrayList.removeAll(((SuburbList) OverlayPageListener.getHolder(163942)).suburbs);
                    // The array is sized from the list so toArray fills it in place, and its
                    // length becomes the published count.
                    suburbs = new SuburbInformation[arrayList.size()];
                    suburbs = (SuburbInformation[]) arrayList.toArray(suburbs);
                    filterResults2.values = suburbs;
                    filterResults2.count = suburbs.length;
                }
                return filterResults2;
            case 5:
                charSequence = (CharSequence) args[0];
                filterResults = (FilterResults) args[1];
                // The state is passed through ArithmeticHelper2.add with -1 before any results are
                // applied.
                adapter.state = ArithmeticHelper2.add(adapter.state, -1);
                // When no values arrive, the adapter keeps its previous suburbs but is still
                // notified.
                if (filterResults != null && filterResults.values != null) {
                    adapter.suburbs = (SuburbInformation[]) filterResults.values;
                }
                if (filterResults == null || filterResults.count <= 0) {
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.notifyDataSetChanged();
                }
                // The number of published matches is reported to the dispatcher after the adapter
                // has been notified.
                adapter.dispatcher.dispatch(114705, filterResults.count);
                break;
        }
        return null;
    }

    /**
     * Stores listings for one search, given a Context, ContentResolver, search key str, the
     * listings, a Bundle and a mode, in that argument order. With mode 1 it first deletes rows
     * tied to the id that IdLookup gives for str, then runs Dispatcher2.runIdle with str and the
     * bundle. After that it builds one content-values row per listing and bulk-inserts the images,
     * price changes and listings. It returns null in every case.
     */
    public static Object saveListings(int code, Object... args) {
        Context context;
        switch (code % (SeedProvider.seed() ^ 0xeb67ebb2)) {
            case 2:
                PropertyListing propertyListing;
                ContentValues contentValues;
                context = (Context) args[0];
                ContentResolver contentResolver = (ContentResolver) args[1];
                String str = (String) args[2];
                PropertyListing[] propertyListingArr = (PropertyListing[]) args[3];
                Bundle bundle = (Bundle) args[4];
                int mode = (Integer) args[5];
                // Locking the DatabaseLock class serialises this save with other code that locks
                // the same class. The inner lock on that class is reentrant, so it adds no
                // waiting.
                synchronized (DatabaseLock.class) {
                    // Every price must parse before anything stored is deleted.
                    for (PropertyListing listing : propertyListingArr) {
                        if (listing.price != null) {
                            Double.valueOf(listing.price);
                        }
                    }
                    if (mode == 1) {
                        synchronized (DatabaseLock.class) {
                            // When the looked-up id is -1, the PropertyListContract delete is
                            // skipped, but the item delete below still runs with "-1" as its
                            // argument.
                            int intValue = ((Integer) IdLookup.lookupId(100708, contentResolver, str)).intValue();
                            String toString = Integer.toString(intValue);
                            if (intValue != -1) {
                                contentResolver.delete(PropertyListContract.CONTENT_URI, "property_list_details_id = ?", new String[]{toString});
                            }
                            contentResolver.delete(SearchListColumns.ITEMS_CONTENT_URI, "_id = ?", new String[]{toString});
                            // Observers of this search's item URI are told of the deletes before
                            // any new rows are built.
                            contentResolver.notifyChange(Uri.withAppendedPath(PropertySearchContract.CONTENT_ITEM_URI, str), null);
                        }
                        ((Integer) Dispatcher2.runIdle(16398, contentResolver, str, bundle)).intValue();
                    }
                    // This int becomes the path segment under which the listing rows are
                    // bulk-inserted. For example, 7 gives CONTENT_ITEM_URI/7, while change
                    // notification still goes to the str path.
                    int intValue2 = ((Integer) AgentTelFetcher.fetchAgentTel(177994, contentResolver, str, bundle)).intValue();
                    // The three lists hold listing rows, image rows and price-change rows, in that
                    // order, each sent in one bulkInsert after the loop.
                    List arrayList = new ArrayList();
                    List arrayList2 = new ArrayList();
                    List arrayList3 = new ArrayList();
                    int length = propertyListingArr.length;
                    for (int i = 0; i < length; i++) {
                        propertyListing = propertyListingArr[i];
                        contentValues = new ContentValues();
                        // Most fields go through MonthlyExpensesSaveListener.putValue with the
                        // same code. Only actual_location, pool and garden are put directly as
                        // Integers.
                        MonthlyExpensesSaveListener.putValue(11712, contentValues, "agent_logo_url", (String) HomeownerHelper.dispatch(194408, propertyListing.agentLogo));
                        MonthlyExpensesSaveListener.putValue(11712, contentValues, "agent_name", propertyListing.agentName);
                        MonthlyExpensesSaveListener.putValue(11712, contentValues, "agent_phone", propertyListing.agentPhone);
                        MonthlyExpensesSaveListener.putValue(11712, contentValues, "agent_address", propertyListing.agentAddress);
                        MonthlyExpensesSaveListener.putValue(11712, contentValues, "agent_postcode", propertyListing.agentPostcode);
                        MonthlyExpensesSaveListener.putValue(11712, contentValues, "country", propertyListing.country);
                        MonthlyExpensesSaveListener.putValue(11712, contentValues, "county", propertyListing.county);
                        MonthlyExpensesSaveListener.putValue(11712, contentValues, "date_changed", propertyListing.dateChanged);
                        MonthlyExpensesSaveListener.putValue(11712, contentValues, "description", propertyListing.description);
                        MonthlyExpensesSaveListener.putValue(11712, contentValues, "details_url", propertyListing.detailsUrl);
                        MonthlyExpensesSaveListener.putValue(11712, contentValues, "displayable_address", propertyListing.displayableAddress);
                        MonthlyExpensesSaveListener.putValue(11712, contentValues, "first_published_date", propertyListing.firstPublishedDate);
                        MonthlyExpensesSaveListener.putValue(11712, contentValues, "image_caption", propertyListing.imageCaption);
                        MonthlyExpensesSaveListener.putValue(11712, contentValues, "listing_id", propertyListing.listingId);
                        MonthlyExpensesSaveListener.putValue(11712, contentValues, "listing_status", propertyListing.listingStatus);
                        MonthlyExpensesSaveListener.putValue(11712, contentValues, "longitude", propertyListing.longitude);
                        MonthlyExpensesSaveListener.putValue(11712, contentValues, "latitude", propertyListing.latitude);
                        contentValues.put("actual_location", Integer.valueOf(propertyListing.actualLocation));
                        MonthlyExpensesSaveListener.putValue(11712, contentValues, "num_bathrooms", propertyListing.numBathrooms);
                        MonthlyExpensesSaveListener.putValue(11712, contentValues, "num_bedrooms", propertyListing.numBedrooms);
                        MonthlyExpensesSaveListener.putValue(11712, contentValues, "num_floors", propertyListing.numFloors);
                        MonthlyExpensesSaveListener.putValue(11712, contentValues, "num_recepts", propertyListing.numReceptions);
                        MonthlyExpensesSaveListener.putValue(11712, contentValues, "outcode", propertyListing.outcode);
                        MonthlyExpensesSaveListener.putValue(11712, contentValues, "post_town", propertyListing.postTown);
                        // The price_change column is filled from placeholderText.
                        MonthlyExpensesSaveListener.putValue(11712, contentValues, "price_change", propertyListing.placeholderText);
                        MonthlyExpensesSaveListener.putValue(11712, contentValues, "price_modifier", propertyListing.priceModifier);
                        if (propertyListing.price != null) {
                            // The price is rounded to a whole-number string, so "249999.6" becomes
                            // "250000". A non-numeric price makes Double.valueOf throw
                            // NumberFormatException in the check above, which ends the whole save
                            // before any delete or bulk insert.
                            propertyListing.price = Long.toString(Math.round(Double.valueOf(propertyListing.price).doubleValue()));
                        }
                        MonthlyExpensesSaveListener.putValue(11712, contentValues, "price", propertyListing.price);
                        MonthlyExpensesSaveListener.putValue(11712, contentValues, "property_type", propertyListing.propertyType);
                        MonthlyExpensesSaveListener.putValue(11712, contentValues, "short_description", propertyListing.shortDescription);
                        MonthlyExpensesSaveListener.putValue(11712, contentValues, "status", propertyListing.status);
                        MonthlyExpensesSaveListener.putValue(11712, contentValues, "street_name", propertyListing.streetName);
                        // The thumbnail URL, passed through HomeownerHelper, is stored only when
                        // HomeownerHelper's check on the context and listing id returns true.
                        // Otherwise null is passed for the column.
                        MonthlyExpensesSaveListener.putValue(11712, contentValues, "thumbnail_url", ((boolean) HomeownerHelper.dispatch(194412, context, propertyListing.listingId)) ? (String) HomeownerHelper.dispatch(194408, propertyListing.thumbnailUrl) : null);
                        MonthlyExpensesSaveListener.putValue(11712, contentValues, "num_garages", propertyListing.garages);
                        MonthlyExpensesSaveListener.putValue(11712, contentValues, "overlay_banner", propertyListing.overlayBanner);
                        MonthlyExpensesSaveListener.putValue(11712, contentValues, "on_show", Integer.toString(propertyListing.onShow));
                        MonthlyExpensesSaveListener.putValue(11712, contentValues, "repossessed", Integer.toString(propertyListing.repossessed));
                        MonthlyExpensesSaveListener.putValue(11712, contentValues, "auction", Integer.toString(propertyListing.auction));
                        MonthlyExpensesSaveListener.putValue(11712, contentValues, "erf_size", propertyListing.erfSizeKey);
                        MonthlyExpensesSaveListener.putValue(11712, contentValues, "erf_size_unit", propertyListing.erfSizeUnit);
                        contentValues.put("pool", Integer.valueOf(propertyListing.hasPool));
                        contentValues.put("garden", Integer.valueOf(propertyListing.hasGarden));
                        // The row joins the batch before the lookup below, so an already stored
                        // listing is still part of the final listing insert.
                        arrayList.add(contentValues);
                        // The lookup is by listing_id. A null cursor is treated as no match, so
                        // that listing's images and prices are still collected.
                        Cursor query = contentResolver.query(PropertyListingContract.CONTENT_URI, new String[]{"_id", "thumbnail_url"}, "listing_id = ?", new String[]{String.valueOf(propertyListing.listingId)}, null);
                        if (query != null) {
                            if (query.moveToFirst()) {
                                query.close();
                                // Images and price history are only stored for listings not yet saved
                                continue;
                            }
                            query.close();
                        }
                        // The same HomeownerHelper check that gates the thumbnail also decides
                        // whether any images are collected.
                        if ((boolean) HomeownerHelper.dispatch(194412, context, propertyListing.listingId)) {
                            // The main image must be non-null, non-empty and give a non-null
                            // HomeownerHelper result. That result, not the raw URL, is what gets
                            // stored.
                            if (propertyListing.imageUrl != null && !propertyListing.imageUrl.equals("") && ((String) HomeownerHelper.dispatch(194408, propertyListing.imageUrl)) != null) {
                                ContentValues contentValues2 = new ContentValues();
                                contentValues2.put("image_url", (String) HomeownerHelper.dispatch(194408, propertyListing.imageUrl));
                                contentValues2.put("listing_id", propertyListing.listingId);
                                arrayList2.add(contentValues2);
                            }
                            if (propertyListing.otherImages != null) {
                                for (int i2 = 0; i2 < propertyListing.otherImages.length; i2++) {
                                    // An extra image whose URL equals the main image, ignoring
                                    // case, is skipped. Here the raw URL is stored, and the
                                    // HomeownerHelper result only has to be non-null.
                                    if ((propertyListing.imageUrl == null || !propertyListing.imageUrl.equalsIgnoreCase(propertyListing.otherImages[i2].url)) && ((String) HomeownerHelper.dispatch(194408, propertyListing.otherImages[i2].url)) != null) {
                                        ContentValues contentValues3 = new ContentValues();
                                        contentValues3.put("image_url", propertyListing.otherImages[i2].url);
                                        contentValues3.put("listing_id", propertyListing.listingId);
                                        arrayList2.add(contentValues3);
                                    }
                                }
                            }
                        }
                        if (propertyListing.priceChanges != null) {
                            for (int j = 0; j < propertyListing.priceChanges.length; j = ArithmeticHelper2.add(j, 1)) {
                                ContentValues priceValues = new ContentValues();
                                priceValues.put("listing_id", propertyListing.listingId);
                                // Each price change pair stores second as the date and first as
                                // the price.
                                priceValues.put("date", propertyListing.priceChanges[j].second);
                                priceValues.put("price", propertyListing.priceChanges[j].first);
                                arrayList3.add(priceValues);
                            }
                        }
                    }
                    // Images and prices are inserted before the listing rows, and one notifyChange
                    // on the str path follows all three inserts. An empty batch still makes a
                    // bulkInsert call with a zero-length array.
                    contentResolver.bulkInsert(PropertyImageContract.CONTENT_URI, (ContentValues[]) arrayList2.toArray(new ContentValues[arrayList2.size()]));
                    contentResolver.bulkInsert(PropertyPricesContract.CONTENT_URI, (ContentValues[]) arrayList3.toArray(new ContentValues[arrayList3.size()]));
                    contentResolver.bulkInsert(Uri.withAppendedPath(PropertySearchContract.CONTENT_ITEM_URI, "" + intValue2), (ContentValues[]) arrayList.toArray(new ContentValues[arrayList.size()]));
                    contentResolver.notifyChange(Uri.withAppendedPath(PropertySearchContract.CONTENT_ITEM_URI, str), null);
                }
                break;
        }
        return null;
    }

    @Override
    public CharSequence convertResultToString(Object obj) {
        // Returns whatever the text case of run gives, cast to CharSequence.
        return (CharSequence) run(147549, obj);
    }

    @Override
    public FilterResults performFiltering(CharSequence charSequence) {
        // Filter calls this off the UI thread, so the action-handler lookup and the SuburbList
        // read happen there. Filter then passes the results to publishResults on the UI thread.
        return (FilterResults) run(220152, charSequence);
    }

    @Override
    public void publishResults(CharSequence charSequence, FilterResults filterResults) {
        // Runs on the UI thread, where the adapter's list may safely be swapped and notified.
        run(199075, charSequence, filterResults);
    }

    /**
     * Lets other classes call run with any code. Apart from the text and FilterResults cases, it
     * returns null.
     */
    public Object invoke(int i, Object... args) {
        return run(i, args);
    }

}
