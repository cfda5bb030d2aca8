/*
 * Holds an HTTP-style request built from a RequestBuilder: url, method name, headers, an optional
 * body and a tag. The instance dispatch returns a lazily parsed cache-control value or a toString
 * text. A static dispatch, which uses none of the request fields, reads an image's orientation
 * from a file or content Uri. It combines the provider's orientation column with the orientation
 * read from the file path the provider reports.
 */
package com.cyterex.absa.homeowner;

import android.content.ContentProviderClient;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import javax.annotation.Nullable;

public final class Request {
    public final ParsedUrl url;
    public final String method;
    public final KeyValuePairs headers;
    public final @Nullable
    BaseDispatcher2 body;

    /**
     * Volatile makes a stored value visible across threads; concurrent first calls may each parse
     * and store, and the last write stays.
     */
    private volatile CacheControl cacheControl; // Lazily initialized.

    public Request(RequestBuilder builder){
        this.url = builder.url;
        this.method = builder.method;
        this.headers = new KeyValuePairs(builder.headers);
        this.body = builder.body;
        // With no tag set the request tags itself, and toString then prints null instead of
        // recursing into its own text.
        this.tag = builder.tag!=null?builder.tag:this;
    }

    public final Object tag;

    public Object invoke(int method, Object... args){
        return dispatch(method,args);
    }

    public Object dispatch(int method, Object... args){
        Object r;
        switch (method%(0xeb67ebb2^SeedProvider.seed())) {
            case 1: {

                // A cached value is returned at once; otherwise the headers are parsed through
                // CacheControl and the result stored for later calls.
                r = cacheControl;
                if (r != null) {
                    break;
                }
                CacheControl parsed = (CacheControl) CacheControl.dispatchStatic(166287, headers);
                r = parsed;
                cacheControl = parsed;

            }
            break;
            case 1974: {
                StringBuilder builder = new StringBuilder().append("Request{method=").append(this.method)
                        .append(", url=").append(url).append(", tag=");
                Object currentTag = tag;
                // For a GET request with no tag this gives Request{method=GET, url=<url>,
                // tag=null}.
                r = builder.append(currentTag == this ? null : currentTag).append('}').toString();

            }break;

            default:
                return null;
        }
        return r;
    }

    @Override
    public String toString() {
        return (String)dispatch(165914);
    }

    public static Object dispatchStatic(int method, Object... args){
        switch (method%(0xeb67ebb2^SeedProvider.seed())) {
            case 3: {
                // Reads the image orientation of a file or content uri, 0 when it cannot be read.
                Context context = (Context) args[0];
                Uri uri = (Uri) args[1];
                String scheme = uri.getScheme();
                // A Uri with no scheme is treated as a plain file path and read straight from the
                // file.
                if (scheme == null || "file".equals(scheme)) {
                    return (Integer) ImageOrientationReader.dispatchStatic(2344, uri.getPath());
                }
                int orientation = 0;
                // Any scheme other than file or content yields 0 without a lookup.
                if (!scheme.equals("content")) {
                    return orientation;
                }
                ContentProviderClient client;
                try {
                    // Lacking permission for the provider raises SecurityException, mapped to 0; a
                    // null client means no provider matched.
                    client = context.getContentResolver().acquireContentProviderClient(uri);
                } catch (SecurityException e) {
                    return orientation;
                }
                if (client == null) {
                    return orientation;
                }
                Cursor cursor;
                try {
                    // Either column may be absent, which getColumnIndex reports as -1, and the
                    // checks below then skip it.
                    cursor = client.query(uri, new String[]{"orientation", "_data"}, null, null, null);
                } catch (Exception e) {
                    e.printStackTrace();
                    return orientation;
                }
                if (cursor == null) {
                    return orientation;
                }
                int orientationColumn = cursor.getColumnIndex("orientation");
                int dataColumn = cursor.getColumnIndex("_data");
                boolean hasFileOrientation = false;
                int fileOrientation = 0;
                try {
                    // Only the first row is read; an empty cursor leaves orientation at 0 and
                    // skips the file lookup.
                    if (cursor.getCount() > 0) {
                        cursor.moveToFirst();
                        if (orientationColumn > -1) {
                            orientation = cursor.getInt(orientationColumn);
                        }
                        if (dataColumn > -1) {
                            fileOrientation = (Integer) ImageOrientationReader.dispatchStatic(2344,
                                    cursor.getString(dataColumn));
                            hasFileOrientation = true;
                        }
                    }
                } catch (Throwable e) {
                    cursor.close();
                    throw e;
                }
                // When the provider also gave a file path, OrientationResolver combines the two
                // values; otherwise the column value, or 0, is returned.
                if (hasFileOrientation) {
                    orientation = OrientationResolver.resolve(orientation, fileOrientation);
                }
                cursor.close();
                return orientation;
            }
            default:
                return null;
        }
    }


}
