/*
 * Shows property pins on a map held by a cluster map controller, which this fragment builds when
 * its view is created. View creation sets up the shared heart drawables and two badge pairs, one
 * for located houses and one for unmapped listings, then creates the controller and restores its
 * state when a check passes. A reload handler looks up a single listing by listingId, reloads the
 * saved-property markers, and adds a pin whose badge pair depends on whether the listing's
 * location is actual. While the controller is refilled, its suppressUpdates flag is held true.
 * Lifecycle overrides pass fixed codes into invoke, and several handlers forward pause, destroy,
 * low-memory and save events to the controller's MapView, as the Maps API requires of MapView
 * hosts.
 */
package com.cyterex.absa.homeowner.search.map;

import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.cyterex.absa.homeowner.AppState;
import com.cyterex.absa.homeowner.BadgeStyle;
import com.cyterex.absa.homeowner.BaseDispatcher;
import com.cyterex.absa.homeowner.BaseFragment;
import com.cyterex.absa.homeowner.ClusterMapController;
import com.cyterex.absa.homeowner.ColumnPair;
import com.cyterex.absa.homeowner.FlagSet;
import com.cyterex.absa.homeowner.MapEventListener;
import com.cyterex.absa.homeowner.MapMarkerInfo;
import com.cyterex.absa.homeowner.MapPin;
import com.cyterex.absa.homeowner.MarkerHolder;
import com.cyterex.absa.homeowner.PropertyListingContract;
import com.cyterex.absa.homeowner.R;
import com.cyterex.absa.homeowner.SavedPropertiesLoader;
import com.cyterex.absa.homeowner.SeedProvider;
import com.cyterex.absa.homeowner.customviews.UserPinOverlay;
import com.cyterex.absa.homeowner.data.HomeOwnerProvider;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

public class BasePropertyMapFragment extends BaseFragment {

