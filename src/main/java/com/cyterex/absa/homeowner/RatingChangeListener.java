/*
 * Reacts to a rating bar change for one row of a ratings list. The new value is first stored into
 * the fragment's ratings entry for that row. It then calls, in a fixed order, the adapter's
 * dispatch, the fragment's static dispatches and the activity's favouritesUpdated. The static
 * openStream, selected by id remainder 2, opens a file stream independently of the listener.
 */
package com.cyterex.absa.homeowner;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.cyterex.absa.homeowner.search.details.PropertyRatingsActivity;
import com.cyterex.absa.homeowner.search.details.RatingsFragment;

import java.io.FileInputStream;
import java.io.FileNotFoundException;

public class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {

    /**
     * Captured per row when the listener is created, so each instance updates only its own
     * position.
     */
    public final RatingsAdapter adapter;
    public final int position;
    public final View view;
    public final TextView textView;

    public RatingChangeListener(RatingsAdapter adapter, int position, View view, TextView textView) {
        this.adapter = adapter;
        this.position = position;
        this.view = view;
        this.textView = textView;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean b) {
        RatingsFragment fragment = adapter.fragment;
        // Stored before the refresh calls below so that they see the new rating.
        fragment.ratings.get(position).value = rating;
        adapter.dispatch(196729, view, textView, position);
        RatingsFragment.dispatchStatic(114763, fragment, ratingBar, textView);
        fragment.top(175651);
        RatingsFragment.dispatchStatic(224838, fragment);
        ((PropertyRatingsActivity) fragment.getActivity()).favouritesUpdated();
    }

    /**
     * A missing file prints the stack trace and returns null instead of throwing, so callers must
     * check for null.
     */
    public static Object openStream(int i, Object... os) {
        switch (i % (0xeb67ebb2 ^ KeyProvider.key())) {
            case 2: {
                String path = (String) os[0];
                FileInputStream fis = null;
                try {
                    fis = new FileInputStream(path);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                return fis;
            }
            default:
                return null;
        }
    }

    public Object dispatch(int i, Object... os) {
        switch (i % (0xeb67ebb2 ^ KeyProvider.key())) {
            case 1355:
                // Unboxes os[1] and os[2], so null arguments throw NullPointerException.
                onRatingChanged((RatingBar) os[0], (Float) os[1], (Boolean) os[2]);
                return null;
            default:
                return null;
        }
    }
}
