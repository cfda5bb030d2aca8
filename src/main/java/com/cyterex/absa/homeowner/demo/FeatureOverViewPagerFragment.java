/*
 * Builds the three-page feature overview: a custom pager filled with search, calculate and help
 * pages, a row of position dots, and skip and next buttons. View creation inflates the layout,
 * adjusts the host's action bar, builds the pages from resources and draws the dots for the first
 * page. Activity creation, which the fragment lifecycle runs after view creation, then wires or
 * hides the buttons depending on the host. The pager is shared through a static field, which is
 * cleared on view destruction only when it belongs to this fragment's view.
 */
package com.cyterex.absa.homeowner.demo;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cyterex.absa.homeowner.BaseFragment;
import com.cyterex.absa.homeowner.FeatureOverviewPageListener;
import com.cyterex.absa.homeowner.FragmentTabsAdapter;
import com.cyterex.absa.homeowner.OpenDashboardClickListener;
import com.cyterex.absa.homeowner.FeatureOverViewPagerClickListener;
import com.cyterex.absa.homeowner.R;
import com.cyterex.absa.homeowner.SeedProvider;
import com.cyterex.absa.homeowner.settings.HomeSettingsActivity;

import java.util.ArrayList;
import java.util.Arrays;

public class FeatureOverViewPagerFragment extends BaseFragment{
    private Object dispatchPagerFragment(int i, Object... os) {
        switch (i % (0xeb67ebb2 ^ SeedProvider.getSeed())) {
            case 76:
                super.onActivityCreated((Bundle) os[0]);
                // rootView is assigned during view creation, so these lookups depend on that
                // having run first.
                skipButton = (Button) rootView.findViewById(R.id.skipButton);
                nextButton = (Button) rootView.findViewById(R.id.nextButton);

                // The buttons only get listeners when the host is FeatureOverViewActivity; any
                // other host gets both buttons hidden.
                if (!(getActivity() instanceof FeatureOverViewActivity)) {
                    skipButton.setVisibility(View.GONE);
                    nextButton.setVisibility(View.GONE);
                } else {
                    skipButton.setOnClickListener(new OpenDashboardClickListener(this));
                    nextButton.setOnClickListener(new FeatureOverViewPagerClickListener(this));
                }
                break;
            case 86:
                LayoutInflater inflater = (LayoutInflater) os[0];
                ViewGroup container = (ViewGroup) os[1];
                Bundle savedInstanceState = (Bundle) os[2];

                // The host is cached in a public field before inflation and read below for the
                // resource arrays.
                activity = getActivity();
                rootView = inflater.inflate(R.layout.feature_overview_viewpager_layout, container, false);

                // Any host other than HomeSettingsActivity has its action bar hidden for this
                // screen. Inside settings the bar stays, titled and with an up arrow. Both paths
                // assume the host is an AppCompatActivity with a support action bar.
                if (!(activity instanceof HomeSettingsActivity)) {
                    ((AppCompatActivity) getActivity()).getSupportActionBar().hide();
                } else {
                    ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.feature_overview_label);
                    ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                }

                viewPager = (FeatureOverViewPager) rootView.findViewById(R.id.viewPager);

                // Arrays.asList returns a fixed-size list, so each array is copied into an
                // ArrayList, the type the page fragments keep and save with putStringArrayList.
                searchItems = new ArrayList<>(Arrays.asList(activity.getResources().getStringArray(R.array.feature_overview_search_array)));
                calculateItems = new ArrayList<>(Arrays.asList(activity.getResources().getStringArray(R.array.feature_overview_calculate_array)));
                helpItems = new ArrayList<>(Arrays.asList(activity.getResources().getStringArray(R.array.feature_overview_help_array)));

                // The adapter uses the activity's fragment manager, not this fragment's child
                // manager.
                FragmentTabsAdapter adapter = new FragmentTabsAdapter(getActivity().getSupportFragmentManager());
                FeatureOverViewFragment searchFragment = new FeatureOverViewFragment();

                searchFragment.items = searchItems;
                searchFragment.imageRes = R.drawable.search_image_overview_screen;
                searchFragment.title = getResources().getString(R.string.feature_overview_search_screen);

                FeatureOverViewFragment calculateFragment = new FeatureOverViewFragment();

                calculateFragment.items = calculateItems;
                calculateFragment.imageRes = R.drawable.calculate_image_feature_screen;
                calculateFragment.title = getResources().getString(R.string.feature_overview_calcuate_screen);

                FeatureOverViewFragment helpFragment = new FeatureOverViewFragment();
                helpFragment.items = helpItems;
                helpFragment.imageRes = R.drawable.feature_overview_help_screen_image;
                helpFragment.title = getResources().getString(R.string.feature_overview_help_screen);

                // Insertion order sets page order: search at 0, calculate at 1 and help at 2,
                // matching the three dots and maxPages.
                adapter.fragments.add(searchFragment);
                adapter.fragments.add(calculateFragment);
                adapter.fragments.add(helpFragment);

                viewPager.setAdapter(adapter);

                // initialPage is not assigned anywhere in this class, so it holds its default of
                // 0.
                viewPager.scrollState = initialPage;
                // Passing 0 draws the dots with the first one marked as selected.
                dispatchDots(86659,this,0);

                viewPager.addOnPageChangeListener(new FeatureOverviewPageListener(this));

                return rootView;
            default:
                return super.dispatch(i, os);
        }
        return null;
    }

    /**
     * Takes the fragment and the selected position as arguments rather than using an instance, and
     * the seed-derived remainder again selects the branch.
     */
    public static Object dispatchDots(int i, Object... os) {
        switch (i % (0xeb67ebb2 ^ SeedProvider.getSeed())) {
            case 5:
                FeatureOverViewPagerFragment fragment = (FeatureOverViewPagerFragment) os[0];
                int pos = (Integer) os[1];

                // The old dots are removed before new ones are built, so repeated calls do not
                // stack extra indicators.
                if (fragment.dotsLayout != null) {
                    fragment.dotsLayout.removeAllViews();
                }

                fragment.dotsLayout = (LinearLayout) fragment.rootView.findViewById(R.id.viewPagerDots);
                // A fresh array of dotCount views is built on each call. With dotCount 3 and pos
                // 1, the dots read unselected, selected, unselected. A pos outside 0 to 2 leaves
                // every dot unselected.
                fragment.dots = new ImageView[fragment.dotCount];

                for (int i1Internal = 0; i1Internal < fragment.dotCount; i1Internal++) {
                    fragment.dots[i1Internal] = new ImageView(fragment.getContext());
                    if (i1Internal == pos) {
                        fragment.dots[i1Internal].setImageDrawable(fragment.getResources().getDrawable(R.drawable.feature_overview_item_selected));
                    } else {
                        fragment.dots[i1Internal].setImageDrawable(fragment.getResources().getDrawable(R.drawable.feature_overview_item_unselected));
                    }
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    // Only the left and right margins are set, both from one integer resource,
                    // which spaces the dots horizontally.
                    params.setMargins(fragment.getResources().getInteger(R.integer.feature_view_pager_margin), 0, fragment.getResources().getInteger(R.integer.feature_view_pager_margin), 0);
                    fragment.dotsLayout.addView(fragment.dots[i1Internal], params);
                }
                return null;
            default:
                return null;
        }
    }

    public View rootView;
    public static int currentPage;
    public Button nextButton;
    private Button skipButton;
    /**
     * Must equal the number of pages added to the adapter to give one dot per page.
     */
    private int dotCount = 3;
    public Activity activity;
    private ImageView[] dots;
    private LinearLayout dotsLayout;
    public ArrayList<String> searchItems = new ArrayList<>();
    public ArrayList<String> calculateItems = new ArrayList<>();
    public ArrayList<String> helpItems = new ArrayList<>();
    public int maxPages = 3;
    private int initialPage;
    /**
     * Because this is static, every instance shares it and the most recently created view
     * overwrites it.
     */
    public static FeatureOverViewPager viewPager;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        dispatchPagerFragment(58626, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Comparing against this view's own pager means that a newer instance's pager, already
        // stored here, is not cleared when an older view is destroyed.
        if (rootView != null && viewPager == rootView.findViewById(R.id.viewPager)) {
            viewPager = null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return (View) dispatchPagerFragment(75030, inflater, container, savedInstanceState);
    }

    @Override
    public Object dispatch(int i, Object... os) {
        return dispatchPagerFragment(i, os);
    }
}
