/*
 * Shows property search results as map markers inside a PropertyListingActivity and drives the
 * filter panel, results title and dialogs around them. Each lifecycle override and the public
 * dispatch pass a message id and arguments to one private handle method, whose switch runs setup,
 * save, pause, resume, marker-rebuild and search-result branches, and passes unmatched ids to the
 * superclass. The activity-created branch must run first, because later branches use the
 * searchController it stores. filterPanel and mapOverlay are set by the view-creation branch. The
 * rebuild branch records in mapChanged whether any listing marker was placed.
 */
package com.cyterex.absa.homeowner.search.map;

import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.cyterex.absa.homeowner.ABSAApplication;
import com.cyterex.absa.homeowner.Dispatchable;
import com.cyterex.absa.homeowner.FinanceSliderClickListener;
import com.cyterex.absa.homeowner.FragmentBinder;
import com.cyterex.absa.homeowner.HomeownerHelper;
import com.cyterex.absa.homeowner.MapMarkerInfo;
import com.cyterex.absa.homeowner.OverlayPageListener;
import com.cyterex.absa.homeowner.PropertyMapAdapterListener;
import com.cyterex.absa.homeowner.PropertyMapPresenter;
import com.cyterex.absa.homeowner.PropertySearchController;
import com.cyterex.absa.homeowner.PropertySearchFilterPanel;
import com.cyterex.absa.homeowner.AppState;
import com.cyterex.absa.homeowner.R;
import com.cyterex.absa.homeowner.SavedPropertiesLoader;
import com.cyterex.absa.homeowner.SeedProvider;
import com.cyterex.absa.homeowner.SearchController;
import com.cyterex.absa.homeowner.SearchCriteria;
import com.cyterex.absa.homeowner.SearchPreferences;
import com.cyterex.absa.homeowner.SortOptionListener;
import com.cyterex.absa.homeowner.SuburbList;
import com.cyterex.absa.homeowner.customviews.DialogHelper;
import com.cyterex.absa.homeowner.customviews.PropertyMapOverlay;
import com.cyterex.absa.homeowner.data.HomeOwnerProvider;
import com.cyterex.absa.homeowner.search.PropertySearchBaseFragment;
import com.cyterex.absa.homeowner.search.listing.PropertyListingActivity;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

import uk.co.cyterex.components.customviews.MultiDirectionSlidingDrawer;

public class PropertyMapFragment extends BasePropertyMapFragment implements Dispatchable {
    /**
     * Pixel size read from the map_overlay_minimum_height dimension during activity-created setup.
     */
    public int mapOverlayMinHeight;
    /**
     * Overlay view found in the fragment's own layout at view creation; the marker-rebuild and
     * hide branches toggle its visibility.
     */
    public PropertyMapOverlay mapOverlay;
    /**
     * Controller of the hosting PropertyListingActivity, stored during activity-created setup; the
     * resume, result and rebuild branches use it without a null check.
     */
    public SearchController searchController;
    /**
     * Copied from the static PropertySearchBaseFragment.filterPanel at view creation, so this map
     * view shares that panel with the search fragment.
     */
    public PropertySearchFilterPanel filterPanel;
    /**
     * Stays true through a marker rebuild that adds no listing marker.
     */
    public boolean mapChanged = true;

    public PropertyMapFragment() {
        new FragmentBinder(this);
    }

