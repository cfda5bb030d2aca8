/*
 * Shows one feature overview page: an image, a title and a scrolling list of text items. The image
 * resource, item list and title are public fields that the creator fills in before the view is
 * built. They are written to the saved state and read back on re-creation, so a page rebuilt by
 * the system keeps its content. onCreate and onCreateView both go through a private dispatcher
 * that selects a branch by the remainder of the passed code against a seed-derived divisor.
 */
package com.cyterex.absa.homeowner.demo;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyterex.absa.homeowner.FeatureOverviewAdapter;
import com.cyterex.absa.homeowner.FeatureOverviewViewHolder;
import com.cyterex.absa.homeowner.R;
import com.cyterex.absa.homeowner.SeedProvider;

import java.util.ArrayList;

public class FeatureOverViewFragment extends Fragment {
    private Object dispatchFragment(int i, Object... os) {
        switch (i % (0xeb67ebb2 ^ SeedProvider.getSeed())) {
            case 82:
                super.onCreate((Bundle) os[0]);
                break;
            case 86:
                LayoutInflater inflater = (LayoutInflater) os[0];
                ViewGroup container = (ViewGroup) os[1];
                Bundle savedInstanceState = (Bundle) os[2];
                // attachToRoot is false because the fragment manager adds the returned view to the
                // container itself.
                rootView = inflater.inflate(R.layout.fragment_feature_over_view, container, false);
                ImageView overViewImage = (ImageView) rootView.findViewById(R.id.overViewImage);
                TextView titleTextView = (TextView) rootView.findViewById(R.id.titleTextView);

                overViewImage.setImageResource(imageRes);
                titleTextView.setText(title);

                RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
                // The adapter is built over the current items list, so items must already be set,
                // by the creator or from saved state, before the view is created.
                RecyclerView.Adapter<FeatureOverviewViewHolder> mAdapter = new FeatureOverviewAdapter(items);
                RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
                recyclerView.setLayoutManager(mLayoutManager);
                recyclerView.setAdapter(mAdapter);
                // A fixed size tells the RecyclerView that changes to its items do not alter its
                // own dimensions, so it can skip a relayout.
                recyclerView.setHasFixedSize(true);

                mAdapter.notifyDataSetChanged();

                return rootView;
            default:
                return null;
        }
        return null;
    }

    private View rootView;

    public int imageRes;
    public ArrayList<String> items;
    public String title;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        dispatchFragment(44580, savedInstanceState);
        // Restoring after the dispatch lets saved values override whatever the fields held. On a
        // first creation the bundle is null and the values set by the creator stay in place.
        if (savedInstanceState != null) {
            imageRes = savedInstanceState.getInt("imageRes");
            items = savedInstanceState.getStringArrayList("items");
            title = savedInstanceState.getString("title");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("imageRes", imageRes);
        outState.putStringArrayList("items", items);
        outState.putString("title", title);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        return (View) dispatchFragment(145290, inflater, container, savedInstanceState);
    }

    public Object dispatch(int i, Object... os) {
        return dispatchFragment(i, os);
    }
}