    // Routes each entry point to its handler by the reduced code.
    public Object invoke(int code, Object... arguments) {
        // The handler is picked by the remainder of the code modulo a seed-derived value. Any
        // remainder without a case goes to the superclass.
        int action = code % (0xeb67ebb2 ^ SeedProvider.getSeed());
        switch (action) {
            case 1: {
                LatLng currentPosition = ((LatLng) arguments[0]);
                // Builds a marker for the given position, shows it, and appends it to the
                // controller's holders. The list is created on first use, so an empty controller
                // still accepts the marker. The controller is then notified, and the marker is
                // returned to the caller.
                MapPin userPin = new MapPin(context.getContentResolver(), currentPosition);
                MarkerHolder marker = new MarkerHolder(userPin);
                marker.visible = true;
                if (mapController.holders == null) {
                    mapController.holders = new ArrayList<>();
                }
                mapController.holders.add(marker);
                mapController.dispatch(189706);
                return marker;
            }

            case 2: {
                // The whole reload is skipped, returning null, unless the app-state check on the
                // host activity passes.
                if (!((Boolean) AppState.dispatchStatic(215471, getActivity()))) {
                    return null;
                }
                userPinOverlay.setVisibility(View.GONE);
                // Single-placeholder selection. listingId is bound as its argument, so a null
                // listingId yields a null selection argument.
                final String selection = "listing_id" + " =?";
                Cursor cursor = context.getContentResolver().query(PropertyListingContract.CONTENT_URI,
                    HomeOwnerProvider.PROJECTION, selection, new String[] { listingId }, null);
                // suppressUpdates stays true for the whole reload and is cleared only after the closing
                // controller call.
                mapController.suppressUpdates = true;
                mapController.dispatch(196730);
                ArrayList<MarkerHolder> markers = (ArrayList<MarkerHolder>) SavedPropertiesLoader.load(154573, context);
                // Saved-property markers are handed to the controller before the listing's own
                // pin, so the listing pin is added on top of them.
                mapController.dispatch(159261, markers);
                if (cursor != null && cursor.moveToNext()) {
                    double currentLongitude = cursor.getDouble(cursor.getColumnIndex("longitude"));
                    double currentLatitude = cursor.getDouble(cursor.getColumnIndex("latitude"));
                    // This local variable shadows the listingId field. It holds the row's own
                    // value and is used as the marker title.
                    String listingId = cursor.getString(cursor.getColumnIndex("listing_id"));
                    int isActualLocation = cursor.getInt(cursor.getColumnIndex("actual_location"));
                    String logMessage = "Property List ID:" + listingId + ": Is Actual location:" + isActualLocation;
                    MapMarkerInfo marker = new MapMarkerInfo();
                    marker.position = new LatLng(currentLatitude, currentLongitude);
                    marker.title = listingId;
                    // The actual_location column picks the badge. A value of exactly 1 gives the
                    // red house pair, and any other value, such as 0, gives the gray unmapped
                    // pair.
                    if(isActualLocation ==1) {
                        marker.pair = housePin;
                    } else {
                        marker.pair = unmappedPin;
                    }

                    mapController.dispatch(63235, marker);
                    // Once a real listing pin is placed, the default pin is no longer wanted.
                    showDefaultPin = false;
                    cursor.close();
                } else if (cursor != null) {
                    cursor.close();
                }
                mapController.dispatch(168630);
                mapController.suppressUpdates = false;
            }
            break;

            case 86: {
                LayoutInflater inflater = ((LayoutInflater) arguments[0]);
                ViewGroup container = ((ViewGroup) arguments[1]);
                Bundle savedInstanceState = ((Bundle) arguments[2]);
                // Inflated without attaching to the container, because the fragment framework adds
                // the returned view itself.
                View view = inflater.inflate(R.layout.property_maps, container, false);
                BitmapDrawable normal = (BitmapDrawable) getResources().getDrawable(R.drawable.pin_heart);
                BitmapDrawable selected = (BitmapDrawable) getResources().getDrawable(R.drawable.pin_heart_selected);
                FlagSet.normal = normal;
                // The bounds centre the drawable on the origin. For a 40×60 image, they become
                // left −20, top −30, right 20, bottom 30, so the pin's middle sits on the anchor
                // point. Integer halving drops odd pixels.
                FlagSet.normal.setBounds(0 - normal.getIntrinsicWidth()/2, 0 - normal.getIntrinsicHeight()/2, normal.getIntrinsicWidth()/2, normal.getIntrinsicHeight()/2);
                FlagSet.selected = selected;
                FlagSet.selected.setBounds(0 - selected.getIntrinsicWidth()/2, 0 - selected.getIntrinsicHeight()/2, selected.getIntrinsicWidth()/2, selected.getIntrinsicHeight()/2);
                final RelativeLayout mapContainer = (RelativeLayout) view.findViewById(R.id.map_container);
                // Each badge is built from a pin drawable and a tint colour. Located houses use
                // red and unmapped listings use gray, each with a normal and a selected image.
                BadgeStyle houseNormal = (BadgeStyle) BaseDispatcher.dispatchStatic(39819, R.drawable.pin_house, R.color.red);
                BadgeStyle houseSelected = (BadgeStyle) BaseDispatcher.dispatchStatic(39819, R.drawable.pin_house_selected, R.color.red);
                housePin = new ColumnPair(houseNormal, houseSelected);
                BadgeStyle unmappedNormal = (BadgeStyle) BaseDispatcher.dispatchStatic(39819, R.drawable.unmapview_pin, R.color.gray);
                BadgeStyle unmappedSelected = (BadgeStyle) BaseDispatcher.dispatchStatic(39819, R.drawable.pin_house_unmapped_selected, R.color.gray);
                unmappedPin = new ColumnPair(unmappedNormal, unmappedSelected);
                // The house pair is passed as the controller's default badge pair.
                mapController = new ClusterMapController(context, mapContainer, housePin);
                // Controller state is restored from the saved bundle only when the app-state check
                // on the controller's map passes.
                if((Boolean) AppState.dispatchStatic(215471, mapController.map)){
                    ClusterMapController.dispatchStatic(72610, mapController, savedInstanceState);
                }
                // Label display is copied from the selected field once, at view creation. Later
                // changes to selected do not reach the controller through this code.
                mapController.showLabels = this.selected;
                mapController.listener = new MapEventListener(this);
                userPinOverlay = (UserPinOverlay) view.findViewById(R.id.user_pin_overlay);
                return view;
            }

            case 82: {
                Bundle savedInstanceState = ((Bundle) arguments[0]);
                super.onCreate(savedInstanceState);
            }
            break;

            case 76: {
                Bundle savedInstanceState = ((Bundle) arguments[0]);
                super.onActivityCreated(savedInstanceState);
            }
            break;

            case 1299: {
                // The superclass runs first. The MapView call is skipped if the controller or its
                // view was never created.
                super.onLowMemory();
                if (mapController != null) {
                    MapView mapView = mapController.mapView;
                    if (mapView != null)
                        mapView.onLowMemory();
                }
            }
            break;

            case 87: {
                super.onDestroy();
                if (mapController != null) {
                    MapView mapView = mapController.mapView;
                    if (mapView != null)
                        mapView.onDestroy();
                }
            }
            break;

            case 98: {
                super.onPause();
                // Unlike the other MapView forwarders, this one reads mapController without a null
                // check, so it depends on the view having been created first.
                MapView mapView = mapController.mapView;
                if (mapView != null)
                    mapView.onPause();
            }
            break;

            case 102: {
                super.onResume();
                // After the superclass resumes, the controller is notified, and then a further
                // fixed code is sent through this fragment's own dispatch, which routes back into
                // invoke.
                mapController.dispatch(229519);
                dispatch(79630);
            }
            break;

            case 103: {
                Bundle outState = ((Bundle) arguments[0]);
                super.onSaveInstanceState(outState);
                if (mapController != null) {
                    MapView mapView = mapController.mapView;
                    if (mapView != null)
                        mapView.onSaveInstanceState(outState);
                }
            }
            break;

            default:
                return super.dispatch(action, arguments);
        }
        return null;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        invoke(187436, savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        invoke(175732, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return (View) invoke(217892, inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        invoke(35217);
    }

    @Override
    public void onLowMemory() {
        invoke(216763);
    }

    @Override
    public void onPause() {
        invoke(121882);
    }

    @Override
    public void onResume() {
        invoke(14154);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        invoke(206199, outState);
    }

    public ClusterMapController mapController;
    public UserPinOverlay userPinOverlay;
    /**
     * selected feeds the controller's label setting. showDefaultPin starts true and is cleared
     * only when the reload finds the listing row.
     */
    public boolean selected, initialized = false, showDefaultPin = true;

    /**
     * Selection argument for the reload query. It is read there but not set in this class.
     */
    public String listingId;
    /**
     * Badge pairs built at view creation. Pins whose location is actual use housePin, and all
     * others use unmappedPin.
     */
    public ColumnPair housePin;
    public ColumnPair unmappedPin;

    @Override
    public Object dispatch(int code, Object... arguments) {
        return invoke(code, arguments);
    }
}
