/*
 * Builds the filter-and-sort screen that sits over the property search screen: a two-tab pager of
 * filter and sort pages, with reset and apply buttons below. Every lifecycle callback and click
 * forwards a message id to handleMessage, and each case there does the work of one callback. Apply
 * writes the chosen location into the search screen's criteria. It then pops this screen, notifies
 * the search screen and posts SearchApplyRunnable after a delay. Reset asks for confirmation,
 * replaces the criteria with a fresh SearchCriteria2 and notifies both child pages.
 */
package com.cyterex.absa.homeowner.filter;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.cyterex.absa.homeowner.BaseFragment;
import com.cyterex.absa.homeowner.FilterPageChangeListener;
import com.cyterex.absa.homeowner.FragmentTabsAdapter;
import com.cyterex.absa.homeowner.R;
import com.cyterex.absa.homeowner.SearchApplyRunnable;
import com.cyterex.absa.homeowner.SearchCriteria2;
import com.cyterex.absa.homeowner.SeedProvider;
import com.cyterex.absa.homeowner.SuburbList;
import com.cyterex.absa.homeowner.OverlayPageListener;
import com.cyterex.absa.homeowner.customviews.DialogHelper;
import com.cyterex.absa.homeowner.search.PropertySearchBaseFragment;

public class FilterSortFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Inflated once and kept, so later view creations reattach the same tree instead of inflating
     * the layout again.
     */
    public View rootView;
    public Button resetFilterButton;
    public Button applyFilterButton;
    public CardView filterSortBottomView;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public FragmentTabsAdapter pagerAdapter;
    public FilterPropertyFragment filterPropertyFragment;
    public SortPropertyFragment sortPropertyFragment;
    /**
     * Delay in milliseconds between closing this screen and running SearchApplyRunnable;
     * postDelayed takes milliseconds.
     */
    private int applyDelay = 500;
    /**
     * Created once per fragment instance, so the remove-then-add during view setup always acts on
     * this same listener object.
     */
    private final ViewPager.OnPageChangeListener pageChangeListener = new FilterPageChangeListener(this);

    public FilterSortFragment() {

    }

    /**
     * The id is reduced modulo a seed-derived divisor, and the remainder picks a case. A remainder
     * with no case here is passed, already reduced, to the base class's dispatch.
     */
    private Object handleMessage(int messageId, Object... params)
    {
        // Map the message id onto its handler case
        int key = messageId % (0xeb67ebb2 ^ SeedProvider.getSeed());
        switch (key)
        {
            case 82:
            {
                Bundle savedInstanceState = (Bundle) params[0];

                super.onCreate(savedInstanceState);
                // Without this the framework would not call onPrepareOptionsMenu, where the
                // list/map toggle gets hidden.
                setHasOptionsMenu(true);
                return null;
            }
            case 86:
            {
                LayoutInflater inflater = (LayoutInflater) params[0];
                ViewGroup container = (ViewGroup) params[1];
                Bundle savedInstanceState = (Bundle) params[2];

                if (rootView == null) {
                    rootView = inflater.inflate(R.layout.fragment_filter_sort, container, false);
                }

                ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(getResources().getString(R.string.title_filter_sort_fragment));
                ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                ((AppCompatActivity) getActivity()).getSupportActionBar().setHomeAsUpIndicator(R.drawable.icon_close);

                this.resetFilterButton = (Button) rootView.findViewById(R.id.resetFilterButton);
                this.applyFilterButton = (Button) rootView.findViewById(R.id.applyFilterButton);

                filterSortBottomView = (CardView) rootView.findViewById(R.id.filterSortBottomView);
                viewPager = (ViewPager) rootView.findViewById(R.id.view_pager);
                // A new adapter and new child fragments are built on every view creation, so the
                // tab pages start fresh even when rootView is reused.
                pagerAdapter = new FragmentTabsAdapter(getChildFragmentManager());

                filterPropertyFragment = new FilterPropertyFragment();
                sortPropertyFragment = new SortPropertyFragment();

                // The search screen is found by its tag. While this screen is shown, its search
                // container and floating button are hidden; if it is missing or of another type,
                // nothing is hidden.
                Fragment fragment = getFragmentManager().findFragmentByTag("PropertySearchBaseFragment");

                if (fragment != null && fragment instanceof PropertySearchBaseFragment) {
                    ((PropertySearchBaseFragment) fragment).searchContainer.setVisibility(View.GONE);
                    ((PropertySearchBaseFragment) fragment).floatingActionButton.hide();
                }

                // Elevation comes from a dimension only on API 21 and above; older versions get 0.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    filterSortBottomView.setCardElevation(this.getResources().getDimension(R.dimen.margin_value_20));
                    filterSortBottomView.setMaxCardElevation(this.getResources().getDimension(R.dimen.margin_value_20));
                } else {
                    filterSortBottomView.setCardElevation(0);
                    filterSortBottomView.setMaxCardElevation(0);
                }

                resetFilterButton.setOnClickListener(this);
                applyFilterButton.setOnClickListener(this);

                // Fragments and titles are added in the same order, so index 0 is the filter tab
                // and index 1 the sort tab in both lists.
                pagerAdapter.fragments.add(filterPropertyFragment);
                pagerAdapter.titles.add(getResources().getString(R.string.text_property_filter_header));
                pagerAdapter.fragments.add(sortPropertyFragment);
                pagerAdapter.titles.add(getResources().getString(R.string.text_property_sort_header));

                viewPager.setAdapter(pagerAdapter);

                tabLayout = (TabLayout) rootView.findViewById(R.id.tab_layout);
                tabLayout.setupWithViewPager(viewPager);

                // Removing first keeps the listener from being registered twice on the pager when
                // the view is set up again.
                viewPager.removeOnPageChangeListener(pageChangeListener);
                viewPager.addOnPageChangeListener(pageChangeListener);

                return rootView;
            }
            case 1180: {

                View v = (View) params[0];

                // Found through the activity's fragment manager; if no search screen matches, or
                // the id is neither button, the click does nothing.
                Fragment fragment = getActivity().getSupportFragmentManager().findFragmentByTag("PropertySearchBaseFragment");
                if (fragment != null && fragment instanceof PropertySearchBaseFragment) {
                    final PropertySearchBaseFragment searchBaseFragment = ((PropertySearchBaseFragment) fragment);
                    switch (v.getId()) {
                        case R.id.applyFilterButton:
                            final SearchCriteria2 searchCriteria = searchBaseFragment.searchCriteria;
                            // With at least one suburb in the list, the location string comes from
                            // the suburb list; with an empty list the literal "Current location"
                            // is stored instead.
                            if (((SuburbList) OverlayPageListener.getSuburbList(163942)).suburbs.size() > 0) {
                                searchCriteria.location = (String) ((SuburbList) OverlayPageListener.getSuburbList(163942)).dispatch(220150);
                            } else {
                                searchCriteria.location = new String("Current location");
                            }

                            // appliedLocation is reset to defaultLocation on every apply,
                            // whichever branch set location.
                            searchCriteria.appliedLocation = searchCriteria.defaultLocation;
                            // Order matters: this screen is popped, then the search screen is
                            // notified, and the final apply runs only after applyDelay. The
                            // Handler is created without a looper argument, so the runnable runs
                            // on the looper of the thread handling the click.
                            getActivity().getSupportFragmentManager().popBackStack();
                            searchBaseFragment.dispatch(117101);

                            // Apply the search after a short delay
                            Handler searchHandler = new Handler();
                            searchHandler.postDelayed(new SearchApplyRunnable(this, searchBaseFragment), applyDelay);

                            break;
                        case R.id.resetFilterButton:
                            // Reset needs confirmation first; the second listener is empty, so
                            // that button only closes the dialog.
                            AlertDialog alertDialog = (AlertDialog) DialogHelper.createDialog(131329, getActivity(), getString(R.string.text_warning_reset_filter_title), getString(R.string.text_warning_reset_filter),
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            String defaultLocation = searchBaseFragment.searchCriteria.defaultLocation;
                                            // The criteria object is replaced rather than edited,
                                            // and only the default location is carried over into
                                            // the new one. Child fragments still holding the old
                                            // reference are then sent a message through their own
                                            // dispatch.
                                            searchBaseFragment.searchCriteria = new SearchCriteria2(defaultLocation);

                                            if (filterPropertyFragment != null)
                                                filterPropertyFragment.dispatch(154573);

                                            if (sortPropertyFragment != null)
                                                sortPropertyFragment.dispatch(56209);

                                        }
                                    },
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                        }
                                    });
                    }
                }
                return null;
            }
            case 87: {
                super.onDestroy();

                return null;
            }
            case 100: {

                // Hides the list/map toggle while this screen is open; a menu without that item is
                // left unchanged.
                Menu menu = (Menu) params[0];

                MenuItem menuToggleItem = menu.findItem(R.id.icon_list_map_toggle);
                if (menuToggleItem != null)
                    menuToggleItem.setVisible(false);

                return null;
            }
        }
        return super.dispatch(key, params);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        handleMessage(4784, menu);
    }

    @Override
    public void onClick(View v) {
        handleMessage(134674, v);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        handleMessage(89078, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return (View) handleMessage(187446, inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        handleMessage(56295);
    }

    @Override
    public Object dispatch(int messageId, Object... params) {
        return handleMessage(messageId, params);
    }
}
