/*
 * Shows property markers on a Google Maps view, grouping nearby ones into screen-space clusters
 * and drawing a separate list of individually placed holder markers. Added markers build up a list
 * and a running latitude/longitude bounding box; each redraw projects them to screen points and
 * merges those that lie close together. Map callbacks all route into dispatch, which handles
 * selection and icon swaps, saves dragged positions to a content provider, and forwards events to
 * the listener. The map view is built by the static case, the map arrives through onMapReady, and
 * the first camera event sets cameraReady so that later redraws and fits can run.
 */
package com.cyterex.absa.homeowner;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;

import java.util.ArrayList;

public class ClusterMapController implements GoogleMap.OnMarkerClickListener, GoogleMap.OnCameraIdleListener, GoogleMap.OnMapLongClickListener, GoogleMap.OnMapClickListener, GoogleMap.OnMarkerDragListener, OnMapReadyCallback {

    /*  PUBLIC */
    public ArrayList< MapMarkerInfo >    markers;
    /**
     * Unclustered markers, each with its own marker options, its marker id and a pendingSelect
     * flag.
     */
    public ArrayList< MarkerHolder >     holders;
    /**
     * Stays false until the camera-handling case first runs; it gates map.clear in the redraw and
     * the whole fit-to-bounds case.
     */
    public boolean                       cameraReady    = false;
    public boolean                       showLabels;
    public MapView                       mapView;
    public GoogleMap                     map;
    public Dispatchable9                 listener;
    /**
     * When true, the first camera event only marks the camera ready and does not also trigger the
     * follow-up redraw.
     */
    public boolean                       suppressUpdates = false;
    public final Context                 context;
    /**
     * first supplies the drawable that sets the minimum cluster radius; second is the badge style
     * used for clusters of more than one marker.
     */
    public final ColumnPair            config;

    /*  PRIVATE */

    public Object invoke(int fxnId, Object... params) {
        return dispatch(fxnId, params);
    }

    /**
     * Rebuilt on every redraw; each PropertyMarker gathers the MapMarkerInfo entries whose screen
     * points fell near its position.
     */
    private ArrayList< PropertyMarker > clusters;
    /**
     * Camera from the previous camera event, compared with the current one to detect zoom and pan
     * changes.
     */
    private CameraPosition               lastCamera;
    /**
     * Set when this class starts a camera move itself, so the next camera event is not reported to
     * the listener as a pan; that event clears it.
     */
    private boolean                      animating                 = false;
    /**
     * Half-width in pixels of the square used to decide whether a marker joins an existing
     * cluster.
     */
    private int                          clusterRadius;
    private final ViewGroup              container;
    private Marker                       selectedMarker            = null;
    private PropertyMarker               selectedPin               = null;
    private MarkerHolder                 selected                  = null;
    private final GoogleMapOptions       mapOptions;
    /**
     * The four bounds start at opposite infinities so that the first added position sets all of
     * them.
     */
    private double                       minLatitude               = Double.POSITIVE_INFINITY;
    private double                       maxLatitude               = Double.NEGATIVE_INFINITY;
    private double                       minLongitude              = Double.POSITIVE_INFINITY;
    private double                       maxLongitude              = Double.NEGATIVE_INFINITY;

