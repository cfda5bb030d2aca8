/*
 * Shows the paged list of property search results inside the listing activity, reusing the filter
 * panel, summary text and overlay owned by the search base fragment. The first page comes from a
 * loader with id 0 that queries the search content provider. Scrolling to the end starts an async
 * query of the saved search row, which hands that row's columns to the search controller so more
 * results are fetched. Results, errors and "did you mean" choices arrive as Intents through
 * dispatch and update the header, summary, footer and list. Each integer code is reduced modulo a
 * seed-derived value to pick a case in handle.
 */
package com.cyterex.absa.homeowner.search;

import android.content.AsyncQueryHandler;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.support.v7.app.ActionBar;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.cyterex.absa.homeowner.ABSAApplication;
import com.cyterex.absa.homeowner.BaseListFragment;
import com.cyterex.absa.homeowner.R;
import com.cyterex.absa.homeowner.FavouritesChangedListener;
import com.cyterex.absa.homeowner.PropertyPagingListener;
import com.cyterex.absa.homeowner.Dispatchable;
import com.cyterex.absa.homeowner.PropertyListCallback;
import com.cyterex.absa.homeowner.OverlayPageListener;
import com.cyterex.absa.homeowner.SortOptionListener;
import com.cyterex.absa.homeowner.CipherStreamOpener;
import com.cyterex.absa.homeowner.PropertyListClickHandler;
import com.cyterex.absa.homeowner.PropertySearchFilterPanel;
import com.cyterex.absa.homeowner.PropertySearchController;
import com.cyterex.absa.homeowner.PropertySearchContract;
import com.cyterex.absa.homeowner.ItemListAdapter;
import com.cyterex.absa.homeowner.ContentQueryLoader;
import com.cyterex.absa.homeowner.AdapterListener;
import com.cyterex.absa.homeowner.SeedProvider;
import com.cyterex.absa.homeowner.SearchCriteria;
import com.cyterex.absa.homeowner.SearchController;
import com.cyterex.absa.homeowner.customviews.DialogHelper;
import com.cyterex.absa.homeowner.data.HomeOwnerProvider;
import com.cyterex.absa.homeowner.search.listing.PropertyListingActivity;
import com.cyterex.absa.homeowner.HomeownerHelper;
import com.cyterex.absa.homeowner.SuburbList;
import com.cyterex.absa.homeowner.CachedViewInfo;
import com.cyterex.absa.homeowner.SearchListColumns;
import com.cyterex.absa.homeowner.DipCalculatorCalculateListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Acts as list fragment, scroll listener and loader callback at once, so the list, the paging
 * trigger and the loaded data share the adapter, footer and count fields below.
 */
