/*
 * Fetches one device location through the Google Play services fused location API and reports it
 * as a local ACTION_RESP broadcast, which carries longitude and latitude extras only when the fix
 * is recent. A round builds and connects a GoogleApiClient, requests high-accuracy updates once
 * connected and permitted, and starts a 30-second Timer. Either an accepted fix or the timer leads
 * to the broadcast, which then cancels the timer and disconnects the client. Each callback and
 * helper passes a fixed code to dispatch, which runs the case picked by that code's remainder
 * against a value built from SeedProvider.seed(). Client and broadcast-flag changes run under
 * synchronized (this), since java.util.Timer runs its task on its own thread.
 */
package com.cyterex.absa.homeowner.service;

import android.Manifest;
import android.app.IntentService;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;

import com.cyterex.absa.homeowner.LocationUpdateTask;
import com.cyterex.absa.homeowner.R;
import com.cyterex.absa.homeowner.SeedProvider;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

import java.util.Timer;

public class AppLocationService extends IntentService implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, LocationListener {

    /**
     * A fix counts as recent while it is younger than 600 000 ms.
     */
    private static final int ACCURACY_TIME = 1000 * 60 * 10; // 10 minutes.
    /**
     * The request asks for a fix every 1000 ms but accepts them as often as every 100 ms
     * (FASTEST_LOCATION_INTERVAL).
     */
    private static final int LOCATION_INTERVAL = 1000;
    /**
     * Delay in ms before the timer gives up waiting for a fix and broadcasts whatever it has.
     */
    private static final int WAIT_TIME = 30000;
    private static final int FASTEST_LOCATION_INTERVAL = 100;
    public static final String TAG = "AppLocationService";

    public static final String ACTION_RESP = "com.cyterex.absa.homeowner"
            + ".intent.action.GOT_LOCATION";
    public static final String LATITUDE = "latitude";
    public static final String LONGITUDE = "longitude";
    /**
     * Last fix that passed the recency check; the timer case broadcasts it and may find it still
     * null.
     */
    private Location currentLocation;
    public LocationRequest appLocationRequest = new LocationRequest();
    private GoogleApiClient appLocationClient;
    private Timer locationUpdateTimer;
    /**
     * One-shot guard so each round sends at most one broadcast; it is reset when a new client is
     * built.
     */
    private boolean mSentBroadcast = false;

    public AppLocationService() {
        super("AppLocationService");
    }

    @Override
    public void onHandleIntent(Intent intent) {
        dispatch(42165, intent);
    }

    @Override
    public void onConnected(Bundle bundle) {
        dispatch(209626, bundle);
    }

    @Override
    public void onConnectionSuspended(int i) {
        dispatch(52717, i);

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        dispatch(195577, connectionResult);
    }

    @Override
    public void onLocationChanged(Location location) {
        dispatch(134789, location);
    }

    private boolean isLocationRecent(Location location) {
        return (Boolean) dispatch(215471, location);
    }

    private void handleTimerEvent() {
        dispatch(6);
    }

    private void cancelGetLocation() {
        dispatch(35133);
    }

    private void createLocationClient() {
        dispatch(103052);
    }

    private void gotLocation(Location location) {
        dispatch(154577, location);
    }

    private void nullLocationClient() {
        dispatch(89004);
    }

    /**
     * Static entry whose only case calls the private handleTimerEvent on the service passed as the
     * first argument.
     */
    public static Object dispatchStatic(int i, Object... objArr) {
        switch (i % (0xeb67ebb2 ^ SeedProvider.seed())) {
            case 2:
                ((AppLocationService) objArr[0]).handleTimerEvent();
                break;
        }
        return null;
    }

