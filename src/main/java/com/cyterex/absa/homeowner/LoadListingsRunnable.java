/*
 * When run, reloads the video tour fragment's listing adapter from the listings content URI and
 * tells the adapter its data changed. A separate static check reports whether a string is one of
 * the HTTP methods POST, PATCH, PUT, DELETE or MOVE.
 */
package com.cyterex.absa.homeowner;

import android.app.Activity;

import com.cyterex.absa.homeowner.settings.VideoTourFragment;

import java.util.ArrayList;

public class LoadListingsRunnable implements Runnable {
    public final VideoTourFragment fragment;

    public LoadListingsRunnable(VideoTourFragment videoTourFragment) {
        this.fragment = videoTourFragment;
    }

    public static Object check(int n, Object ... objectArray) {
        switch (n % (0xeb67ebb2 ^ SeedProvider.value())) {
            case 2: {
                String string4 = (String)objectArray[0];
                // Matching is exact and case-sensitive, so "post" gives false, and a null method
                // throws on equals.
                return string4.equals("POST") || string4.equals("PATCH") || string4.equals("PUT")
                        || string4.equals("DELETE") || string4.equals("MOVE");
            }
            default:
                return null;
        }
    }

    private Object handle(int n, Object ... objectArray) {
        switch (n % (0xeb67ebb2 ^ SeedProvider.value())) {
            case 1615: {
                ListingAdapter listingAdapter = this.fragment.listingAdapter;
                Activity activity = this.fragment.activity;
                // The query runs on whatever thread runs this runnable. notifyDataSetChanged must
                // follow the list swap so that the list redraws from the new items.
                listingAdapter.items = (ArrayList)VideoCursorLoader.queryItems(135838, activity,
                        activity.getContentResolver(), ContractUris.listings, null, null, null, null);
                this.fragment.listingAdapter.notifyDataSetChanged();
                return null;
            }
            default:
                return null;
        }
    }

    @Override
    public void run() {
        this.handle(41429);
    }

    public Object dispatch(int n, Object ... objectArray) {
        return this.handle(n, objectArray);
    }
}