public class PropertyListFragment extends BaseListFragment
        implements Dispatchable, AbsListView.OnScrollListener, LoaderManager.LoaderCallbacks<ArrayList<CipherStreamOpener>> {

    private View rootView;
    private ActionBar actionBar;
    private ListView listView;
    /**
     * Footer row shown while more results than are loaded remain, and hidden once every result is
     * loaded, when there are none, or after an error.
     */
    public View loadingFooter;
    public View listContainer;
    public TextView summaryView;
    public View overlayView;

    public ItemListAdapter adapter;
    /**
     * When set to a non-empty value, the next onResume refreshes the header and scrolls the list
     * back to the top, then clears it to null.
     */
    public String pendingListName;
    /**
     * Checked in onResume: when true and the header controller is active, the cached location
     * filter view is reapplied to the header.
     */
    public boolean refreshPending = false;
    private Fragment searchFragment;
    /**
     * Created with this fragment at construction, so the adapter built in onCreateView already has
     * a listener.
     */
    private  AdapterListener adapterListener = new PropertyListCallback(this);

    public SearchController searchController;
    public PropertySearchFilterPanel headerViews;
    /**
     * Latest list handed over by the loader; it is replaced by an empty list when an error resets
     * the results.
     */
    public ArrayList<CipherStreamOpener> properties;
    /**
     * Loaded item count for which a load-more query was last started; -1 means none is pending. It
     * stops repeated onScroll calls at the bottom from starting the same query twice.
     */
    private int requestedItems = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The view is inflated and wired only the first time. Later calls return the cached
        // rootView, so the header, adapter, footer and listeners are set up once per fragment
        // instance.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.activity_property_listings, container, false);

            //Action bar
            actionBar = activity.getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setTitle(activity.getString(R.string.title_activity_property_listings));
            }

            //Filter panel
            headerViews = PropertySearchBaseFragment.filterPanel;
            // The filter panel is a static shared with the search base fragment. Price, title and
            // beds are hidden here and the favourites, sort and map buttons are shown, so the
            // panel fits list mode.
            headerViews.priceLayout.setVisibility(View.GONE);
            headerViews.titleTextView.setVisibility(View.GONE);
            headerViews.bedsLayout.setVisibility(View.GONE);
            headerViews.favouritesButton.setVisibility(View.VISIBLE);
            headerViews.sortButton.setVisibility(View.VISIBLE);
            headerViews.mapButton.setVisibility(View.VISIBLE);

            ((PropertyListingActivity)activity).setFavouritesChangedListener(new FavouritesChangedListener(this));

            //List UI
            listContainer = rootView.findViewById(R.id.listContainer);
            listView = (ListView) listContainer.findViewById(android.R.id.list);
            // Lets focusable widgets inside a row get focus as well as the row itself.
            listView.setItemsCanFocus(true);

            //List data
            adapter = new ItemListAdapter(activity, new ArrayList<CipherStreamOpener>(), adapterListener);
            // A South African English locale is given to the adapter, presumably for formatting
            // values in the rows.
            adapter.locale = new Locale("en", "ZA");
            adapter.pagingListener = new PropertyPagingListener(this, null);
            setListAdapter(adapter);
            adapter.notifyDataSetChanged();
            listView.setOnScrollListener(this);

            loadingFooter = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.list_row_loading, null, false);
            // Footer is added after setListAdapter and is not selectable. The list now wraps the
            // adapter, so totalItemCount in onScroll counts this extra row.
            listView.addFooterView(loadingFooter, null, false);

            // Summary and overlay views come from the search fragment when it is attached under
            // this tag. Otherwise they stay null, which later code checks before use.
            searchFragment = activity.getSupportFragmentManager().findFragmentByTag("PropertySearchBaseFragment");
            if (searchFragment != null && searchFragment instanceof PropertySearchBaseFragment) {
                summaryView = ((PropertySearchBaseFragment) searchFragment).summaryView;
                overlayView = ((PropertySearchBaseFragment) searchFragment).overlayView;
                ((PropertySearchBaseFragment) searchFragment).progressDialog.show();
            }
        }

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((PropertyListingActivity)activity).setMapMode(false);
        // searchController is first set here, after the activity exists. onResume and
        // onCreateLoader depend on it.
        searchController = ((PropertyListingActivity)activity).getSearchController();
        searchController.dispatch(107735);
    }

    @Override
    public void onResume() {
        super.onResume();
        // On the first resume searchController may still be null, and this block is skipped.
        if(searchController != null) {
            searchController.dispatch(25768, this);
            if (!(boolean) searchController.dispatch(180341))
                handle(210792);    //Refresh the header and the results
        }
        // The header refresh for a pending list name waits while the force-upgrade screen is
        // showing, and pendingListName stays set until a later resume.
        if(pendingListName != null && !pendingListName.equals("") &&
                headerViews != null && ((PropertyListingActivity)activity).isForceUpgradeShowing() == false){
            headerViews.dispatch(203760);
            pendingListName = null;
            if(listView != null) {
                listView.setSelection(0);
            }
        }
        // The cached view is looked up by the location filter button. Only a non-null match is
        // reapplied, and the header's cachedViews must then hold at least three entries for index
        // 2.
        if(refreshPending && headerViews != null && headerViews.controller.state.active){
            CachedViewInfo locationFilterView = (CachedViewInfo) headerViews.controller.dispatch(159258,
                    headerViews.locationFilterButton);
            if (locationFilterView != null) {
                headerViews.controller.dispatch(199074, locationFilterView);
                headerViews.dispatch(227177, headerViews.cachedViews.get(2));
            }
        }

    }

    /**
     * Builds the loader for id 0 only, returning null for any other id. The loader queries the
     * provider URI formed from the contract's content URI plus the list name, with a sort value of
     * 102 or 101.
     */
    @Override
    //Loader callbacks
    public Loader<ArrayList<CipherStreamOpener>> onCreateLoader(int id, Bundle args){
        //If the ID is not for properties, do nothing
        if(id != 0)	return null;

        int sortOrder;
        // The sort value depends only on listingStatus equalling "rent", ignoring case. Every other
        // value gets 101. listingStatus must not be null here, and searchController must already be
        // set.
        if (searchController.preferences.listingStatus.equalsIgnoreCase("rent")) {
            sortOrder = 102;
        } else {
            sortOrder = 101;
        }

        return new ContentQueryLoader(activity, Uri.withAppendedPath(PropertySearchContract.CONTENT_URI, SortOptionListener.LIST_NAME), HomeOwnerProvider.PROJECTION, null, null, null, sortOrder);
    }

    @Override
    public void onLoadFinished(Loader<ArrayList<CipherStreamOpener>> loader, ArrayList<CipherStreamOpener> items){
        // The adapter takes the loader's list directly rather than a copy. Resetting
        // requestedItems lets the next scroll to the bottom ask for another page.
        properties = items;
        requestedItems = -1;
        if (properties != null){
            adapter.items = properties;
            adapter.notifyDataSetChanged();
            adapter.rowListener = new PropertyListClickHandler(this);
            int itemsCount = properties.size();
            SearchCriteria criteria = ABSAApplication.getApplication().getSearchSpecification();
            int numResults = criteria.numResults;
            // Footer rule: 20 loaded of 50 shows the footer; 50 of 50, or 0 loaded, hides it.
            // Visibility is only changed when it differs, so repeated loads don't toggle it
            // needlessly.
            if(itemsCount == 0 || itemsCount >= numResults){
                if(loadingFooter.getVisibility() == View.VISIBLE) {
                    loadingFooter.setVisibility(View.GONE);
                }
            }
            else if(loadingFooter.getVisibility() == View.GONE){
                loadingFooter.setVisibility(View.VISIBLE);
            }
        }
        // Runs even when the loader returned null, so the progress dialog step and the controller
        // notification happen after every finished load.
        DialogHelper.dispatchStatic(119444);
        searchController.dispatch(142863);
    }

    @Override
    public void onLoaderReset(Loader<ArrayList<CipherStreamOpener>> loader){
    }
    //End loader callbacks

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState){

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // adapter.getCount() counts loaded result rows only, while totalItemCount below also
        // counts the footer row.
        int loadedItems = adapter.getCount();
        SearchCriteria criteria = ABSAApplication.getApplication().getSearchSpecification();
        int moreItems = criteria.numResults;
        // Returns early when nothing is loaded yet or every result is already loaded, so no query
        // starts for an empty or finished list.
        if(loadedItems == 0 || loadedItems >= moreItems) return;
        // Example: 20 of 50 loaded, first visible 12 and 9 visible rows gives 21, equal to
        // totalItemCount (20 rows plus footer). requestedItems becomes 20, and later calls at the
        // bottom start nothing until the loaded count changes.
        if (firstVisibleItem + visibleItemCount >= totalItemCount && loadedItems != requestedItems) {	//End of the list reached, load more items
            requestedItems = loadedItems;
            ContentResolver resolver = activity.getContentResolver();
            // The loaded item count goes to the handler as its starting page and is passed on to
            // the property search controller when the query returns.
            PropertySearchAsyncQueryHandler handler = new PropertySearchAsyncQueryHandler(resolver, searchController, loadedItems);
            // Token 1 comes back to onQueryComplete, which hands it with the cookie and cursor to
            // handleQuery's case 2.
            handler.startQuery(1, null, SearchListColumns.contentUri,
                    null, "list_name = ?", new String[] {SortOptionListener.LIST_NAME}, null);
        }
    }

    /**
     * Reads the saved search row for the current list name off the main thread, then loads its
     * columns into the controller's preferences and asks the property search controller to
     * continue from the stored starting page.
     */
    public static class PropertySearchAsyncQueryHandler extends AsyncQueryHandler {
        public PropertySearchAsyncQueryHandler(ContentResolver cr, SearchController controller, int startingPage) {
            super(cr);
            // A weak reference keeps a pending query from holding the controller alive. If the
            // controller is collected first, the result is dropped.
            this.controllerRef = new WeakReference<SearchController>(controller);
            this.startingPage = startingPage;
        }

        private final WeakReference<SearchController> controllerRef;
        private final int startingPage;

        /**
         * Codes are reduced modulo the seed-derived value as in the fragment's handle. Any
         * remainder other than 2 does nothing, and null is always returned.
         */
        private Object handleQuery(int what, Object... args) {
            switch (what % (SeedProvider.seed() ^ 0xeb67ebb2)) {
                case 2:
                    Cursor cursor = (Cursor) args[2];
                    // args holds token, cookie and cursor in that order, as passed by
                    // onQueryComplete, so index 2 is the cursor.
                    if (cursor == null) return null;
                    Bundle params = new Bundle();
                    // Only the first row is read, and each projection column must exist in the
                    // cursor. With no rows, the Bundle stays empty but is still passed on.
                    if (cursor.moveToFirst()) {
                        for (String key : SearchListColumns.projection) {
                            params.putString(key, cursor.getString(cursor.getColumnIndex(key)));
                        }
                    }
                    // The cursor is closed before the controller check, so it is closed whether or
                    // not the controller is still alive.
                    cursor.close();
                    SearchController controller = controllerRef.get();
                    if (controller == null) return null;
                    controller.preferences.dispatch(170972, params, controller.context);
                    int startingPage = this.startingPage;
                    PropertySearchController propertySearchController = controller.propertySearchController;
                    if (propertySearchController != null) {
                        // Skipped when the controller has no property search controller, so
                        // preferences may be updated without a new page being requested.
                        propertySearchController.dispatch(21079, startingPage);
                    }
                    break;

                default: break;
            }
            return null;
        }

        @Override
        public void onQueryComplete(int token, Object cookie, Cursor cursor){
            // The varargs call packs token, cookie and cursor into one array for handleQuery.
            handleQuery(39816, token, cookie, cursor);
        }

        public Object dispatch(int what, Object... args) {
            return handleQuery(what, args);
        }
    }

    /**
     * Refreshes the header first. With results already counted, it keeps them and shows the
     * overlay. With none, it builds an error Intent carrying the same "omsg" and "name" extras
     * that handle's Intent case reads.
     */
    public void showSearchCancelledBanner(){
        handle(210792);    //Refresh the header and the results
        // Reads numResults from the application's search specification, the same object
        // onLoadFinished and onScroll read.
        if (((ABSAApplication) activity.getApplicationContext()).getSearchSpecification().numResults > 0) {
            if (overlayView != null) {
                overlayView.setVisibility(View.VISIBLE);
            }
            dispatch(231863);
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("omsg", "Search cancelled");
        intent.putExtra("name", "error_msg");
        dispatch(98327, intent);
    }

    /**
     * Public entry for code-based calls from other classes; it forwards unchanged to handle.
     */
    @Override
    public Object dispatch(int what, Object... args) {
        return handle(what, args);
    }

    /**
     * Reduces the code modulo a value computed from SeedProvider.seed(), and the remainder picks
     * the case. Unmatched remainders go to the base fragment's dispatch.
     */
    private Object handle(int what, Object... args) {
        int hiddenVar;
        switch (what % (hiddenVar = (SeedProvider.seed() ^ 0xeb67ebb2))) {
            case 4:
                showSearchCancelledBanner();
                break;
            // Resets the up indicator, refreshes the location header, then starts or restarts
            // loader 0 and updates the count. When there are no results and the controller reports
            // false, it only updates the header and leaves before touching the loader.
            case 12: {
                ActionBar supportActionBar = activity.getSupportActionBar();
                if (supportActionBar != null) {
                    supportActionBar.setHomeAsUpIndicator(R.drawable.home_up);
                }
                SearchCriteria criteria = ABSAApplication.getApplication().getSearchSpecification();
                int rowCount = criteria.numResults;

                boolean suburbChecked = (boolean) searchController.dispatch(63241);
                if(rowCount == 0 && suburbChecked == false){
                    if (criteria.sortOption != null) {
                        String location = (String) ((SuburbList) OverlayPageListener.dispatchStatic(163942)).dispatch(126472);
                        PropertySearchFilterPanel.dispatchStatic(96043, headerViews);
                        headerViews.locationTextView.setText(location);
                        PropertySearchFilterPanel.dispatchStatic(121808, headerViews, location);
                        PropertySearchFilterPanel.dispatchStatic(39840, headerViews);
                    }
                    headerViews.dispatch(124130, true);
                    headerViews.dispatch(138185);
                    break;
                }
                // The location text is written to the header only when a sort option is set. The
                // same three static panel calls run in both branches, but with a different
                // location lookup code.
                if (criteria.sortOption != null) {
                    String location = (String) ((SuburbList) OverlayPageListener.dispatchStatic(163942)).dispatch(7030);
                    PropertySearchFilterPanel.dispatchStatic(96043, headerViews);
                    headerViews.locationTextView.setText(location);
                    PropertySearchFilterPanel.dispatchStatic(121808, headerViews, location);
                    PropertySearchFilterPanel.dispatchStatic(39840, headerViews);
                }
                headerViews.dispatch(206100, false);
                PropertySearchFilterPanel.dispatchStatic(121808, headerViews, "Current location");

                // restartLoader is used when loader 0 already exists so a new query runs, and
                // initLoader otherwise. Any exception from the loader manager is swallowed, and
                // the count update still runs.
                try {
                    if(activity != null){
                        LoaderManager loaderManager = activity.getSupportLoaderManager();
                        Loader<ArrayList<CipherStreamOpener>> loader = loaderManager.getLoader(0);
                        if (loader != null) {
                            loaderManager.restartLoader(0, null, this);
                        } else {
                            loaderManager.initLoader(0, null, this);
                        }
                    }
                }
                catch(Exception ex){
                }

                dispatch(37478, rowCount);    //Update the property count
                break;
            }
            // Shows the list container again.
            case 5: {
                listContainer.setVisibility(View.VISIBLE);
                SearchCriteria criteria = ((ABSAApplication) activity.getApplicationContext()).getSearchSpecification();
                int rowCount = (activity != null ? criteria.numResults : 0);
                break;
            }
            // Builds the summary from the count passed in args[0]. Example: 42 with "Current
            // location" gives bold "42", the properties_in string, then bold R.string.you. Other
            // names pass through a HomeownerHelper call.
            case 6: {   //Update views with property count
                int rowCount = (Integer) args[0];
                // A current- or map-location search has coordinates and no suburbs: its search text names the place.
                String locationName = searchController.preferences.latitude != null ? searchController.preferences.searchText
                        : (String) ((SuburbList) OverlayPageListener.dispatchStatic(163942)).dispatch(159259);
                if (overlayView != null) {
                    overlayView.setVisibility(View.VISIBLE);
                }
                // With no location name, the summary is left as it was, but the overlay is still
                // shown and the follow-up dispatch still runs.
                if (locationName != null) {
                    String title;
                    if (locationName.compareToIgnoreCase("Current location") == 0)
                        title = getResources().getString(R.string.you);
                    else if(locationName.compareToIgnoreCase("Map location") == 0)
                        title = getResources().getString(R.string.map_location);
                    else
                        title = (String) HomeownerHelper.dispatchStatic(37475, locationName);
                    if (summaryView != null)
                        summaryView.setText(Html.fromHtml("<b>" + Integer.toString(rowCount) + "</b> " + getString(R.string.properties_in) + " <b>" + title + "</b>"));
                }
                dispatch(105395);
                break;
            }
            // The cases from here to 1369 call this class's own lifecycle and callback methods.
            // args must hold the arguments in the same order and of the types cast below.
            case 76: onActivityCreated((Bundle) args[0]);
                break;
            case 82: super.onCreate((Bundle) args[0]);
                break;
            // Handles an Intent from the search: a "disambiguation" array opens a choice dialog,
            // name "error_msg" reports an error, and name "results" applies the new counts. The
            // footer is hidden first in every branch, and the "name" extra must not be null when
            // no array is given.
            case 2305: {
                Intent intent = (Intent) args[0];
                final String[] photoQualities = intent.getStringArrayExtra("disambiguation");
                String errMsg = intent.getStringExtra("omsg");
                String msgName = intent.getStringExtra("name");
                String reqId = intent.getStringExtra("error_code");
                loadingFooter.setVisibility(View.GONE);
                if (photoQualities != null) {
                    DialogInterface.OnCancelListener cancelListener = new DialogInterface.OnCancelListener() {

                        @Override
                        public void onCancel(DialogInterface dialog) {
                            dispatch(201416);
                        }
                    };
                    // The chosen entry becomes the sort option, the header text and the search
                    // text, and then the property search controller is re-dispatched before the
                    // dialog closes. Cancelling runs a separate dispatch instead.
                    DialogInterface.OnClickListener clickListener = new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ((ABSAApplication) activity.getApplicationContext()).getSearchSpecification().sortOption = photoQualities[which];
                            headerViews.dispatch(121792, photoQualities[which]);
                            searchController.preferences.searchText = photoQualities[which];

                            PropertySearchController search = searchController.propertySearchController;
                            if (search != null){
                                search.dispatch(58552);
                            }

                            dialog.dismiss();
                        }
                    };
                    DialogHelper.dispatchStatic(161777, activity, getResources().getString(R.string.did_you_mean), photoQualities, clickListener, cancelListener);
                } else if (msgName.equals("error_msg") == true) {
                    DialogHelper.dispatchStatic(119444);
                    SearchCriteria criteria = ((ABSAApplication) activity.getApplicationContext()).getSearchSpecification();
                    // A cancelled search that already has results keeps them and hides the menu
                    // item. Any other error clears the count and both lists and notifies the
                    // adapter so the list shows empty.
                    if (errMsg != null && errMsg.equalsIgnoreCase(activity.getString(R.string.search_cancelled)) && criteria.numResults > 0){
                        dispatch(170970);
                        ((PropertySearchBaseFragment) searchFragment).menuItem.setVisible(false);
                    }
                    else { //Other error
                        criteria.numResults = 0;
                        dispatch(39819);

                        // properties was just set to an empty list, so isEmpty() is true when the
                        // menu item's visibility is worked out.
                        properties = new ArrayList<CipherStreamOpener>();
                        adapter.items = new ArrayList<CipherStreamOpener>();
                        ((PropertySearchBaseFragment) searchFragment).menuItem.setVisible(DipCalculatorCalculateListener.matches(properties.isEmpty(), true));

                        adapter.notifyDataSetChanged();
                        dispatch(126474, 0);
                        handle(210792);    //Refresh the header and the results
                        dispatch(103013);
                    }

                    // Hides the footer and then reports errMsg and the error_code extra, whichever
                    // error branch ran.
                    if (loadingFooter.getVisibility() == View.VISIBLE) {
                        loadingFooter.setVisibility(View.GONE);
                    }
                    HomeownerHelper.dispatchStatic(79673, activity, errMsg, reqId);
                } else if (msgName.equals("results") == true) {
                    DialogHelper.dispatchStatic(119444);
                    SearchCriteria criteria = ((ABSAApplication) activity.getApplicationContext()).getSearchSpecification();
                    // The total count is taken from preferences.numResults, and the page index
                    // from preferences.pageNumber.
                    criteria.numResults = searchController.preferences.numResults;
                    criteria.pageIndex = searchController.preferences.pageNumber;
                    int rowCount = criteria.numResults;
                    dispatch(98370, rowCount);
                    handle(210792);    //Refresh the header and the results
                    if(rowCount == 0) {
                        Toast notify = Toast.makeText(activity, R.string.no_results_expand_search_filters, Toast.LENGTH_LONG);
                        notify.setGravity(Gravity.CENTER, 0, 0);
                        notify.show();
                    }
                }
                break;
            }
            // Matched here so this remainder does nothing and is not forwarded to the base
            // fragment.
            case 2307: break;
            // Hides the list and overlay and scrolls back to the top, so a new search starts from
            // a blank, reset list.
            case 2308: listContainer.setVisibility(View.INVISIBLE);
                if (overlayView != null) {
                    overlayView.setVisibility(View.INVISIBLE);
                }
                if (listView != null) {
                    listView.setSelection(0);
                }
                break;
            case 86:
                return onCreateView((LayoutInflater) args[0], (ViewGroup) args[1], (Bundle) args[2]);
            case 102: onResume();
                break;
            case 1204:
                return onCreateLoader((Integer) args[0], (Bundle) args[1]);
            case 1291:	//Properties loaded
                onLoadFinished((Loader) args[0], (ArrayList) args[1]);
                break;
            case 1293: onLoaderReset((Loader) args[0]);
                break;
            case 1366: onScroll((AbsListView) args[0], (Integer) args[1], (Integer) args[2], (Integer) args[3]);
                break;
            case 1369: onScrollStateChanged((AbsListView) args[0], (Integer) args[1]);
                break;
            // The reduced remainder is forwarded, not the original code, so the base fragment's
            // dispatch receives a value already taken modulo the seed-derived number.
            default:
                return super.dispatch(what % hiddenVar, args);
        }
        return null;
    }

}