    /**
     * Central switch: the remainder of the code selects the case, and objArr holds that case's
     * arguments in order.
     */
    private Object dispatch(int i, Object... objArr) {
        switch (i % (0xeb67ebb2 ^ SeedProvider.seed())) {
            // Teardown: stop the pending timer and disconnect the client only if it is still
            // connected.
            case 3:
                synchronized (this) {
                    if (locationUpdateTimer != null) {
                        locationUpdateTimer.cancel();
                    }
                    if (appLocationClient != null && appLocationClient.isConnected()) {
                        appLocationClient.disconnect();
                    }
                }
                break;
            // Builds a fresh client with this service as connection and failure listener,
            // configures the request and starts connecting; clearing mSentBroadcast lets the new
            // round broadcast once.
            case 4:
                synchronized (this) {
                    appLocationClient = new GoogleApiClient.Builder(this)
                            .addConnectionCallbacks(this)
                            .addOnConnectionFailedListener(this)
                            .addApi(LocationServices.API).build();
                    appLocationRequest.setInterval(LOCATION_INTERVAL);
                    appLocationRequest.setFastestInterval(FASTEST_LOCATION_INTERVAL);
                    appLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
                    appLocationClient.connect();
                    mSentBroadcast = false;
                }
                break;
            // Sends the result broadcast once; later calls return early while the flag stays set.
            case 5: {
                final Location locationBroadcasted = (Location) objArr[0];
                synchronized (this) {
                    if (mSentBroadcast) {
                        return null;
                    }
                    mSentBroadcast = true;
                    final Intent intentBroadcast = new Intent();
                    intentBroadcast.setAction(ACTION_RESP);
                    intentBroadcast.addCategory(Intent.CATEGORY_DEFAULT);
                    // A missing or stale fix still broadcasts, but with no extras, so a receiver
                    // sees that no location was found.
                    if (locationBroadcasted != null && isLocationRecent(locationBroadcasted)) {
                        intentBroadcast.putExtra(LONGITUDE, locationBroadcasted.getLongitude());
                        intentBroadcast.putExtra(LATITUDE, locationBroadcasted.getLatitude());
                    }
                    LocalBroadcastManager.getInstance(this).sendBroadcast(intentBroadcast);
                    // Teardown runs while the lock is held, so the timer is stopped before another
                    // caller can act.
                    cancelGetLocation();
                }
            }
            break;
            // On timeout, a connected client yields currentLocation and a disconnected one yields
            // null.
            case 6:
                synchronized (this) {
                    if (appLocationClient != null && appLocationClient.isConnected()) {
                        gotLocation(currentLocation);
                    } else {
                        gotLocation(null);
                    }
                }
                break;
            // Age check: a fix 540 000 ms old gives 540 000 < 600 000, so it is recent. The
            // location must not be null, since getTime is called on it.
            case 7: {
                final Location location7 = (Location) objArr[0];
                return System.currentTimeMillis() - location7.getTime() < ACCURACY_TIME;
            }
            case 8:
                synchronized (this) {
                    appLocationClient = null;
                }
                break;
            case 1188:
                final Bundle bundle1188 = (Bundle) objArr[0];
                // Updates are requested only with fine or coarse permission; without either, no
                // fix arrives and only the timer can end the round.
                if (ContextCompat.checkSelfPermission(this,
                        Manifest.permission.ACCESS_FINE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(this,
                        Manifest.permission.ACCESS_COARSE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED) {
                    LocationServices.FusedLocationApi
                            .requestLocationUpdates(appLocationClient, appLocationRequest, this);
                }
                break;
            // A failed connection ends the round at once with a broadcast that has no coordinates.
            case 1191:
                final ConnectionResult connectionResult1191 = (ConnectionResult) objArr[0];
                final String sVersionError = getResources().getString(R.string.text_error_failure_google_api);
                gotLocation(null);
                break;
            case 1193:
                final Integer integer1193 = (Integer) objArr[0];
                nullLocationClient();
                break;
            // Null or stale fixes are ignored, so the round keeps waiting; a good one is stored
            // and broadcast.
            case 1295: {
                final Location location1295 = (Location) objArr[0];
                if (location1295 != null && isLocationRecent(location1295)) {
                    currentLocation = location1295;
                    gotLocation(location1295);
                }
            }
            break;
            // Starts a round: builds and connects the client, then schedules a one-off
            // LocationUpdateTask to run after WAIT_TIME.
            case 9: {
                final Intent intent = (Intent) objArr[0];
                createLocationClient();
                locationUpdateTimer = new Timer();
                locationUpdateTimer.schedule(new LocationUpdateTask(this), WAIT_TIME);
            }
            break;
        }
        return null;
    }

    /**
     * Public entry that forwards any code and arguments to the private dispatch.
     */
    public Object invoke(int i, Object... args) {
        return dispatch(i, args);
    }
}
