/*
 * Lets the user find home loan advisors by typing a location or by using the device's current
 * location, then opens HomeLoanAdvisorActivity with the search text and coordinates. A bottom
 * sheet offers emailing or phoning, each behind a confirmation dialog. Most methods, including the
 * lifecycle and listener callbacks, pass an integer code and their arguments to route, which picks
 * a branch from the remainder of that code. onCreate must run first, since every other branch uses
 * the views and LocationController it creates. gotLocation stores the coordinates in mLatitude and
 * mLongitude, and showAdvisoryList reads them when it starts the next screen.
 */
package com.cyterex.absa.homeowner.home_loan_advisor;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.cyterex.absa.homeowner.AnalyticsTracker;
import com.cyterex.absa.homeowner.BottomSheetStateListener;
import com.cyterex.absa.homeowner.HomeBaseActivity;
import com.cyterex.absa.homeowner.HomeownerHelper;
import com.cyterex.absa.homeowner.LocationCallback;
import com.cyterex.absa.homeowner.LocationController;
import com.cyterex.absa.homeowner.LocationFetchTask;
import com.cyterex.absa.homeowner.NetworkUtils;
import com.cyterex.absa.homeowner.R;
import com.cyterex.absa.homeowner.SearchTextWatcher;
import com.cyterex.absa.homeowner.SeedProvider;
import com.cyterex.absa.homeowner.customviews.DialogHelper;

/**
 * Implements both the click listener and LocationCallback, so the one instance is registered on
 * every clickable view and handed to the location controller as its callback.
 */
