/*
 * Shows mortgage advisors from the fragment arguments as pins on a clustered map, and warns when
 * none of them can be placed. setArguments reads the advisor list. onCreateView builds the two pin
 * icon pairs and the map controller. Each onResume hands the fragment to populateMarkers, which
 * refills the controller while its updates are suppressed. Lifecycle calls are forwarded to the
 * controller's MapView. handleEvent routes reduced event codes either to those lifecycle methods
 * or to the no-results dialog, whose reference is kept so onDestroyView can dismiss it.
 */
package com.cyterex.absa.homeowner.advisors;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.cyterex.absa.homeowner.AdvisoryConstants;
import com.cyterex.absa.homeowner.BadgeStyle;
import com.cyterex.absa.homeowner.BaseDispatcher;
import com.cyterex.absa.homeowner.ClusterMapController;
import com.cyterex.absa.homeowner.ColumnPair;
import com.cyterex.absa.homeowner.AppState;
import com.cyterex.absa.homeowner.FindAdvisorsMapCallback;
import com.cyterex.absa.homeowner.MapMarkerInfo;
import com.cyterex.absa.homeowner.R;
import com.cyterex.absa.homeowner.SeedProvider;
import com.cyterex.absa.homeowner.customviews.FindAdvisorOverlay;
import com.cyterex.absa.homeowner.service.MortgageAdvisors;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;

public class FindAdvisorsMapFragment extends Fragment {
    public View rootView;
    public ClusterMapController mapController;
    public FindAdvisorOverlay propertyOverlay;
    public MortgageAdvisors advisors;
    /**
     * Pixel size from the dimension resource, converted for the screen density when the view is
     * created.
     */
    public int overlayMinimumHeight;
    public ColumnPair pinIcons;
    public ColumnPair barclaysPinIcons;
    /**
     * Kept so that a second request while the dialog is open is ignored, and so that onDestroyView
     * can dismiss it.
     */
    private AlertDialog noResultsDialog;

   @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        // Read as soon as arguments are set, so args must not be null. If the key is missing,
        // advisors stays null and populateMarkers places no pins.
        advisors = args.getParcelable(AdvisoryConstants.ADVISORS_KEY);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        rootView = inflater.inflate(R.layout.activity_find_advisors_map, container, false);
        RelativeLayout mapContainer = (RelativeLayout) rootView.findViewById(R.id.map_container);

        // Each ColumnPair holds a normal and a selected pin style. This alternate pair uses a
        // transparent colour, where the default pair below uses white.
        barclaysPinIcons = new ColumnPair((BadgeStyle) BaseDispatcher.createStyle(39819, R.drawable.advisor_mapview_pin_barclays, R.color.transparent),
                (BadgeStyle) BaseDispatcher.createStyle(39819, R.drawable.advisor_mapview_pin_barclays_selected, R.color.transparent));

        pinIcons = new ColumnPair((BadgeStyle) BaseDispatcher.createStyle(39819, R.drawable.advisor_mapview_pin, R.color.white),
                (BadgeStyle) BaseDispatcher.createStyle(39819, R.drawable.advisor_mapview_pin_selected, R.color.white));