    // Routes an operation id to its handler; the id is reduced by a runtime-derived modulus.
    public Object dispatch(final int fxnId, Object... params) {
        Object ret = null;
        // The raw id is reduced by a runtime modulus, and the case labels match the remainder
        // rather than the id itself.
        switch (fxnId % (0xeb67ebb2 ^ SeedProvider.currentSeed())) {
            case 1: {
                // Appends the marker, creating the list on first use, and widens the bounding box;
                // after (-26, 28) and (-34, 18) it spans latitude -34..-26 and longitude 18..28.
                MapMarkerInfo info = (MapMarkerInfo) params[0];
                if (markers == null)
                    markers = new ArrayList< MapMarkerInfo >();
                markers.add(info);
                LatLng position = info.position;
                minLatitude = minLatitude > position.latitude ? position.latitude : minLatitude;
                maxLatitude = maxLatitude < position.latitude ? position.latitude : maxLatitude;
                minLongitude = minLongitude > position.longitude ? position.longitude : minLongitude;
                maxLongitude = maxLongitude < position.longitude ? position.longitude : maxLongitude;
                break;
            }
            case 2:
                // Resets the bounds so the next add starts a fresh box, makes a nested dispatch,
                // then empties both marker lists while keeping the list objects.
                minLatitude = Double.POSITIVE_INFINITY;
                maxLatitude = Double.NEGATIVE_INFINITY;
                minLongitude = Double.POSITIVE_INFINITY;
                maxLongitude = Double.NEGATIVE_INFINITY;
                dispatch(199079);
                if (markers != null)
                    markers.clear();
                if (holders != null)
                    holders.clear();
                break;
            case 3:
                // Builds the map view through the static dispatch only if none exists yet and the
                // AppState check passes, passing a null saved state; it then resumes whatever view
                // exists.
                if (mapView == null && (Boolean) AppState.dispatchStatic(215471, context)) {
                    dispatchStatic(72610, this, null);
                }
                if (mapView != null)
                    mapView.onResume();
                break;
            case 4:
                // Greedy clustering that depends on order: each marker joins the first cluster
                // whose projected point lies within ±clusterRadius on both axes, or else starts a
                // new cluster; with radius 105 and a cluster at (200,300), a point at (290,380)
                // joins but one at (310,300) does not.
                dispatch(199079);
                if (clusters == null)
                    clusters = new ArrayList< PropertyMarker >();
                if (markers != null) {
                    clusters.clear();
                    Projection projection = map.getProjection();
                    for (MapMarkerInfo info : markers) {
                        Point markerPoint = projection.toScreenLocation(info.position);
                        boolean addMarker = false;
                        for (PropertyMarker cluster : clusters) {
                            Point clusteredMarkerPoint = projection.toScreenLocation(cluster.position);
                            if (markerPoint.x >= ( clusteredMarkerPoint.x - clusterRadius ) && markerPoint.x <= ( clusteredMarkerPoint.x + clusterRadius ) && markerPoint.y >= ( clusteredMarkerPoint.y - clusterRadius ) && markerPoint.y <= BinaryAdder.add( clusteredMarkerPoint.y, clusterRadius ) ) {
                                cluster.markers.add(info);
                                // The cluster's icon is rebuilt after each join so that it matches
                                // the new member count.
                                cluster.markerOptions.icon((BitmapDescriptor) cluster.invoke(11711));
                                addMarker = true;
                                break;
                            }
                        }
                        if (addMarker == false)
                            clusters.add(new PropertyMarker(this, info));
                    }
                }
                // The map is cleared only once the camera is ready; each marker added back records
                // its map id so clicks can be traced to their cluster.
                if (cameraReady && map != null)
                    map.clear();
                for (PropertyMarker marker : clusters) {
                    marker.markerId = marker.clusterMapController.map.addMarker(marker.markerOptions).getId();
                }
                // Holders are drawn on top of the clusters; a pending selection is applied once
                // after drawing and its flag is cleared, and if several are pending the last one
                // wins.
                Marker selectMarker = null;
                if (holders != null) {
                    for (MarkerHolder holder : holders) {
                        Marker marker = map.addMarker(holder.markerOptions);
                        holder.markerId = marker.getId();
                        if (holder.pendingSelect) {
                            holder.pendingSelect = false;
                            selectMarker = marker;
                        }
                    }
                }
                if (selectMarker != null)
                    onMarkerClick(selectMarker);
                break;
            case 5:
                // Replaces the holder contents by copying references into this list, so later
                // changes to the caller's list do not affect it; a null argument leaves the list
                // empty.
                ArrayList< MarkerHolder > annotations = (ArrayList< MarkerHolder >) params[0];
                if (holders == null)
                    holders = new ArrayList< MarkerHolder >();
                else
                    holders.clear();
                if (annotations != null)
                    holders.addAll(annotations);
                break;
            case 6:
                // Runs a nested invoke, then, if any cluster exists, animates to the box of all
                // added markers padded by clusterRadius pixels; animating hides that move from the
                // pan report.
                if (cameraReady) {
                    invoke(135840);
                    if (clusters.size() != 0) {
                        LatLngBounds bounds = new LatLngBounds(new LatLng(minLatitude, minLongitude), new LatLng(maxLatitude, maxLongitude));
                        animating = true;
                        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, clusterRadius);
                        map.animateCamera(cameraUpdate);
                    }
                }
                break;
            case 9:
                // Restores the selected marker's normal icon, using the plain flag for a holder or
                // the pin's own icon for a cluster; if both are set, the pin's icon wins because
                // it is applied second.
                BitmapDescriptor icon = null;
                if (selectedMarker != null) {
                    if (selected != null) {
                        icon = BitmapDescriptorFactory.fromBitmap(FlagSet.normal.getBitmap());
                        selected = null;
                    }
                    if (selectedPin != null) {
                        icon = (BitmapDescriptor) selectedPin.invoke(124127);
                        selectedPin = null;
                    }
                    selectedMarker.setIcon(icon);
                    selectedMarker = null;
                }
                // The listener is told about a deselection even when nothing was selected.
                if (listener != null)
                    listener.invoke(194288);
                break;
            case 10:
                // Linear search of the clusters by map marker id; ret stays null when nothing
                // matches.
                String id0 = (String) params[0];
                for (PropertyMarker cluster : clusters) {
                    if (cluster.markerId != null && cluster.markerId.compareTo(id0) == 0) {
                        ret = cluster;
                        break;
                    }
                }
                break;
            case 11: {
                // Same search over the holders, returning the matching holder or null.
                String holderId = (String) params[0];
                for (MarkerHolder holder : holders) {
                    if (holder.markerId != null && holder.markerId.compareTo(holderId) == 0) {
                        ret = holder;
                        break;
                    }
                }
                break;
            }
            case 1164:
                // Zoom above 18 is snapped back to 18, and any other zoom change triggers a nested
                // invoke that redraws at the new scale.
                CameraPosition camera = map.getCameraPosition();
                if (cameraReady) {
                    if (lastCamera.zoom != camera.zoom) {
                        if (camera.zoom > 18) {
                            map.moveCamera(CameraUpdateFactory.zoomTo(18));
                        } else {
                            invoke(142866);
                        }
                    }
                    LatLng cameraPos = camera.target;
                    // A pan is reported only when both latitude and longitude changed, so a move
                    // due north with the same longitude is not reported.
                    if (lastCamera.target.latitude != cameraPos.latitude && lastCamera.target.longitude != cameraPos.longitude) {
                        if (listener != null && animating == false)
                            listener.invoke(149793, cameraPos);
                    }
                    animating = false;
                } else {
                    // First camera event: mark the camera ready and, if there is data and updates
                    // are not suppressed, run the follow-up invoke.
                    cameraReady = true;
                    if ((markers != null || holders != null) && suppressUpdates == false)
                        invoke(194392);
                }
                lastCamera = camera;
                break;
            case 1300:
                // Takes a LatLng, makes a nested dispatch, then forwards the point to the
                // listener.
                LatLng position = (LatLng) params[0];
                dispatch(199079);
                if (listener != null)
                    listener.invoke(135714, position);
                break;
            case 1302:
                // Same pattern as the case above, with a different listener id.
                LatLng clickLoc = (LatLng) params[0];
                dispatch(199079);
                if (listener != null)
                    listener.invoke(110069, clickLoc);
                break;
            case 1303:
                // Stores the map and configures it; the callbacks are registered only when fine or
                // coarse location is granted, so without either permission no map events reach
                // this controller.
                map = (GoogleMap) params[0];
                map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                map.setIndoorEnabled(false);
                if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    map.setMyLocationEnabled(false);
                    map.setOnCameraIdleListener(this);
                    map.setOnMarkerClickListener(this);
                    map.setOnMapLongClickListener(this);
                    map.setOnMapClickListener(this);
                    map.setOnMarkerDragListener(this);
                }
                break;
            case 1304:
                // Handles a marker click: a nested dispatch runs first, then the clicked marker is
                // recorded and looked up first among the clusters, then among the holders.
                Marker marker = (Marker) params[0];
                dispatch(199079);
                selectedMarker = marker;
                String id = marker.getId();
                PropertyMarker pin = (PropertyMarker) dispatch(128820, id);
                if (pin != null) {
                    selectedPin = pin;
                    // A multi-marker cluster uses the shared config style, while a single-marker
                    // cluster uses its only member's style; the badge shows the member count.
                    BadgeStyle style = ( pin.markers.size() > 1 ) ? pin.clusterMapController.config.second : pin.markers.get(0).pair.second;
                    selectedMarker.setIcon(BitmapDescriptorFactory.fromBitmap(( (BitmapDrawable) BadgeDrawableFactory.createBadge(105391 ,pin.clusterMapController.context, style, pin.markers.size(), pin.clusterMapController.showLabels)).getBitmap()));
                    if (listener != null)
                        listener.invoke(182556, pin);
                } else {
                    MarkerHolder holder = (MarkerHolder) dispatch(35141, id);
                    if (holder != null) {
                        selected = holder;
                        selectedMarker.setIcon(BitmapDescriptorFactory.fromBitmap(FlagSet.selected.getBitmap()));
                        if (listener != null)
                            listener.invoke(81942, holder);
                    }
                }
                // Returning false lets the map run its default click behaviour, which can move the
                // camera; animating keeps that move from being reported as a pan.
                animating = true;
                ret = false;
                break;
            case 1305: {
                final Marker marker2 = (Marker) params[0];
                break;
            }
            case 1306:
                // After a drag, a holder's new position is stored in microdegrees, truncated
                // toward zero (-26.2041 becomes -26204100), as strings in the provider row
                // matching pin_ID.
                Marker mkr = (Marker) params[0];
                MarkerHolder holder = (MarkerHolder) dispatch(35141, mkr.getId());
                if (holder != null) {
                    ContentResolver resolver = context.getContentResolver();
                    LatLng loc = mkr.getPosition();
                    MapPin pinData = holder.pin;
                    pinData.position = loc;
                    int latInt = (int) ( loc.latitude * 1000000 );
                    int lonInt = (int) ( loc.longitude * 1000000 );
                    ContentValues values = new ContentValues();
                    values.put("longitude", "" + lonInt);
                    values.put("latitude", "" + latInt);
                    resolver.update(MapAnnotationContract.pinUri, values, "pin_ID=" + pinData.pinId, null);
                    // Updating the holder's options keeps the next redraw from putting the marker
                    // back at its old spot.
                    holder.markerOptions.position(holder.pin.position);
                }
                // The dragged marker then goes through the click path, so it ends up selected.
                onMarkerClick(mkr);
                break;
            case 1307:
                Marker udm = (Marker) params[0];
                // Clears the selection when something is selected and this marker's holder lookup
                // does not return the currently selected holder.
                if (selectedMarker != null && (MarkerHolder) dispatch(35141, udm.getId()) != selected) {
                    dispatch(199079);
                }
                break;
        }
        return ( ret );
    }

    /**
     * Static handlers that take the controller as their first parameter.
     */
    public static Object dispatchStatic(final int fxnId, Object... params) {
        Object ret = null;
        switch (fxnId % ( 0xeb67ebb2 ^ SeedProvider.currentSeed() )) {
            case 8:
                // Initializes Maps, adds the MapView and a transparent full-size FrameLayout over
                // it, and requests the map asynchronously so that onMapReady arrives later;
                // onCreate gets null, not the passed Bundle.
                ClusterMapController controller = (ClusterMapController) params[0];
                Bundle savedState = (Bundle) params[1];
                MapsInitializer.initialize(controller.context);
                controller.mapView = new MapView(controller.context, controller.mapOptions);
                controller.container.addView(controller.mapView);
                controller.mapView.onCreate(null);
                FrameLayout container = new FrameLayout(controller.context);
                container.setBackgroundColor(controller.context.getResources().getColor(android.R.color.transparent));
                controller.container.addView(container, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                controller.mapView.getMapAsync(controller);
                break;
        }
        return ( ret );
    }


    /**
     * The cluster radius is 40dp rounded to the nearest pixel, raised to at least the config
     * drawable's width and height; at density 2.625 that gives 40*2.625+0.5 = 105.5, so 105, or
     * 120 for a drawable 120 pixels wide.
     */
    public ClusterMapController(Context context, ViewGroup container, ColumnPair config) {
        this.context = context;
        this.container = container;
        clusterRadius = (int) ( 40 * context.getResources().getDisplayMetrics().density + 0.5f );
        Rect bounds = context.getResources().getDrawable(config.first.drawableRes).getBounds();
        int width = Math.abs(bounds.width());
        int height = Math.abs(bounds.height());
        clusterRadius = ( clusterRadius > width ) ? clusterRadius : width;
        clusterRadius = ( clusterRadius > height ) ? clusterRadius : height;
        this.config = config;
        mapOptions = new GoogleMapOptions();
        // Starts at zoom 5, tilt 0 and bearing 5, with compass, rotation, tilt gestures and zoom
        // buttons turned off.
        mapOptions.camera(new CameraPosition(new LatLng(-30.978500366210938, 24.3211517333984380), 5, 0, 5));
        mapOptions.compassEnabled(false);
        mapOptions.rotateGesturesEnabled(false);
        mapOptions.tiltGesturesEnabled(false);
        mapOptions.zoomControlsEnabled(false);
    }

    /**
     * The handler reached here must set a Boolean result, or the unboxing throws.
     */
    @Override
    public boolean onMarkerClick(Marker m) {
        return (Boolean) dispatch(207400, m);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        dispatch(83273, googleMap);
    }

    @Override
    public void onCameraIdle() {
        dispatch(76108);
    }

    @Override
    public void onMarkerDragStart(Marker m) {
        dispatch(207403, m);
    }

    @Override
    public void onMarkerDrag(Marker m) {
        dispatch(146509, m);
    }

    /**
     * The literal id is reduced by the same modulus as every other id.
     */
    @Override
    public void onMarkerDragEnd(Marker m) {
        dispatch(1306, m);
    }

    @Override
    public void onMapLongClick(LatLng location) {
        dispatch(102008, location);
    }

    @Override
    public void onMapClick(LatLng point) {
        dispatch(186318, point);
    }

}
