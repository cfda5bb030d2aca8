/*
 * Runs the property search results screen. Each lifecycle override passes its arguments to handle
 * with a code, and handle's switch does that callback's work, super call included. The attach
 * branch stores the context that the create branch then uses to read the search specification and
 * to register a local receiver for search completion. The view branch builds the layout once but
 * builds the filter panel every time. The activity-created branch loads saved or fresh filters
 * into the activity's SearchController and starts the search. The destroy branch undoes the
 * registration and releases the shared filterPanel.
 */
package com.cyterex.absa.homeowner.search;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.cyterex.absa.homeowner.ABSAApplication;
import com.cyterex.absa.homeowner.ActionHandler;
import com.cyterex.absa.homeowner.BaseFragment;
import com.cyterex.absa.homeowner.FilterClickListener;
import com.cyterex.absa.homeowner.PropertySearchFilterPanel;
import com.cyterex.absa.homeowner.R;
import com.cyterex.absa.homeowner.SaveSearchClickListener2;
import com.cyterex.absa.homeowner.SearchController;
import com.cyterex.absa.homeowner.SearchCriteria;
import com.cyterex.absa.homeowner.SearchCriteria2;
import com.cyterex.absa.homeowner.SeedProvider;
import com.cyterex.absa.homeowner.SuburbInformationLoader;
import com.cyterex.absa.homeowner.search.listing.PropertyListingActivity;
import com.cyterex.absa.homeowner.search.map.PropertyMapFragment;

import uk.co.cyterex.components.customviews.MultiDirectionSlidingDrawer;

/**
 * The search results screen inside PropertyListingActivity: it holds the filter panel, the result
 * summary and the filter and save buttons, shows the list or the map of results, and starts the
 * search given in its arguments.
 */
public class PropertySearchBaseFragment extends BaseFragment {

    /**
     * The banner a listing can carry on the list and map rows.
     */
    public enum mBannerStatus {
        Reduced,
        Reserved,
        Sold,
        Repossessed,
        OnShow,
        Auction,
        HelpUSell
    }

    /**
     * The filter panel of the screen on show; the list and map fragments read it while they
     * build their views.
     */
    public static PropertySearchFilterPanel filterPanel;

    public Context context;
    public View rootView;
    public View searchContainer;
    public View listContainer;
    public View overlayView;
    public TextView summaryView;
    public FloatingActionButton floatingActionButton;
    public ImageButton saveButton;
    public MultiDirectionSlidingDrawer drawer;
    public ProgressDialog progressDialog;
    public MenuItem menuItem;
    public ActionHandler searchHandler = new SuburbInformationLoader(this);
    public SearchController searchController;
    public SearchCriteria2 searchCriteria;
    public SearchCriteria searchSpecification;
    public boolean saved;

    /**
     * Closes the progress dialog the list shows once the search service reports back.
     */
    private final BroadcastReceiver searchCompleteReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The receiver is registered in the create branch, before the view branch builds the
            // dialog, so a broadcast can arrive while progressDialog is still null.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    };