        // Rebuilt each time the view is created, so the controller and both icon pairs are
        // replaced when the view is recreated. savedInstanceState is passed on only when the
        // AppState check on the controller's context passes.
        mapController = new ClusterMapController(getActivity(), mapContainer, pinIcons);
        if ((Boolean) AppState.dispatchStatic(215471, mapController.context)) {
            ClusterMapController.dispatchStatic(72610, mapController, savedInstanceState);
        }
        overlayMinimumHeight = getResources().getDimensionPixelSize(R.dimen.advisory_map_overlay_minimum_height);
        mapController.listener = new FindAdvisorsMapCallback(FindAdvisorsMapFragment.this);
        propertyOverlay = (FindAdvisorOverlay) rootView.findViewById(R.id.property_overlay);

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        mapController.dispatch(30449);
        // Markers are rebuilt on every resume, after the controller's own resume dispatch.
        populateMarkers(189704, this);

    }

    @Override
    public void onPause() {
        super.onPause();
        MapView mapView = mapController.mapView;
        if (mapView != null) {
            mapView.onPause();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Also runs on rotation for a retained instance, whose onDestroy does not; the next
        // resume shows the dialog again through populateMarkers.
        if (noResultsDialog != null && noResultsDialog.isShowing()) {
            noResultsDialog.dismiss();
        }
        noResultsDialog = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulled here so that onLowMemory's null check skips the controller once the fragment is
        // destroyed.
        if (mapController != null) {
            MapView mapView = mapController.mapView;
            if (mapView != null) {
                mapView.onDestroy();
            }
            mapController = null;
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();

        if (mapController != null) {
            MapView mapView = mapController.mapView;
            if (mapView != null) {
                mapView.onLowMemory();
            }
        }

    }

    // event codes are matched after reduction by the seeded divisor
    public static Object populateMarkers(int event, Object... param) {
        // Only a remainder of 2 does any work, and then param[0] must be this fragment. Any other
        // event returns null with no effect.
        switch (event % (0xeb67ebb2 ^ SeedProvider.getSeed())) {
            case 2: {
                FindAdvisorsMapFragment fragment = (FindAdvisorsMapFragment) param[0];
                // Nothing happens while the fragment is not visible or the AppState check on its
                // activity fails, so such a resume adds no pins.
                if (fragment.isVisible() && (Boolean) AppState.dispatchStatic(215471, fragment.getActivity())) {
                    fragment.propertyOverlay.setVisibility(View.GONE);
                    // Updates stay suppressed while the controller is cleared and refilled. They
                    // are switched back on below even when the advisor list is null.
                    fragment.mapController.suppressUpdates = true;
                    fragment.mapController.dispatch(119444);
                    int markerCount = 0;
                    if (fragment.advisors != null && fragment.advisors.mAdvisors != null) {
                        for (int i = 0; i < fragment.advisors.mAdvisors.size(); i++) {
                            MapMarkerInfo markerInfo = new MapMarkerInfo();
                            double longitude = fragment.advisors.mAdvisors.get(i).mLongitude;
                            double latitude = fragment.advisors.mAdvisors.get(i).mLatitude;
                            boolean telephonyOnly = fragment.advisors.mAdvisors.get(i).mTelephonyOnly;

                            // An advisor is skipped when either coordinate is exactly zero or it
                            // is telephony-only. For example, latitude 0.0 with any longitude
                            // gives no pin.
                            if (longitude != 0 && latitude != 0 && !telephonyOnly)         {
                                markerInfo.position = new LatLng(latitude, longitude);
                                // The title is the advisor's index in the full list, not the
                                // running marker count. With only advisors 0 and 2 placeable, the
                                // titles are "0" and "2".
                                markerInfo.title = String.valueOf(i);
                                // Advisors with this flag get the alternate icon pair built in
                                // onCreateView; all others get the default pair.
                                if(fragment.advisors.mAdvisors.get(i).mIsBarclaysAdvisor) {
                                    markerInfo.pair = fragment.barclaysPinIcons;
                                } else {
                                    markerInfo.pair = fragment.pinIcons;
                                }
                                markerCount++;
                                fragment.mapController.dispatch(203755, markerInfo);
                            }
                        }
                        if (markerCount > 0) {
                            fragment.mapController.dispatch(208444);
                        }

                        // A non-empty list with no placeable advisor is handed to handleEvent. An
                        // empty list or a null list shows no dialog.
                        if (markerCount == 0 && fragment.advisors.mAdvisors.size() > 0) {
                            fragment.handleEvent(117103);
                        }
                    }
                    fragment.mapController.suppressUpdates = false;

                    // Also reached when advisors or its list is null, because markerCount then
                    // stays 0.
                    if (markerCount == 0) {
                        fragment.mapController.dispatch(110078);
                    }
                }
                return null;
            }
            default:
                return null;
        }
    }

    // event codes are matched after reduction by the seeded divisor
    private Object handleEvent(int event, Object... param) {
        // Lifecycle codes call the matching override directly. Only code 86 returns a value, the
        // created view; every other case returns null.
        switch (event % (0xeb67ebb2 ^ SeedProvider.getSeed())) {
            case 86:
                return onCreateView((LayoutInflater) param[0], (ViewGroup) param[1], (Bundle) param[2]);
            case 87:
                onDestroy();
                break;
            case 1299:
                onLowMemory();
                break;
            case 98:
                onPause();
                break;
            case 102:
                onResume();
                break;
            case 143:
                setArguments((Bundle) param[0]);
                break;

            // shown when none of the advisors can be placed on the map
            case 3:
                // Ignoring the request while a dialog is open stops repeated resumes from stacking
                // dialogs.
                if (noResultsDialog != null && noResultsDialog.isShowing()) {
                    break;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle(R.string.map_view_unavailable);
                builder.setMessage(R.string.advisers_no_results_map);
                builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                // builder.show() creates and displays the dialog in one call, and the returned
                // instance is kept for later dismissal.
                noResultsDialog = builder.show();
                break;
        }
        return null;
    }

    /**
     * Public entry point that passes the raw event on, so the reduction happens inside
     * handleEvent.
     */
    public Object dispatch(int event, Object... param) {
        return handleEvent(event, param);
    }

}
