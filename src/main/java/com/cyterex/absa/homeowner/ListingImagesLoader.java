/*
 * Loads one listing's photo rows from a content provider on a background thread and turns each row
 * into a (file name, image url, description) entry. onStartLoading registers a content observer
 * once, hands back any cached list at once, and forces a load when the content has changed or
 * nothing is cached. deliverResult caches each result but passes it on only while the loader is
 * started. onReset cancels the load, drops the cache and unregisters the observer.
 */
package com.cyterex.absa.homeowner;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.support.v4.content.AsyncTaskLoader;

import java.util.ArrayList;

/**
 * Loads the photos of one listing from the image table as (file name, image url, description)
 * entries, and reloads when the table changes.
 */
public class ListingImagesLoader extends AsyncTaskLoader<ArrayList<HttpCacheInfo>> {

    public final Uri uri;
    public final String[] projection;
    public final String selection;
    public final String[] selectionArgs;
    public final String sortOrder;
    public final String listingId;
    public ArrayList<HttpCacheInfo> images;
    private ContentChangeObserver observer;

    public ListingImagesLoader(Context context, Uri uri, String[] projection, String selection, String[] selectionArgs,
                               String sortOrder, String listingId) {
        super(context);
        this.uri = uri;
        this.projection = projection;
        this.selection = selection;
        this.selectionArgs = selectionArgs;
        this.sortOrder = sortOrder;
        this.listingId = listingId;
    }

    @Override
    public ArrayList<HttpCacheInfo> loadInBackground() {
        ArrayList<HttpCacheInfo> result = new ArrayList<HttpCacheInfo>();
        // When the query returns a null cursor, the result is an empty list rather than an error.
        Cursor cursor = getContext().getContentResolver().query(uri, projection, selection, selectionArgs, sortOrder);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // Columns are looked up by name, so the projection must include file_name,
                // image_url and img_descrip.
                result.add(new HttpCacheInfo(cursor.getString(cursor.getColumnIndex("file_name")),
                        cursor.getString(cursor.getColumnIndex("image_url")),
                        cursor.getString(cursor.getColumnIndex("img_descrip"))));
            }
            cursor.close();
        }
        return result;
    }

    @Override
    public void deliverResult(ArrayList<HttpCacheInfo> data) {
        // A result that arrives after a reset is dropped instead of cached.
        if (isReset()) {
            return;
        }
        images = data;
        if (isStarted()) {
            super.deliverResult(data);
        }
    }

    @Override
    protected void onStartLoading() {
        if (observer == null) {
            observer = new ContentChangeObserver(this, this);
            getContext().getContentResolver().registerContentObserver(uri, true, observer);
        }
        if (images != null) {
            deliverResult(images);
        }
        // takeContentChanged also clears the changed flag, so one content change leads to one
        // reload.
        if (takeContentChanged() || images == null) {
            forceLoad();
        }
    }

    @Override
    protected void onStopLoading() {
        cancelLoad();
    }

    @Override
    protected void onReset() {
        // Clearing the observer here lets the next onStartLoading register a fresh one.
        onStopLoading();
        images = null;
        if (observer != null) {
            getContext().getContentResolver().unregisterContentObserver(observer);
            observer = null;
        }
    }
}
