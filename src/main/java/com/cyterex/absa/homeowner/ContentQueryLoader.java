/*
 * Loads a list of CipherStreamOpener objects from a content URI on a background thread and caches
 * it for delivery through the Loader lifecycle. Every lifecycle override passes a numeric code to
 * handle. handle picks a branch from the remainder of that code against 0xEB67EBB2 XOR
 * SeedProvider.seed(), so which branch an override reaches is settled only at run time. The
 * results field is the shared state: it is stored on delivery, cleared on reset, and checked on
 * start to re-deliver the list or load again.
 */
package com.cyterex.absa.homeowner;

import android.content.Context;
import android.net.Uri;
import android.support.v4.content.AsyncTaskLoader;

import java.util.ArrayList;
import java.util.Collection;

public class ContentQueryLoader extends AsyncTaskLoader {
    public Context context;
    public Uri uri;
    public String selection;
    public String[] selectionArgs;
    public String sortOrder;
    public int queryToken;
    /**
     * Last delivered list. Null means nothing is cached, and the start branch treats that as a
     * reason to force a load.
     */
    public ArrayList<CipherStreamOpener> results;

    public ContentQueryLoader(Context context, Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder, int queryToken) {
        super(context);
        this.context = context;
        this.uri = uri;
        this.selection = selection;
        this.selectionArgs = selectionArgs;
        this.sortOrder = sortOrder;
        this.queryToken = queryToken;
    }

    // Size of the iterable when it is a Collection, otherwise 0.
    public static int collectionSize(Iterable iterable) {
        return iterable instanceof Collection ? ((Collection) iterable).size() : 0;
    }

    /**
     * Only the query branch returns a list. Every other branch, and any remainder without a case,
     * returns null.
     */
    private Object handle(int i, Object... args) {
        ArrayList<CipherStreamOpener> result = null;
        switch (i % (0xEB67EBB2 ^ SeedProvider.seed())) {
            case 7:
                new ArrayList<>();
                result = (ArrayList<CipherStreamOpener>) QueryHelper.query(229525, context, context.getContentResolver(), uri, null, selection, selectionArgs, sortOrder, queryToken);
                break;
            case 1:
                ArrayList<CipherStreamOpener> newData = (ArrayList<CipherStreamOpener>) args[0];
                // A reset loader drops incoming data, so results stays null until the next start.
                if (this.isReset()) {
                    break;
                }
                ArrayList<CipherStreamOpener> oldData = results;
                results = newData;
                // While stopped, the list is still cached, so a later start can re-deliver it.
                if (this.isStarted()) {
                    super.deliverResult(newData);
                }
                break;
            case 8:
                //noinspection unchecked
                super.onCanceled((ArrayList<CipherStreamOpener>) args[0]);
                break;
            case 17:
                ContentQueryLoader.this.dispatch(74945, (ArrayList<CipherStreamOpener>) args[0]);
                break;
            default:
                break;
            // Stops loading before dropping the cache, so the next start finds results null and
            // loads again.
            case 29:
                this.onStopLoading();
                if (results != null) {
                    this.results = null;
                }
                break;
            case 30:
                if (results != null) {
                    ContentQueryLoader.this.dispatch(114759, results);
                }
                // takeContentChanged runs first, so its flag is read and cleared even when nothing
                // is cached. For example, a first start with results null skips delivery and calls
                // forceLoad.
                if (this.takeContentChanged() || results == null) {
                    this.forceLoad();
                }
                break;
            case 31:
                this.cancelLoad();
                break;
        }
        return result;
    }

    public Object dispatch(int i, Object... args) {
        return this.handle(i, args);
    }

    @Override
    public void deliverResult(Object arg0) {
        this.handle(224849, arg0);
    }

    @Override
    public Object loadInBackground() {
        return this.handle(39821);
    }

    @Override
    public void onCanceled(Object arg0) {
        this.handle(149896, arg0);
    }

    @Override
    public void onReset() {
        this.handle(46869);
    }

    @Override
    public void onStartLoading() {
        this.handle(229546);
    }

    @Override
    public void onStopLoading() {
        this.handle(156945);
    }
}
