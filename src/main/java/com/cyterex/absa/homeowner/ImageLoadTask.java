package com.cyterex.absa.homeowner;

import android.net.Uri;

import com.cyterex.absa.homeowner.search.details.PropertyNotesImageFragment;

/**
 * Shows a note's attachment full size on the note image screen. Its key names the page number
 * extra of the search results broadcast.
 */
public class ImageLoadTask implements Runnable {

    public static final String PAGE_NUMBER_KEY = "page_number";

    public final PropertyNotesImageFragment fragment;
    public final Uri source;

    public ImageLoadTask(PropertyNotesImageFragment fragment, Uri source) {
        this.fragment = fragment;
        this.source = source;
    }

    @Override
    public void run() {
        // Skipped once the screen has gone.
        if (fragment.getActivity() != null && fragment.noteImage != null) {
            fragment.noteImage.setImageBitmap(ThumbnailHelper.getThumbnail(fragment.getActivity(), source, false));
        }
    }
}
