/*
 * Decodes an image at a uri into a Bitmap and turns it by a given number of degrees. decode
 * reduces the id by the seed-derived divisor and handles only remainder 3. The stream comes from
 * SearchTypeListener, is decoded by BitmapFactory with the caller's options, and is passed to
 * IntentDispatchTask even when decoding throws.
 */
package com.cyterex.absa.homeowner;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;

import java.io.InputStream;

/**
 * Decodes the bitmap at a uri with the given options and turns it upright by its orientation.
 * Calls arrive with an id reduced by the dispatch seed.
 */
public class BitmapDecoder {
    public static Object decode(int id, Object... args) {
        switch (id % (0xeb67ebb2 ^ SeedProvider.nextSeed())) {
            case 3:
                Context context = (Context) args[0];
                Uri uri = (Uri) args[1];
                BitmapFactory.Options options = (BitmapFactory.Options) args[2];
                // The rotation in degrees is taken from the sixth argument.
                int orientation = (Integer) args[5];
                InputStream in = (InputStream) SearchTypeListener.openStream(173310, context, uri);
                // With no stream there is nothing to decode, so null is returned.
                if (in == null) {
                    return null;
                }
                Bitmap bitmap;
                try {
                    bitmap = BitmapFactory.decodeStream(in, null, options);
                } finally {
                    IntentDispatchTask.closeQuietly(30449, in);
                }
                // A failed decode or an orientation of 0 returns the decoded bitmap as it is.
                if (bitmap == null || orientation == 0) {
                    return bitmap;
                }
                Matrix matrix = new Matrix();
                matrix.postRotate(orientation);
                // The bitmap is redrawn through the rotation matrix with filtering; for 90 degrees
                // a 400x300 source gives a 300x400 result.
                return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            default:
                return null;
        }
    }
}