public class SearchHomeLoanAdvisorActivity extends HomeBaseActivity implements View.OnClickListener,
        LocationCallback {

    private Button searchButton;
    private EditText locationEditText;
    private TextView useMyCurrentLocationView;
    private TextView bottomSheetHeaderText;
    private ImageView directionArrowView;
    private BottomSheetBehavior bottomSheetBehavior;
    private LocationController mLocationController;
    private FrameLayout bottomSheetContainer;
    private Button emailAgentButton;
    private Button callAgentButton;

    /**
     * Both stay 0.0 until a location result arrives, and a typed search passes whatever values are
     * held, so it sends 0.0 if no fix was ever received.
     */
    private double mLatitude;
    private double mLongitude;

    // The views the search box watcher switches: with no text the current-location link shows,
    // with text the search button does.
    public static EditText getSearchInput(SearchHomeLoanAdvisorActivity activity) {
        return activity.locationEditText;
    }

    public static View getEmptyStateView(SearchHomeLoanAdvisorActivity activity) {
        return activity.useMyCurrentLocationView;
    }

    public static View getResultsView(SearchHomeLoanAdvisorActivity activity) {
        return activity.searchButton;
    }

    /**
     * Built once so every email dialog reuses the same listener; the positive button forwards to
     * emailOkClicked.
     */
    private final DialogInterface.OnClickListener mEmailOkClickListener =
            (dialog, id) -> emailOkClicked(dialog, id);

    private final DialogInterface.OnClickListener callHomeLoansCancelListener =
            (dialog, id) -> cancelCallClicked(dialog, id);

    /**
     * Reduces _m modulo a value derived from SeedProvider.seed() and switches on the remainder;
     * branches that produce a result return a Boolean, all others return null, and any remainder
     * not handled here goes to the base class's dispatch.
     */
    private Object route(int _m, Object... _p) {
        int _s = 0xeb67ebb2 ^ SeedProvider.seed();
        switch (_m % _s) {
            case 1180: {
                View view = (View) _p[0];
                switch (view.getId()) {

                    // Runs only after the network and location-service checks pass; if neither
                    // fine nor coarse permission is held, both are requested with request code 0
                    // and this click starts no fetch.
                    case R.id.useMyCurrentLocation:
                        if (checkForNetworkAndLocation()) {
                            if (ContextCompat.checkSelfPermission(this,
                                    android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                                    && ContextCompat.checkSelfPermission(this,
                                    android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                                ActivityCompat
                                        .requestPermissions(
                                                this,
                                                new String[] { android.Manifest.permission.ACCESS_COARSE_LOCATION,
                                                        android.Manifest.permission.ACCESS_FINE_LOCATION },
                                                0);
                            } else {
                                HomeownerHelper.routeStatic(60915, SearchHomeLoanAdvisorActivity.this,
                                        locationEditText);
                                LocationController locationController = this.mLocationController;
                                // The controller is given this activity as its callback before the
                                // fetch starts, so the result can come back through gotLocation.
                                locationController.locationCallback = this;
                                LocationFetchTask fetchTask = locationController.locationFetchTask;
                                // With no fetch task on the controller, nothing is requested and
                                // this click produces no location.
                                if (fetchTask != null) {
                                    fetchTask.dispatch(194388, locationController.locationRequest);
                                }
                            }
                        }
                        break;
                    // The arrow and the header text both toggle the same bottom sheet.
                    case R.id.directionArrowView:
                        changeNeedAssistanceViewState();
                        break;
                    case R.id.bottomSheetHeaderText:
                        changeNeedAssistanceViewState();
                        break;
                    case R.id.emailAgentButton:
                        String dialogTitle = getString(R.string.email_absa_dialog_title);
                        String dialogMessage = getString(R.string.email_confirmation);
                        // The continue button is wired to mEmailOkClickListener, so confirming
                        // leads on to emailOkClicked.
                        DialogHelper.routeStatic(70438, this, dialogTitle, dialogMessage, R.string.cont,
                                -1, mEmailOkClickListener, null);
                        break;
                    case R.id.callAgentButton:
                        showCallHomeLoansDialog(R.string.call_advisor_title, getString(R.string.barclays_no_barclays));
                        break;

                    case R.id.searchButton:
                        // Trimming makes whitespace-only input count as empty, e.g. "   " sets the
                        // error and starts no search. A typed search never updates the stored
                        // coordinates.
                        if (locationEditText.getText().toString().trim().isEmpty()) {
                            locationEditText.setError("Enter Location");
                        } else {
                            HomeownerHelper.routeStatic(60915, SearchHomeLoanAdvisorActivity.this,
                                    locationEditText);
                            showAdvisoryList();
                        }

                        break;
                    default:
                        break;
                }
                break;
            }
            // Offline, a toast is shown and false is returned without checking location. Online,
            // the controller reports whether location services are on, and a dialog explains a
            // false result. The Boolean is what checkForNetworkAndLocation unboxes.
            case 57: {
                boolean isConnected = NetworkUtils.isConnected(this);
                if (!isConnected) {
                    Toast.makeText(this, "No network connection found", Toast.LENGTH_LONG).show();
                    return false;
                } else {
                    boolean isLocationEnabled = (boolean) mLocationController.dispatch(107733);
                    if (!isLocationEnabled) {
                        DialogHelper.routeStatic(208612, this, R.string.unable_to_find_loc,
                                R.string.location_service_disabled_advisors);
                        return false;
                    }
                    return true;
                }
            }
            case 62: {
                // super.onCreate must come first, and setContentView must precede every
                // findViewById, since the views come from that layout.
                super.onCreate((Bundle) _p[0]);
                setContentView(R.layout.fragment_enter_location);
                ActionBar actionBar = getSupportActionBar();
                actionBar.setTitle(getString(R.string.text_advisor_screen_title));
                actionBar.setDisplayHomeAsUpEnabled(true);
                setBackTouchEnabled(true);
                // Created here, before any listener is attached, because the location click and
                // the network check both read mLocationController.
                mLocationController = new LocationController(this);
                searchButton = (Button) findViewById(R.id.searchButton);
                locationEditText = (EditText) findViewById(R.id.locationEditText);
                useMyCurrentLocationView = (TextView) findViewById(R.id.useMyCurrentLocation);
                bottomSheetHeaderText = (TextView) findViewById(R.id.bottomSheetHeaderText);
                bottomSheetContainer = (FrameLayout) findViewById(R.id.bottomSheetContainer);
                emailAgentButton = (Button) findViewById(R.id.emailAgentButton);
                callAgentButton = (Button) findViewById(R.id.callAgentButton);
                directionArrowView = (ImageView) findViewById(R.id.directionArrowView);
                bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetContainer);
                // Starting collapsed means the first toggle expands the sheet.
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

                searchButton.setOnClickListener(this);
                useMyCurrentLocationView.setOnClickListener(this);
                emailAgentButton.setOnClickListener(this);
                callAgentButton.setOnClickListener(this);
                directionArrowView.setOnClickListener(this);
                bottomSheetHeaderText.setOnClickListener(this);
                locationEditText.addTextChangedListener(new SearchTextWatcher(this));
                initBottomSheetListener();
                break;
            }
            case 66: {
                boolean result = false;
                // The up arrow acts like back and is reported as handled; every other item goes to
                // the superclass.
                int id = ((MenuItem) _p[0]).getItemId();
                if (id == android.R.id.home)
                {
                    onBackPressed();
                    result = true;
                }
                else
                {
                    result = super.onOptionsItemSelected((MenuItem)_p[0]);
                }
                return (boolean)result;
            }
            case 56: {
                // Only the collapsed and expanded states are switched; in any other state
                // (dragging, settling, hidden) the toggle does nothing. The arrow points down
                // while expanded and up while collapsed.
                if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    directionArrowView.setImageResource(R.drawable.ic_circle_arrow_down);
                } else if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    directionArrowView.setImageResource(R.drawable.ic_circle_arrow_up);
                }
                break;
            }
            case 61: {
                int titleResId = (int) _p[0];
                String phoneNumber = (String) _p[1];
                // The number is placed into the call_from_advisors format string. Each dialog gets
                // a new CallHomeLoansListener holding that number, while cancel uses the shared
                // static-backed listener.
                String message = String.format(getString(R.string.call_from_advisors), phoneNumber);
                String dialogTitle = getString(titleResId);
                DialogHelper.routeStatic(70438, this, dialogTitle, message, R.string.cont,
                        -1, new CallHomeLoansListener(phoneNumber), callHomeLoansCancelListener);
                break;
            }
            case 60: {
                Intent intent = new Intent(SearchHomeLoanAdvisorActivity.this, HomeLoanAdvisorActivity.class);
                // The text is trimmed before sending, e.g. "  Durban " is sent as "Durban". After
                // a current-location fetch, the box may be empty.
                intent.putExtra("searchLocation", locationEditText.getText().toString().trim());
                intent.putExtra("latitude", mLatitude);
                intent.putExtra("longitude", mLongitude);
                startActivity(intent);
                break;
            }
            case 58:
                // Attaches BottomSheetStateListener to the behavior of the same container that
                // onCreate collapsed.
                BottomSheetBehavior.from(bottomSheetContainer).setBottomSheetCallback(new BottomSheetStateListener(this));
                break;
            case 855: {
                // Arguments arrive longitude first, as gotLocation passes them. Each is stored in
                // its matching field before the list opens, so a location result starts the search
                // straight away.
                double longitude = (double) _p[0];
                double latitude = (double) _p[1];
                mLatitude = latitude;
                mLongitude = longitude;
                showAdvisoryList();
                break;
            }
            case 1:
                HomeownerHelper.routeStatic(185053, this, R.string.email_subject_find_advisor, R.string.absa_email_id);
                break;
            default:
                // The already-reduced code is passed up, so the base class receives the remainder,
                // not the original _m.
                return super.dispatch(_m % _s, _p);
        }
        return(Object)null/*nihil*/;
    }

    public static Object routeStatic(int _m, Object... _p) {
        // Uses the same reduction as route. Remainders not listed here return null rather than
        // reaching a base class.
        int _s = 0xeb67ebb2 ^ SeedProvider.seed();
        switch (_m % _s) {
            case 59: {
                DialogInterface dialog = (DialogInterface) _p[0];
                // The cancel is logged before the dialog is cancelled.
                AnalyticsTracker.routeStatic(86657, "cancel call absa homeloans", "find an advisor",
                        "find an advisor : cancel call absa homeloans",
                        "find an advisor: cancel call absa homeloans");
                dialog.cancel();
                break;
            }
            // These branches expose the activity's private views to code outside the class.
            case 4: return (Object) ((SearchHomeLoanAdvisorActivity) _p[0]).useMyCurrentLocationView;
            case 6: return (Object) ((SearchHomeLoanAdvisorActivity) _p[0]).directionArrowView;
            case 3: return (Object) ((SearchHomeLoanAdvisorActivity) _p[0]).locationEditText;
            case 5: return (Object) ((SearchHomeLoanAdvisorActivity) _p[0]).searchButton;
        }
        return(Object)null/*nihil*/;
    }

    private void initBottomSheetListener()
    {
        route(89054);
    }

    private void changeNeedAssistanceViewState() {
        route(14108);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        route(159318, savedInstanceState);
    }

    private boolean checkForNetworkAndLocation() {
        // Unboxes the Boolean from the network and location branch.
        return (boolean)route(119499);
    }
    @Override

    public void onClick(View view) {
        route(216644, view);
    }

    private void showAdvisoryList() {
        route(133554);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Unboxes the Boolean from the menu branch, which is true only for the up arrow.
        boolean result = (boolean)route(189768, item);
        return result;
    }

    @Override
    public void gotLocation(double longitude, double latitude) {
        route(129665, longitude, latitude);
    }

    private void showCallHomeLoansDialog(int titleResId, String phoneNumber) {
        route(107793, titleResId, phoneNumber);

    }

    /**
     * An inner class, so it can reach the enclosing activity to check permissions and start the
     * call.
     */
    public class CallHomeLoansListener implements DialogInterface.OnClickListener {

        public final String phoneNumber;

        public CallHomeLoansListener(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        private Object route(int _m, Object... _p) {
            int _s = 0xeb67ebb2 ^ SeedProvider.seed();
            switch (_m % _s) {
                case 1179: {
                    // Analytics is recorded before the permission check, so it is logged even when
                    // no call is placed.
                    AnalyticsTracker
                            .routeStatic(86657, "call absa homeloans", "find an advisor", "find an advisor : call absa homeloans",
                                                       "find an advisor: call absa homeloans");
                    Intent callIntent = new Intent(Intent.ACTION_CALL);
                    callIntent.setData(Uri.parse("tel:" + phoneNumber));
                    // Without CALL_PHONE permission, it is requested with request code 1 and this
                    // tap places no call; with it, the tel: intent dials directly.
                    if (ContextCompat.checkSelfPermission(SearchHomeLoanAdvisorActivity.this, android.Manifest.permission.CALL_PHONE)
                            != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(SearchHomeLoanAdvisorActivity.this, new String[] { android.Manifest.permission.CALL_PHONE },
                                1);
                    } else {
                        SearchHomeLoanAdvisorActivity.this.startActivity(callIntent);
                    }

                    break;
                }
            }
            return(Object)null/*nihil*/;
        }

        @Override
        public void onClick(DialogInterface dialog, int id) { route(12889, dialog, id); }

        /**
         * Gives outside code access to this listener's route branches.
         */
        public Object dispatch(int m, Object... p) {return route(m,p);}
    }

    /**
     * Static so the shared cancel listener can reach it without an instance; it goes to
     * routeStatic, which logs the cancel and closes the dialog.
     */
    public static void cancelCallClicked(DialogInterface dialog, int id) {
        routeStatic(82029, dialog, id);
    }

    public void emailOkClicked(DialogInterface dialog, int id) {
        route(201413, dialog, id);
    }

    /**
     * Lets other classes run this activity's route branches by code; remainders that route does
     * not handle reach HomeBaseActivity.
     */
    @Override
    public Object dispatch(int _m, Object... _p) {
        return route(_m, _p);
    }
}