    /**
     * Branches on the reduced id, casting positional args to the types each branch expects, so
     * callers must pass them in that order. Branches that produce nothing return null; only view
     * creation returns a View.
     */
    private Object handle(int msg, Object... args) {
        // Message ids are reduced by a runtime key before being matched
        int key = msg % (0xeb67ebb2 ^ SeedProvider.seed());
        switch (key) {
            case 76:
                // Activity-created setup: runs the superclass step, switches the host activity
                // into map mode, stores its search controller and sends it one message.
                Bundle bundle = (Bundle) args[0];
                super.onActivityCreated(bundle);
                ((PropertyListingActivity) this.context).setMapMode(true);
                SearchController controller = ((PropertyListingActivity) this.context).getSearchController();
                this.searchController = controller;
                controller.dispatch(110077);
                this.mapOverlayMinHeight = getResources().getDimensionPixelSize(R.dimen.map_overlay_minimum_height);
                return null;

            case 103:
                // Writes the panel's saved search text only when both the panel and the text are
                // non-null, so a restored state may lack this key.
                Bundle outState = (Bundle) args[0];
                super.onSaveInstanceState(outState);
                if (this.filterPanel != null) {
                    String text = this.filterPanel.savedSearchText;
                    if (text != null) {
                        outState.putString("SlideMenu_SavedSearchText", text);
                        return null;
                    }
                    return null;
                }
                return null;

            case 102:
                // The controller gets this fragment before the superclass resume runs;
                // searchController must already be set by activity-created setup.
                this.searchController.dispatch(203760, this);
                super.onResume();
                return null;

            case 98:
                // Superclass pause runs first. The overlay's mapHelper is removed as a content
                // observer from the application-context resolver; this is skipped when the overlay
                // or its helper is null.
                super.onPause();
                if (this.searchController != null) {
                    this.searchController.dispatch(168629);
                }
                if (this.mapOverlay != null && this.mapOverlay.mapHelper != null) {
                    this.mapOverlay.context.getApplicationContext().getContentResolver().unregisterContentObserver(this.mapOverlay.mapHelper);
                }
                return null;

            case 86:
                LayoutInflater inflater = (LayoutInflater) args[0];
                ViewGroup container = (ViewGroup) args[1];
                Bundle savedInstanceState = (Bundle) args[2];
                // The superclass builds the view, so the overlay lookup below searches that
                // inflated hierarchy.
                View response = super.onCreateView(inflater, container, savedInstanceState);
                ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                // PropertySearchBaseFragment.filterPanel must be non-null here, since its views
                // are changed at once. The filter, title and sort views are shown, while the
                // price, beds and location-filter controls are hidden for map mode.
                PropertySearchFilterPanel panel = PropertySearchBaseFragment.filterPanel;
                this.filterPanel = panel;
                panel.filterView.setVisibility(View.VISIBLE);
                panel.titleTextView.setVisibility(View.VISIBLE);
                panel.sortView.setVisibility(View.VISIBLE);
                PropertySearchFilterPanel panel2 = this.filterPanel;
                panel2.priceLayout.setVisibility(View.GONE);
                panel2.bedsLayout.setVisibility(View.GONE);
                panel2.locationFilterButton.setVisibility(View.GONE);
                ((PropertyListingActivity) this.context).setFavouritesChangedListener(new PropertyMapAdapterListener(this));
                this.mapController.listener = new PropertyMapPresenter(this);
                this.mapOverlay = (PropertyMapOverlay) response.findViewById(R.id.property_overlay);
                ((AppCompatActivity) getActivity()).getSupportActionBar().setHomeAsUpIndicator(R.drawable.home_up);
                return response;

            case 82:
                Bundle args2 = (Bundle) args[0];
                super.onCreate(args2);
                return null;

            case 2308:
                // Hides the user pin and property overlays, then sends two map-controller messages
                // while updates are suppressed.
                this.userPinOverlay.setVisibility(View.GONE);
                this.mapOverlay.setVisibility(View.GONE);
                // suppressUpdates is true only around these two map dispatches.
                this.mapController.suppressUpdates = true;
                this.mapController.dispatch(187362);
                this.mapController.dispatch(161604);
                this.mapController.suppressUpdates = false;
                return null;
            case 2307:
                return null;
            case 2305:
                // Search-result handling: the intent carries a message, a result type under
                // "name", an error code and an optional disambiguation list. resultType is
                // dereferenced when no list is present, so that extra must be set then.
                Intent intent = (Intent) args[0];
                String errorMsg = intent.getStringExtra("omsg");
                final String resultType = intent.getStringExtra("name");
                String errorCode = intent.getStringExtra("error_code");
                final String[] disambiguation = intent.getStringArrayExtra("disambiguation");
                // The controller's boolean answer is written to both this fragment's and the
                // overlay's initialized flag before any branch runs.
                boolean mapMode = ((Boolean) this.searchController.dispatch(2)).booleanValue();
                this.initialized = mapMode;
                this.mapOverlay.initialized = mapMode;
                // A disambiguation list takes priority: the user chooses one suggested place, and
                // cancelling the dialog cancels the search.
                if (disambiguation != null) {
                    DialogInterface.OnCancelListener dOnCancelListener = new DialogInterface.OnCancelListener() {
                        // Handler for dialog cancel; it ignores the dialog and routes to
                        // cancelSearch with this fragment.
                        private Object handle(int arg0, Object... args) {
                            switch (arg0 % (0xeb67ebb2 ^ SeedProvider.seed())) {
                                case 1169:
                                    DialogInterface dialogInterface = (DialogInterface) args[0];
                                    PropertyMapFragment.cancelSearch(185025, PropertyMapFragment.this);
                                    return null;

                                default:
                                    return null;
                            }
                        }

                        public Object dispatch(int msg, Object... args) {
                            return handle(msg, args);
                        }

                        @Override
                        public void onCancel(DialogInterface dialog) {
                            handle(144031, dialog);
                        }
                    };
                    DialogHelper.showDialog(161777, this.context, getResources().getString(R.string.did_you_mean), disambiguation, new DialogInterface.OnClickListener() {
                        // Choosing item whichButton pushes disambiguation[whichButton] to the
                        // filter panel if one exists, stores it as the search text and, when a
                        // property search controller exists, restarts it before dismissing.
                        private Object handle(int msg, Object... args) {
                            switch (msg % (0xeb67ebb2 ^ SeedProvider.seed())) {
                                case 1179:
                                    DialogInterface dialog = (DialogInterface) args[0];
                                    int whichButton = ((Integer) args[1]).intValue();
                                    if (PropertyMapFragment.this.filterPanel != null) {
                                        PropertyMapFragment.this.filterPanel.dispatch(147554, disambiguation[whichButton]);
                                    }
                                    PropertyMapFragment.this.searchController.preferences.searchText = disambiguation[whichButton];
                                    PropertySearchController controller = PropertyMapFragment.this.searchController.propertySearchController;
                                    if (controller != null) {
                                        controller.dispatch(142864);
                                    }
                                    dialog.dismiss();
                                    return null;

                                default:
                                    return null;
                            }
                        }

                        public Object dispatch(int msg, Object... args) {
                            return handle(msg, args);
                        }

                        @Override
                        public void onClick(DialogInterface dialog, int whichButton) {
                            handle(127647, dialog, Integer.valueOf(whichButton));
                        }
                    }, dOnCancelListener);
                } else if (resultType.equals("error_msg")) {
                    SearchCriteria searchSpec = ((ABSAApplication) this.context.getApplicationContext()).getSearchSpecification();
                    // Results are kept only when the message equals the localized search_cancelled
                    // text and some results exist. Then cancelSearch runs instead of zeroing.
                    // Example: a cancelled search with numResults 5 keeps 5, while a null message
                    // or any other error sets 0.
                    if (errorMsg == null || !errorMsg.equalsIgnoreCase(this.context.getString(R.string.search_cancelled)) || searchSpec.numResults <= 0) {
                        searchSpec.numResults = 0;
                    } else {
                        cancelSearch(185025, this);
                    }
                    dispatch(67920);
                    HomeownerHelper.resolve(79673, this.context, errorMsg, errorCode);
                } else if (resultType.equals("results")) {
                    SearchCriteria searchSpec2 = ((ABSAApplication) this.context.getApplicationContext()).getSearchSpecification();
                    // The count comes from the controller preferences. numberResults is read after
                    // the dispatch below, so it reflects any change that dispatch makes to
                    // searchSpec2.
                    searchSpec2.numResults = searchController.preferences.numResults;
                    String str = searchController.preferences.searchText;
                    int numResults = searchSpec2.numResults;
                    dispatch(189704);
                    int numberResults = searchSpec2.numResults;
                    // With zero results a centred long toast asks the user to widen the filters;
                    // the title is still updated below.
                    if (numberResults == 0) {
                        Toast toast = Toast.makeText(getActivity(), R.string.no_results_expand_search_filters, Toast.LENGTH_LONG);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }
                    SuburbList l = (SuburbList) OverlayPageListener.get(163942);
                    String address = (String) l.dispatch(86657);
                    Fragment f = getFragmentManager().findFragmentByTag("PropertySearchBaseFragment");
                    if (f != null && (f instanceof PropertySearchBaseFragment)) {
                        TextView tvTitle = ((PropertySearchBaseFragment) f).summaryView;
                        if (address != null) {
                            String displayStr;
                            // Two fixed address labels map to localized strings, and any other
                            // address is resolved by HomeownerHelper. Example: 12 results at
                            // "Current location" gives bold 12, the properties_in text, then the
                            // bold you string.
                            if (address.compareToIgnoreCase("Current location") == 0) {
                                displayStr = getResources().getString(R.string.you);
                            } else if (address.compareToIgnoreCase("Map location") == 0) {
                                displayStr = getResources().getString(R.string.map_location);
                            } else {
                                displayStr = (String) HomeownerHelper.resolve(37475, address);
                            }
                            if (tvTitle != null) {
                                tvTitle.setText(Html.fromHtml("<b>" + numberResults + "</b> " + getString(R.string.properties_in) + " <b>" + displayStr + "</b>"));
                            }
                        }
                    }
                }
                // These two calls run after every result type, including an unrecognised one, once
                // the branch above finishes.
                this.searchController.dispatch(131153);
                DialogHelper.showDialog(119444);
                return null;
            case 2:
                // Marker rebuild: it does nothing unless AppState answers true for this context.
                if (!((Boolean) AppState.dispatchStatic(215471, this.context)).booleanValue()) {
                    return null;
                }
                this.userPinOverlay.setVisibility(View.GONE);
                this.mapOverlay.setVisibility(View.GONE);
                ContentResolver cr = this.context.getContentResolver();
                SearchPreferences prefs = this.searchController.preferences;
                Cursor cursor = (Cursor) FinanceSliderClickListener.query(84314, cr, SortOptionListener.LIST_NAME, HomeOwnerProvider.CONTENT_URI);
                // suppressUpdates stays true only while the markers are rebuilt, and is reset once the
                // final dispatch has run.
                this.mapController.suppressUpdates = true;
                this.mapController.dispatch(98366);
                // Saved favourites are passed to the map controller before any listing marker,
                // inside the suppressed-update window.
                ArrayList favourites = (ArrayList) SavedPropertiesLoader.load(154573, this.context);
                this.mapController.dispatch(96027, favourites);
                SearchCriteria criteria = ((ABSAApplication) this.context.getApplicationContext()).getSearchSpecification();
                // Set true before the loop and cleared by the first listing row handled, so it
                // stays true when no marker is added.
                this.mapChanged = true;
                // Listing markers are skipped when the criteria report zero results, the
                // controller answers true, or the query returned no cursor.
                if (!(criteria.numResults == 0 || ((Boolean) this.searchController.dispatch(163947)).booleanValue() || cursor == null)) {
                    // moveToNext runs before the position test, so rows at positions 0 to 98 are
                    // used: at most 99 markers, and the 100th row is read past but dropped.
                    while (cursor.moveToNext() && cursor.getPosition() < 99) {
                        double longitude = cursor.getDouble(cursor.getColumnIndex("longitude"));
                        double latitude = cursor.getDouble(cursor.getColumnIndex("latitude"));
                        String propertyId = cursor.getString(cursor.getColumnIndex("listing_id"));
                        int actualLoc = cursor.getInt(cursor.getColumnIndex("actual_location"));
                        String msg1 = "Property List ID:" + propertyId + ": Is Actual location:" + actualLoc;
                        LatLng latLng = new LatLng(latitude, longitude);
                        MapMarkerInfo mapMarkerInfo = new MapMarkerInfo();
                        mapMarkerInfo.position = latLng;
                        mapMarkerInfo.title = propertyId;
                        // Only actual_location equal to 1 gets the house pin; any other value,
                        // including 0, uses the unmapped pin.
                        if (actualLoc == 1) {
                            mapMarkerInfo.pair = this.housePin;
                        } else {
                            mapMarkerInfo.pair = this.unmappedPin;
                        }
                        this.mapController.dispatch(35131, mapMarkerInfo);
                        String urlStr = cursor.getString(cursor.getColumnIndex("thumbnail_url"));
                        if (cursor.getString(cursor.getColumnIndex("thumbnail_cache")) == null && urlStr != null) {
                            urlStr.startsWith("http");
                        }
                        mapChanged = false;
                    }
                }
                // Closed on every path that got a cursor, including when the loop was skipped.
                if (cursor != null) {
                    cursor.close();
                }
                this.mapController.dispatch(154578);
                this.mapController.suppressUpdates = false;
                // When no listing marker was placed and the controller answers false, an open
                // drawer is passed to MultiDirectionSlidingDrawer and laid out again. Event type
                // 32 is AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED; a panel message follows.
                if (this.mapChanged && !((Boolean) this.searchController.dispatch(70267)).booleanValue()) {
                    if (!this.filterPanel.owner.drawer.hidden) {
                        ViewGroup drawer = this.filterPanel.owner.drawer;
                        MultiDirectionSlidingDrawer.dispatchStatic(23428, drawer);
                        drawer.invalidate();
                        drawer.requestLayout();
                        drawer.sendAccessibilityEvent(32);
                    }
                    this.filterPanel.dispatch(25769);
                    return null;
                }
                return null;

            default:
                // The reduced key, not the original message, goes to the superclass dispatch.
                return super.dispatch(key, args);
        }
    }

