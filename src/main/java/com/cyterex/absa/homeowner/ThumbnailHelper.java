/*
 * Produces a bitmap for a media URI, choosing the method by the URI's form. An existing .mp4 gets
 * a video frame, a content URI is resolved to image or video first, and anything else is loaded as
 * an image. If the existence check fails, a bundled missing-photo drawable is returned instead.
 * The isThumbnail flag picks micro versus full-screen video frames, the image loader's mode, and
 * which missing-photo drawable is used.
 */
package com.cyterex.absa.homeowner;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.provider.MediaStore;

public class ThumbnailHelper {

	public static Bitmap getThumbnail(Activity activity, Uri uri, boolean isThumbnail) {

        Bitmap bitmap = null;
        
        if ((Boolean)EducationalScreenClickListener.fileExists(206098, activity, uri)) {

            // The .mp4 test runs on the whole URI string before the content test, so a content URI
            // ending in .mp4 is handled through getPath.
            if (uri.toString().endsWith(".mp4")) {
                int kind = MediaStore.Images.Thumbnails.MICRO_KIND;
                if (!isThumbnail) {
                    kind = MediaStore.Images.Thumbnails.FULL_SCREEN_KIND;
                }

                // createVideoThumbnail returns null when no frame can be read, so callers can
                // receive null here.
                bitmap = ThumbnailUtils.createVideoThumbnail(uri.getPath(), kind);
            } else if (uri.toString().startsWith("content")) {

                Integer ret = (Integer) FinanceSliderSeekListener.resolveMediaType(210782, activity, uri);

                // Unboxing throws if resolveMediaType returns null. Any value other than 1 or 2 leaves
                // bitmap null.
                switch (ret) {

                case 1: // Image

                    bitmap = BitmapLoader.loadBitmap(activity, uri, isThumbnail);
                    break;

                case 2:// Video

                    // The video is turned into a file path because createVideoThumbnail takes a
                    // path, not a URI.
                    String path = (String) DipReferenceClickListener.getFilePath(74946, activity, uri);

                    int kind = MediaStore.Images.Thumbnails.MICRO_KIND;
                    if (!isThumbnail) {
                        kind = MediaStore.Images.Thumbnails.FULL_SCREEN_KIND;
                    }

                    bitmap = ThumbnailUtils.createVideoThumbnail(path, kind);
                    break;


                }

            } else {

                bitmap = BitmapLoader.loadBitmap(activity, uri, isThumbnail);
            }

        } else {

            // With isThumbnail true this decodes thumb_missing_photo; with false it decodes
            // missing_photo.
            bitmap = BitmapFactory.decodeResource(activity.getResources(), isThumbnail ? com.cyterex.absa.homeowner.R.drawable.thumb_missing_photo : com.cyterex.absa.homeowner.R.drawable.missing_photo);
        }

        return bitmap;
    }
}