    private Object handle(int code, Object... args) {
        // The key is computed once. The default branch passes this reduced key, not the original
        // code, on to BaseFragment.
        int key = code % (0xeb67ebb2 ^ SeedProvider.seed());
        switch (key) {
            case 1:
                // A screen laid over the results (filter, contacts) has closed.
                searchContainer.setVisibility(View.VISIBLE);
                floatingActionButton.show();
                return null;
            case 2: {
                // Shows the list (false) or the map (true) of the results.
                boolean mapMode = (Boolean) args[0];
                FragmentManager manager = activity.getSupportFragmentManager();
                String tag = mapMode ? "map" : "list";
                // An existing fragment with the tag is reused; otherwise a new one is made.
                // replace swaps it into the results container.
                Fragment fragment = manager.findFragmentByTag(tag);
                if (fragment == null) {
                    fragment = mapMode ? new PropertyMapFragment() : new PropertyListFragment();
                }
                manager.beginTransaction().replace(R.id.searchResultsContent, fragment, tag).commit();
                // menuItem is null until the options menu is built. The title names the other
                // mode, so map mode shows "list".
                if (menuItem != null) {
                    menuItem.setTitle(mapMode ? R.string.list : R.string.map);
                }
                return null;
            }
            // This branch must call super.onAttach. It also stores the context that the create and
            // view branches use.
            case 79:
                super.onAttach((Context) args[0]);
                context = (Context) args[0];
                return null;
            case 82:
                super.onCreate((Bundle) args[0]);
                // Without this call the fragment gets none of the menu callbacks handled below.
                setHasOptionsMenu(true);
                searchSpecification = ((ABSAApplication) context.getApplicationContext()).getSearchSpecification();
                searchCriteria = new SearchCriteria2();
                searchCriteria.location = searchSpecification.location;
                searchCriteria.defaultLocation = searchSpecification.location;
                // Falls back to "sale" when the specification has no search type.
                searchCriteria.saleType = searchSpecification.searchType != null ? searchSpecification.searchType : "sale";
                // A quick search from a Home header (auction, repossessed, help_u_sell) is an agency-type filter.
                searchCriteria.features = searchSpecification.keyword;
                IntentFilter filter = new IntentFilter("com.cyterex.absa.homeowner.intent.action.SEARCH_COMPLETE");
                // Intents that carry the default category still match, and plain action intents
                // match as well.
                filter.addCategory(Intent.CATEGORY_DEFAULT);
                // Only local broadcasts from this process reach the receiver. The destroy branch
                // unregisters it.
                LocalBroadcastManager.getInstance(context).registerReceiver(searchCompleteReceiver, filter);
                return null;
            case 86: {
                LayoutInflater inflater = (LayoutInflater) args[0];
                ViewGroup container = (ViewGroup) args[1];
                // rootView is kept across view recreation, so the layout, its listeners and the
                // progress dialog are built once per fragment.
                if (rootView == null) {
                    rootView = inflater.inflate(R.layout.fragment_property_search, container, false);
                    searchContainer = rootView.findViewById(R.id.searchContainer);
                    listContainer = rootView.findViewById(R.id.searchResultsContent);
                    overlayView = rootView.findViewById(R.id.overlayView);
                    summaryView = (TextView) rootView.findViewById(R.id.summaryText);
                    drawer = (MultiDirectionSlidingDrawer) rootView.findViewById(R.id.drawer);
                    floatingActionButton = (FloatingActionButton) rootView.findViewById(R.id.fabFilterIcon);
                    floatingActionButton.setOnClickListener(new FilterClickListener(this));
                    saveButton = (ImageButton) rootView.findViewById(R.id.saveSearchButton);
                    saveButton.setOnClickListener(new SaveSearchClickListener2(this));
                    progressDialog = new ProgressDialog(context);
                    progressDialog.setMessage(getString(R.string.searching_for_properties));
                }
                // A new panel is built on every view creation, and it replaces whichever panel the
                // static field held before.
                filterPanel = new PropertySearchFilterPanel(this, rootView);
                return rootView;
            }
            case 76: {
                super.onActivityCreated((Bundle) args[0]);
                // The fragment has to live inside PropertyListingActivity, or this cast throws.
                PropertyListingActivity listingActivity = (PropertyListingActivity) activity;
                searchController = listingActivity.getSearchController();
                Bundle arguments = getArguments();
                // Saved-search filters are used only when both order_by and ordering are present.
                // Otherwise fresh criteria are built.
                if (arguments != null && arguments.getString("order_by") != null && arguments.getString("ordering") != null) {
                    // A saved search brings its stored filters.
                    searchController.preferences.dispatch(170972, arguments, context);
                } else {
                    // A search within the slider calculator's budget brings its maximum price.
                    String maxPrice = arguments != null && arguments.containsKey("max_sale_price") ? String.valueOf(arguments.getInt("max_sale_price")) : null;
                    searchController.dispatch(152238, searchCriteria.location, null, null, maxPrice, searchCriteria.saleType,
                            null, null, null, Boolean.TRUE, Boolean.FALSE, searchCriteria.features, null, null);
                }
                // Starts the search; it waits for the service when that is not bound yet.
                searchController.dispatch(107735);
                // args[0] is savedInstanceState, so this extra call runs only on a first creation,
                // not on a restore.
                if (args[0] == null) {
                    searchController.propertySearchController.dispatch(142864);
                }
                handle(4686, listingActivity.getMapMode());
                return null;
            }
            case 85: {
                Menu menu = (Menu) args[0];
                ((MenuInflater) args[1]).inflate(R.menu.property_search_menu, menu);
                menuItem = menu.findItem(R.id.menuMapToggle);
                // Like the switch branch, the title offers the mode the screen is not in.
                menuItem.setTitle(((PropertyListingActivity) activity).getMapMode() ? R.string.list : R.string.map);
                return null;
            }
            case 96: {
                MenuItem item = (MenuItem) args[0];
                if (item.getItemId() == R.id.menuMapToggle) {
                    handle(4686, !((PropertyListingActivity) activity).getMapMode());
                    // Handled toggles return true. Other items return whatever the superclass
                    // returns.
                    return true;
                }
                return super.onOptionsItemSelected(item);
            }
            case 87:
                LocalBroadcastManager.getInstance(context).unregisterReceiver(searchCompleteReceiver);
                // The field is cleared only if this fragment owns the panel, so a newer screen's
                // panel survives an older screen's destroy.
                if (filterPanel != null && filterPanel.owner == this) {
                    filterPanel = null;
                }
                // Dismissed here so the dialog's window does not outlive the fragment.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // super.onDestroy runs last, after this fragment's own cleanup.
                super.onDestroy();
                return null;
            default:
                return super.invoke(key, args);
        }
    }

    @Override
    public void onAttach(Context context) {
        handle(121863, context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        handle(49264, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return (View) handle(72688, inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        handle(227250, savedInstanceState);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        handle(28189, menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The branch must return a Boolean, because unboxing null here would throw.
        return (Boolean) handle(199166, item);
    }

    @Override
    public void onDestroy() {
        handle(49269);
    }

    /**
     * Public entry into handle for code outside this class; it reaches the same switch as the
     * lifecycle callbacks.
     */
    public Object dispatch(int code, Object... args) {
        return handle(code, args);
    }
}
