/*
 * Shows the video tour as a list and keeps it in step with content changes. Creating the view
 * queries the items under VIDEO_TOUR_URI through VideoCursorLoader, wraps them in a ListingAdapter
 * and records in shared preferences that the tour was visited. Resuming registers tourObserver on
 * that URI and pausing unregisters it, so the observer only listens while the screen is in the
 * foreground. Each lifecycle override forwards to dispatch, which picks a case by the remainder of
 * the call ID against a value derived from the SeedProvider seed and hands any other remainder to
 * BaseFragment.dispatchCall.
 */
package com.cyterex.absa.homeowner.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.cyterex.absa.homeowner.BaseFragment;
import com.cyterex.absa.homeowner.R;
import com.cyterex.absa.homeowner.ContractUris;
import com.cyterex.absa.homeowner.VideoTourObserver;
import com.cyterex.absa.homeowner.SeedProvider;
import com.cyterex.absa.homeowner.VideoCursorLoader;
import com.cyterex.absa.homeowner.ListingAdapter;

import java.util.ArrayList;

public class VideoTourFragment extends BaseFragment {

    private ListView listView;

    /**
     * Stays null until the view has been created, so anything reading it earlier sees null.
     */
    public ListingAdapter listingAdapter;

    /**
     * Built once with this fragment when the fragment is constructed; registering and
     * unregistering only pair up because the same instance is used in both cases.
     */
    private VideoTourObserver tourObserver = new VideoTourObserver(this);

    public Object dispatch(int callId, Object... args) {

        int reduced = callId % (SeedProvider.getSeed() ^ 0xeb67ebb2);
        switch (reduced) {

            //onCreateView
            case 86: {
                LayoutInflater layoutInflater = (LayoutInflater) args[0];
                ViewGroup viewGroup = (ViewGroup) args[1];
                android.os.Bundle bundle = (android.os.Bundle) args[2];
                View view;

                view = layoutInflater.inflate(R.layout.video_tour_fragment,viewGroup,false);
                listView = (ListView) view.findViewById(R.id.videoList);
                ArrayList videoItemList = new ArrayList<>();
                videoItemList = (ArrayList) VideoCursorLoader.queryItems(
                        135838,
                        activity,
                        activity.getContentResolver(), ContractUris.VIDEO_TOUR_URI, null, null, null, null);
                listingAdapter = new ListingAdapter(activity, videoItemList);
                listView.setAdapter(listingAdapter);

                ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(getString(R.string.app_tour_settings_title));
                ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);

                /* Mark the app video tour as visited */
                SharedPreferences sharedpreferences = activity.getSharedPreferences("com.cyterex.absa.homeowner.dashboard_preferences", Context.MODE_PRIVATE);
                SharedPreferences.Editor shareEditor = sharedpreferences.edit();
                shareEditor.putBoolean("com.cyterex.absa.homeowner.visited_app_video_tour", true);
                // commit writes synchronously on the calling thread, so the visited flag is stored
                // before the view is returned.
                shareEditor.commit();

                return view;
            }

            // onResume
            case 102: {
                super.onResume();
                // Passing true for notifyForDescendants also reports changes to URIs below
                // VIDEO_TOUR_URI; the pause case unregisters through the same application-context
                // resolver.
                getActivity().getApplicationContext().getContentResolver().registerContentObserver(ContractUris.VIDEO_TOUR_URI, true, tourObserver);
                return null;
            }

            // onPause
            case 98: {
                super.onPause();
                // Without this the resolver would keep delivering changes to the observer while
                // the screen is hidden.
                getActivity().getApplicationContext().getContentResolver().unregisterContentObserver(tourObserver);
                return null;
            }

        }

        // Remainders not handled here go up as the reduced value, not the original call ID.
        return super.dispatchCall(reduced, args);
    }


    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup,Bundle bundle) {
        return (View) dispatch(203840,layoutInflater,viewGroup,bundle);
    }

    @Override
    public void onPause() {this.dispatch(199168);}

    @Override
    public void onResume() { this.dispatch(110176);}

    @Override
    public Object dispatchCall(int callId, Object... args) {
        return dispatch(callId,args);
    }
}
