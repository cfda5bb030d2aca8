/*
 * Refreshes the user's saved favourite listings in the background. For each handled intent it
 * rewrites stored image urls from the old domain to the new one and loads the favourite ids from
 * the local database. It then requests those ids from the listing API in pages of up to 50, saves
 * the returned listings, and marks favourites missing from every response as expired, broadcasting
 * locally when it marks any. Each method forwards to one dispatch method, whose cases share the
 * three id lists and the name and url fields. The lists must exist before paging starts, and every
 * page must be gathered before the expiry comparison; a page whose request fails counts its ids as
 * present, so it cannot expire them.
 */
package com.cyterex.absa.homeowner.favourite;

import android.app.IntentService;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.support.v4.content.LocalBroadcastManager;

import com.cyterex.absa.homeowner.DispatchSeed;
import com.cyterex.absa.homeowner.FavouriteDatabase;
import com.cyterex.absa.homeowner.PropertyListingContract;
import com.cyterex.absa.homeowner.PropertyImageContract;
import com.cyterex.absa.homeowner.PropertyListingsSaveTask;
import com.cyterex.absa.homeowner.ListingSearchResult;
import com.cyterex.absa.homeowner.HttpFetcher;
import com.cyterex.absa.homeowner.ApiUrlBuilder;
import com.cyterex.absa.homeowner.HomeownerHelper;
import com.cyterex.absa.homeowner.IntMath;
import com.cyterex.absa.homeowner.IntOps;
import com.cyterex.absa.homeowner.R;
import com.cyterex.absa.homeowner.data.HomeOwnerProvider;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FavouriteUpdateService extends IntentService {
    public static final String ACTION_RESP = "com.cyterex.absa.homeowner.intent.action.FAVOURITE_UPDATE_COMPLETE";
    public static final String NAME = "name";
    public static final String RESULT_OBJ = "res_obj";
    public static final String FAVOURITE_UPDATED = "favourite_updated";
    private static final String TAG = "FAVOURITE_UPDATE_SERVICE";
    private static final int PAGE_SIZE = 50;
    /**
     * Favourite ids loaded from the database, and ids seen in responses; both are rebuilt on each
     * handled intent only when at least one favourite exists.
     */
    private ArrayList<String> mFavPropIdsFrmResp, mFavoritePropIdsFrmDB;
    /**
     * Filled by the expiry comparison as the database ids with no match in the response list.
     */
    private ArrayList<String> mFavExpiredPropIds;
    /**
     * Read from the intent's NAME extra and passed to processResult as the user; listings are only
     * saved when it equals "5".
     */
    private String name;
    /**
     * Built fresh for each run that has favourites; its dispatchPublic result is the base page url
     * that the listing_id parameters are appended to.
     */
    private ApiUrlBuilder url;

    public FavouriteUpdateService() {
        super("FavouriteUpdateService");
    }

    private void broadcastResponseObj(String result) {
        dispatch(4688, result);
    }

    private String doRequest(URI uri) {
        return (String) dispatch(117106, uri);
    }

    private URI getURIfromString(String uriString) {
        return (URI) dispatch(117108, uriString);
    }

    private String createUrlFromBase(String baseUrl, List<String> favProIds) {
        return (String) dispatch(84317, baseUrl, favProIds);
    }

    private void getUpdatedFavouriteData(final List<String> favProIds) {
        dispatch(119451, favProIds);
    }

    public void checkEpiredProperty() {
        dispatch(42157);
    }

    private void fillResponseIds(ListingSearchResult filter) {
        dispatch(81977, filter);
    }

    @Override
    public void onHandleIntent(Intent intent) {
        dispatch(159266, intent);
    }

    public boolean processResult(String result, String user, String urls) {
        return (boolean) dispatch(224834, result, user, urls);
    }

    // Every member routes here; the key modulo the seed selects the case
    private Object dispatch(int i, Object... objArr) {
        switch (i % (0xeb67ebb2 ^ DispatchSeed.seed())) {
            // Meaningful only after every page has been requested, since an id from a later page
            // would otherwise look expired.
            case 1: {
                // Favourites missing from the response are treated as expired
                for (String favId : mFavoritePropIdsFrmDB) {
                    if (!mFavPropIdsFrmResp.contains(favId)) {
                        mFavExpiredPropIds.add(favId);
                    }
                }
                return null;
            }
            case 2: {
                String result = (String) objArr[0];
                String user = (String) objArr[1];
                boolean updated = false;
                // A null result, the timeout message or the literal "Error" (any case) counts as
                // failure before any JSON parsing is tried.
                boolean failed = result == null
                        || result.equalsIgnoreCase("The request has timed out.")
                        || result.equalsIgnoreCase("Error");
                if (!failed) {
                    try {
                        JSONObject json = new JSONObject(result);
                        // An error_string key with an empty value is still treated as success;
                        // only a non-empty value or unparsable JSON fails.
                        if (json.has("error_string") && !json.get("error_string").equals("")) {
                            failed = true;
                        }
                    } catch (JSONException jsonException) {
                        jsonException.printStackTrace();
                        failed = true;
                    }
                    // For any user other than "5" this returns false, so the caller treats the
                    // whole page as present and nothing from it can expire.
                    if (!failed && user.equals("5")) {
                        ListingSearchResult response = new ListingSearchResult(result);
                        String message = "** RESPONSE FOR FAVOURITE UPDATE : **".concat(result);
                        // Returned listings are stored before their ids are collected, so the
                        // local listing rows reflect the latest response.
                        PropertyListingsSaveTask.saveListingsImpl(110075, getApplicationContext(), getContentResolver(), response.listings);
                        fillResponseIds(response);
                        updated = true;
                    }
                }
                return updated;
            }
            // Sends the result string as the NAME extra on ACTION_RESP through the app-local
            // broadcast manager, so only receivers in this process see it.
            case 4: {
                String resultObj = (String) objArr[0];
                Intent intent = new Intent();
                intent.setAction(ACTION_RESP);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.putExtra(NAME, resultObj);
                LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
                return null;
            }
            case 5: {
                String query = (String) objArr[0];
                // Appends one listing_id parameter per id; with ids 12 and 34 the base becomes
                // base&<listing_id>=12&<listing_id>=34, using the listing_id string resource as
                // the key.
                for (int i2 = 0; i2 < ((List) objArr[1]).size(); i2 = IntOps.add(i2, 1)) {
                    String favId = (String) ((List) objArr[1]).get(i2);
                    Context appContext = getApplicationContext();
                    Resources res = appContext.getResources();
                    query = query.concat("&" + res.getString(R.string.listing_id) + "=" + favId);
                }
                return query;
            }
            case 6: {
                URI uri = (URI) objArr[0];
                String message = "*** URI = " + uri.toString() + " ***";
                // The returned string is what processResult inspects for null, the timeout message
                // or "Error".
                return HttpFetcher.httpGet(getApplicationContext(), null, uri, false);
            }
            case 7: {
                // Collects every listing id in the response; the expiry comparison runs against
                // the accumulated list across all pages.
                for (int j = 0; j < ((ListingSearchResult) objArr[0]).listings.length; j = IntMath.add(j, 1)) {
                    mFavPropIdsFrmResp.add(((ListingSearchResult) objArr[0]).listings[j].listingId);
                }
                return null;
            }
            case 8: {
                try {
                    // A malformed string yields null instead of an exception.
                    return new URI((String) objArr[0]);
                } catch (URISyntaxException uriSyntaxException) {
                    uriSyntaxException.printStackTrace();
                    return null;
                }
            }
            case 9: {
                List<String> mFavoritePropIdsFrmDBTemp = (List) objArr[0];
                String basePageUrl = (String) url.dispatchPublic(37474);
                String pageUrl = createUrlFromBase(basePageUrl, mFavoritePropIdsFrmDBTemp);
                String userName = name;
                URI uri = getURIfromString(pageUrl);
                String encodedQuery = uri.getQuery();
                String resultt = doRequest(uri);
                // When the page fails, all its requested ids are added as if returned, so a
                // network or API error never marks a favourite expired.
                if (!processResult(resultt, userName, encodedQuery)) {
                    mFavPropIdsFrmResp.addAll(mFavoritePropIdsFrmDBTemp);
                }
                return null;
            }
            case 10: {
                int oldDomainUrlLen = 0;
                // The name is stored before paging, because each page's processResult call reads
                // it.
                name = ((Intent) objArr[0]).getStringExtra(NAME);
                String urlString = "%property24.com%";
                Uri queryUri = PropertyImageContract.CONTENT_URI;
                ContentResolver cr = getApplicationContext().getContentResolver();
                // Selects stored image urls that contain property24.com and are not null.
                Cursor imageUrlCursor = cr.query(queryUri,
                        HomeOwnerProvider.IMAGE_PROJECTION,
                        "image_url LIKE ? AND image_url NOTNULL",
                        new String[]{urlString}, null);

                List<String> oldDomainUrlList = null;
                if (imageUrlCursor != null) {
                    oldDomainUrlList = new ArrayList<>();
                    while (imageUrlCursor.moveToNext()) {
                        String oldDomainUrl = imageUrlCursor.getString(imageUrlCursor.getColumnIndex("image_url"));
                        oldDomainUrlList.add(oldDomainUrl);
                    }
                    imageUrlCursor.close();
                }

                // Stored image urls are moved from the old domain to the new one
                if (oldDomainUrlList.size() > 0) {
                    // The step (x & 1) + (x | 1) equals x + 1: for 4 it gives 0 + 5, for 5 it
                    // gives 1 + 5, so every url is visited once.
                    for (; oldDomainUrlLen < oldDomainUrlList.size(); oldDomainUrlLen = (oldDomainUrlLen & 1) + (oldDomainUrlLen | 1)) {
                        String oldUrl = oldDomainUrlList.get(oldDomainUrlLen);
                        String msg = "Old domain url is " + oldUrl;

                        String[] urlArrayy = oldUrl.split("property24.com");
                        String urlInfoo = urlArrayy[0];
                        String urlEndd = urlArrayy[1];
                        String newDomainUrll = urlInfoo + "prop24.com" + urlEndd;

                        ContentValues cv = new ContentValues();
                        cv.put("image_url", newDomainUrll);

                        String message = "New domain url is " + newDomainUrll;
                        // Every image row holding exactly the old url is updated, so duplicate
                        // rows are all moved at once.
                        int updatedRows = getContentResolver().update(PropertyImageContract.CONTENT_URI, cv, "image_url=?", new String[]{oldUrl});
                        message = updatedRows + "updated with new domain url";
                    }
                }

                // With no favourites, nothing is requested, no list is created and no broadcast is
                // sent.
                mFavoritePropIdsFrmDB = (ArrayList) FavouriteDatabase.loadFavouriteIds(42158, getApplicationContext());
                if (mFavoritePropIdsFrmDB.size() > 0) {
                    mFavExpiredPropIds = new ArrayList<>();
                    Context context = getApplicationContext();
                    url = new ApiUrlBuilder(5, true, context);
                    mFavPropIdsFrmResp = new ArrayList<>();

                    // Request the favourites in pages of PAGE_SIZE ids
                    int size = mFavoritePropIdsFrmDB.size();
                    // With 120 ids the pages are 0-50, 50-100 and 100-120; count shrinks to the
                    // remainder on the last page and size reaches zero, ending the loop.
                    int from = 0, count = 0;
                    for (; size > 0; size -= count) {
                        from += count;
                        count = PAGE_SIZE;
                        if (size < PAGE_SIZE) {
                            count = size;
                        }
                        getUpdatedFavouriteData(mFavoritePropIdsFrmDB.subList(from, from + count));
                    }
                    // Runs once, after all pages, so it compares against ids gathered from every
                    // response.
                    checkEpiredProperty();
                    // The favourites are reloaded so that ids removed while the requests were
                    // running do not trigger the expiry update.
                    mFavoritePropIdsFrmDB = (ArrayList) FavouriteDatabase.loadFavouriteIds(42158, getApplicationContext());
                    boolean remoteExists = false;
                    for (int index = 0; index < mFavExpiredPropIds.size(); index++) {
                        if (mFavoritePropIdsFrmDB.contains(mFavExpiredPropIds.get(index))) {
                            remoteExists = true;
                            break;
                        }
                    }

                    // Marks and broadcasts only when some expired id is still a favourite;
                    // otherwise the run ends silently.
                    if (mFavExpiredPropIds.size() > 0 && remoteExists) {
                        HomeownerHelper.setSessionActive(175687, getApplicationContext(), true);

                        int i2 = 0;
                        // A do-while is safe here because the check above guarantees at least one
                        // expired id.
                        do {
                            Context context1 = getApplicationContext();
                            String str2 = mFavExpiredPropIds.get(i2);
                            ContentValues contentValues2 = new ContentValues();
                            contentValues2.put("property_expired", 1);
                            // Sets property_expired to 1 on the listing row whose listing_id
                            // matches, leaving the favourite itself in place.
                            context1.getContentResolver().update(PropertyListingContract.CONTENT_URI, contentValues2, "listing_id=?", new String[]{str2});
                            i2++;
                        } while (i2 < mFavExpiredPropIds.size());
                        broadcastResponseObj(FAVOURITE_UPDATED);
                    }
                }
                return null;
            }
        }
        return null;
    }

    /**
     * Gives other classes access to the same keyed cases as the private dispatch.
     */
    public Object dispatchPublic(int i, Object... objArr) {
        return dispatch(i, objArr);
    }
}
