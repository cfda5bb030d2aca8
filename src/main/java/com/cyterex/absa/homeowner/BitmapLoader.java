/*
 * Decodes a bitmap from an image URI through LengthLimitedSource, passing 100 for both size
 * arguments when a thumbnail is requested and 1280 otherwise; a null URI yields null without any
 * decode.
 */
package com.cyterex.absa.homeowner;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;

public class BitmapLoader {

    public static Bitmap loadBitmap(Activity activity, Uri imageUri, boolean isThumbnail) {
        Bitmap result = null;
        if (imageUri != null) {
            if (isThumbnail) {
                final int THUMBNAIL_WH = 100;
                // The decoder's Object result is cast to Bitmap, so any other returned type throws
                // ClassCastException here.
                result = (Bitmap) LengthLimitedSource.decodeBitmap(39819,
                        activity, imageUri, THUMBNAIL_WH, THUMBNAIL_WH);
            } else {
                final int IMAGE_WH = 1280;
                result = (Bitmap) LengthLimitedSource.decodeBitmap(39819, activity, imageUri, IMAGE_WH, IMAGE_WH);
            }
        }

        return result;
    }
}