    /**
     * Static cancel helper taking the fragment as args[0]. If results exist the fragment gets one
     * message; otherwise it gets a synthetic error_msg intent with omsg "Search cancelled", which
     * reaches the result handler like a real error.
     */
    public static Object cancelSearch(int msg, Object... args) {
        switch (msg % (0xeb67ebb2 ^ SeedProvider.seed())) {
            case 7:
                PropertyMapFragment listFragment = (PropertyMapFragment) args[0];
                ABSAApplication homeOwnerApp = (ABSAApplication) listFragment.context.getApplicationContext();
                SearchCriteria searchSpecification = homeOwnerApp.getSearchSpecification();
                if (searchSpecification.numResults > 0) {
                    listFragment.dispatch(93682);
                } else {
                    Intent cancelledIntent = new Intent();
                    cancelledIntent.putExtra("omsg", "Search cancelled");
                    cancelledIntent.putExtra("name", "error_msg");
                    listFragment.dispatch(119405, cancelledIntent);
                }
                return null;

            default:
                return null;
        }
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        handle(14128, bundle);
    }

    @Override
    public void onCreate(Bundle args) {
        handle(231940, args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return (View) handle(189788, inflater, container, savedInstanceState);
    }

    @Override
    public void onPause() {
        handle(121882, new Object[0]);
    }

    @Override
    public void onResume() {
        handle(56310, new Object[0]);
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        handle(196831, bundle);
    }

    @Override
    public Object dispatch(int msg, Object... args) {
        return handle(msg, args);
    }
}
