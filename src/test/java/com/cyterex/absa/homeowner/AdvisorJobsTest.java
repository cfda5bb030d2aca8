/*
 * Robolectric tests that drive the advisor screens from a returning user's dashboard. Setup starts
 * a local StubServer and puts its port into the API base property, makes AsyncTasks run inline and
 * grants the location and phone permissions; teardown undoes each of these. The PlaceNames shadow
 * answers Geocoder name lookups from a static list and records the calling thread. Helpers start
 * each launched activity from its intent, run the main looper after every action, read the texts
 * of RecyclerView or ListFragment rows, and press the positive button of the latest dialog.
 */
package com.cyterex.absa.homeowner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.ListFragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cyterex.absa.homeowner.advisors.AdvisorListingActivity;
import com.cyterex.absa.homeowner.advisors.FindAdvisorsMapFragment;
import com.cyterex.absa.homeowner.home_loan_advisor.HomeLoanAdvisorActivity;
import com.cyterex.absa.homeowner.service.AppLocationService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import stubserver.StubServer;

/**
 * The advisor jobs as a user reaches them from the dashboard (Help, home loan advisor; Menu, advisors),
 * with FindAnAdvisor answered by the stand-in server and the device position by the location stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AdvisorJobsTest.PlaceNames.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AdvisorJobsTest {

    /** The geocoder's place-name lookup, which Robolectric leaves to a service it lacks: the places set here. */
    @Implements(Geocoder.class)
    public static class PlaceNames {
        /**
         * Static, so it is shared by every test; stop clears it so places never carry over.
         */
        static final List<Address> places = new ArrayList<>();
        /**
         * The thread that ran the latest lookup, checked by aTypedPlaceIsLookedUpOffTheUiThread.
         */
        static Thread lookupThread;

        @Implementation
        protected List<Address> getFromLocationName(String name, int max) {
            lookupThread = Thread.currentThread();
            // Returns a new list of at most max places, so callers cannot change places through
            // it; with two places and max 1 only the first comes back.
            return new ArrayList<>(places.subList(0, Math.min(max, places.size())));
        }
    }

    /**
     * Builds a geocoder result with one address line and coordinates.
     */
    private static Address place(String line, double latitude, double longitude) {
        Address address = new Address(Locale.getDefault());
        address.setAddressLine(0, line);
        address.setLatitude(latitude);
        address.setLongitude(longitude);
        return address;
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private StubServer stub;

    @Before
    public void start() throws Exception {
        stub = StubServer.start(0);
        // The base address property points the app's requests at the local server's port.
        System.setProperty("homeowner.api.base", "http://127.0.0.1:" + stub.port());
        // Runnable::run makes each AsyncTask run on the calling thread at once, so its result is
        // ready when the looper is next idled; one test swaps in a thread pool.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CALL_PHONE);
    }

    @After
    public void stop() {
        // The location properties are cleared as well, since only one test sets them.
        System.clearProperty("homeowner.api.base");
        System.clearProperty("homeowner.location.latitude");
        System.clearProperty("homeowner.location.longitude");
        PlaceNames.places.clear();
        stub.stop();
    }

    @Test
    public void homeLoanAdvisorByTypedPlaceOrCurrentLocation() throws Exception {
        HomeDashboardActivity dashboard = ReturningUser.dashboard(app);
        Activity search = advisorSearch(dashboard);
        EditText place = search.findViewById(R.id.locationEditText);
        // An empty entry only sets an error on the field and starts nothing.
        search.findViewById(R.id.searchButton).performClick(); // an empty entry: an inline error only
        assertEquals("Enter Location", place.getError().toString());
        assertNull(shadowOf(search).getNextStartedActivity());

        // two places match: "did you mean", and the pick is searched (3 km around it)
        PlaceNames.places.add(place("Hatfield, Harare", -17.8030, 31.0440));
        PlaceNames.places.add(place("Hatfield, Pretoria", -25.7560, 28.2370));
        // Two matching places make the app ask which one was meant.
        place.setText("Hatfield");
        search.findViewById(R.id.searchButton).performClick();
        HomeLoanAdvisorActivity advisors = (HomeLoanAdvisorActivity) start(shadowOf(search).getNextStartedActivity());
        // Item 1 picks the second place, the Pretoria one, which the distances below are measured
        // from.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        idle();
        View absa = tabContent(advisors, 0);
        // Hatfield Plaza 0.72 km away, Brooklyn Mall 1.59 km; Pretoria Church Square (5.2 km) is not in range
        assertEquals(Arrays.asList("Hatfield Plaza", "0.72", "Brooklyn Mall", "1.59"), rows(absa, R.id.locationTextView, R.id.estimatedTimeText));
        ScreenPrinter.show(advisors);

        // call and directions of a branch, each after its confirmation
        Intent brooklyn = new Intent(Intent.ACTION_VIEW, Uri.parse("http://maps.google.com/maps?q=-25.7703,28.237"));
        // Registering a ResolveInfo for exactly this intent makes the package manager report an
        // app that handles it.
        ResolveInfo mapsApp = new ResolveInfo();
        mapsApp.activityInfo = new ActivityInfo();
        // The chained assignment sets both packageName and name to "maps".
        mapsApp.activityInfo.packageName = mapsApp.activityInfo.name = "maps";
        mapsApp.activityInfo.applicationInfo = new ApplicationInfo();
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(brooklyn, mapsApp);
        // Row 1 is the second branch in the list.
        row(absa, 1).findViewById(R.id.directionsImageView).performClick();
        confirm();
        // Only the data URI of the started intent is compared.
        assertEquals(brooklyn.getData(), shadowOf(advisors).getNextStartedActivity().getData());
        row(absa, 0).findViewById(R.id.callImageView).performClick();
        confirm();
        assertEquals("tel:" + app.getString(R.string.barclays_no_barclays), shadowOf(advisors).getNextStartedActivity().getDataString());

        // the mortgage originators: call and email one
        advisors.<ViewPager>findViewById(R.id.view_pager).setCurrentItem(1);
        idle();
        View originators = tabContent(advisors, 1);
        // The rows list the names from the mo_names array, in order.
        assertEquals(Arrays.asList(app.getResources().getStringArray(R.array.mo_names)), rows(originators, R.id.locationTextView));
        row(originators, 0).findViewById(R.id.callImageView).performClick();
        confirm();
        assertEquals("tel:" + app.getResources().getStringArray(R.array.mo_numbers)[0], shadowOf(advisors).getNextStartedActivity().getDataString());
        row(originators, 0).findViewById(R.id.mailImageView).performClick();
        confirm();
        // The started intent carries the mail intent in EXTRA_INTENT; the scheme-specific part of
        // its data is the address.
        Intent mail = shadowOf(advisors).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(app.getResources().getStringArray(R.array.mo_email)[0], mail.getData().getSchemeSpecificPart());

        // list to map: a pin for each branch
        advisors.<ViewPager>findViewById(R.id.view_pager).setCurrentItem(0);
        // The menu toggle swaps the list for a map fragment in mainContainer.
        shadowOf(advisors).clickMenuItem(R.id.icon_list_map_toggle);
        idle();
        FindAdvisorsMapFragment map = (FindAdvisorsMapFragment) advisors.getSupportFragmentManager().findFragmentById(R.id.mainContainer);
        // One marker for each of the two listed branches.
        assertEquals(2, map.mapController.markers.size());
        ScreenPrinter.show(advisors);
        shadowOf(advisors).clickMenuItem(R.id.icon_list_map_toggle); // and back to the list
        idle();
        // Toggling again restores the same two rows.
        assertEquals(Arrays.asList("Hatfield Plaza", "Brooklyn Mall"), rows(tabContent(advisors, 0), R.id.locationTextView));
        ScreenPrinter.show(advisors);

        // the current location (stand-in position in Sea Point): the service's fix is searched
        System.setProperty("homeowner.location.latitude", "-33.9180");
        System.setProperty("homeowner.location.longitude", "18.4000");
        place.setText(""); // the link shows only with no place typed
        // The link starts the location service instead of an activity.
        search.findViewById(R.id.useMyCurrentLocation).performClick();
        Intent locate = shadowOf(app).getNextStartedService();
        // Robolectric only records the started service, so it is built here and its onHandleIntent
        // is run with the same intent on the test thread.
        Robolectric.buildIntentService(AppLocationService.class, locate).create().get().onHandleIntent(locate);
        idle();
        // The results screen starts once the fix has been handled.
        advisors = (HomeLoanAdvisorActivity) start(shadowOf(search).getNextStartedActivity());
        assertEquals(Arrays.asList("Sea Point", "Cape Town Adderley Street"), rows(tabContent(advisors, 0), R.id.locationTextView));
    }

    @Test
    public void homeLoanAdvisorsStayListedWhenTheScreenTurns() throws Exception {
        HomeDashboardActivity dashboard = ReturningUser.dashboard(app);
        Activity search = advisorSearch(dashboard);
        PlaceNames.places.add(place("Hatfield, Pretoria", -25.7560, 28.2370));
        search.<EditText>findViewById(R.id.locationEditText).setText("Hatfield");
        search.findViewById(R.id.searchButton).performClick();
        ActivityController<HomeLoanAdvisorActivity> advisors =
                Robolectric.buildActivity(HomeLoanAdvisorActivity.class, shadowOf(search).getNextStartedActivity()).setup();
        idle();
        // recreate tears the activity down and rebuilds it, as a configuration change does.
        advisors.recreate(); // the screen turns
        idle();
        // The pager's first child is the first tab's page.
        View absa = advisors.get().<ViewPager>findViewById(R.id.view_pager).getChildAt(0);
        assertEquals(Arrays.asList("Hatfield Plaza", "Brooklyn Mall"), rows(absa, R.id.locationTextView));
    }

    @Test
    public void aTypedPlaceIsLookedUpOffTheUiThread() throws Exception {
        HomeDashboardActivity dashboard = ReturningUser.dashboard(app);
        Activity search = advisorSearch(dashboard);
        PlaceNames.places.add(place("Hatfield, Harare", -17.8030, 31.0440));
        PlaceNames.places.add(place("Hatfield, Pretoria", -25.7560, 28.2370));
        search.<EditText>findViewById(R.id.locationEditText).setText("Hatfield");
        // Set after the text and before the click, so the lookup the click starts runs on a pool
        // thread.
        ShadowPausedAsyncTask.overrideExecutor(AsyncTask.THREAD_POOL_EXECUTOR); // tasks on their own threads, as on a phone
        search.findViewById(R.id.searchButton).performClick();
        start(shadowOf(search).getNextStartedActivity());
        // The dialog shows only after the lookup finishes, so the test polls for it instead of
        // idling.
        SearchJobsTest.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null); // "did you mean"
        // The lookup must not have run on the test thread, which acts as the UI thread.
        assertNotSame(Thread.currentThread(), PlaceNames.lookupThread);
    }

    @Test
    public void advisorListingShowsTheBranchesAroundTheLastAdvisorSearch() throws Exception {
        // a home loan advisor search for Rosebank leaves its place as the advisor location
        HomeDashboardActivity dashboard = ReturningUser.dashboard(app);
        Activity search = advisorSearch(dashboard);
        PlaceNames.places.add(place("Rosebank, Johannesburg", -26.1300, 28.0470));
        search.<EditText>findViewById(R.id.locationEditText).setText("Rosebank");
        search.findViewById(R.id.searchButton).performClick();
        // The results screen is finished at once; only the place saved by the search is needed.
        start(shadowOf(search).getNextStartedActivity()).finish();
        dashboard.mTabHost.setCurrentTabByTag("Menu");
        idle();
        // The advisors entry is in the Menu tab's fragment.
        tabContent(dashboard).getView().findViewById(R.id.advisorsView).performClick();
        // the screen searches FindAnAdvisor there itself
        AdvisorListingActivity listing = (AdvisorListingActivity) start(shadowOf(dashboard).getNextStartedActivity());
        ScreenPrinter.show(listing);
        // The listing shows its branches in a ListFragment held in content_frame.
        ListFragment list = (ListFragment) listing.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // Rosebank Mall 1.87 km away, Sandton City 2.42 km; the rest lie beyond 3 km
        assertEquals(Arrays.asList("Rosebank Mall", "1.87", "Sandton City", "2.42"), listRows(list, R.id.title_view, R.id.distance_view));
        listRow(list, 1).findViewById(R.id.advisor_call_icon).performClick();
        confirm();
        // The scheme-specific part of the dialled URI is the branch's phone number.
        assertEquals("011 555 1001", shadowOf(listing).getNextStartedActivity().getData().getSchemeSpecificPart());
        // The call and email buttons are part of the fragment's own view, outside the list rows.
        list.getView().findViewById(R.id.finance_borrowing_call_advisor).performClick();
        confirm();
        assertEquals("tel:" + app.getString(R.string.barclays_no_barclays), shadowOf(listing).getNextStartedActivity().getDataString());
        list.getView().findViewById(R.id.finance_borrowing_email_advisor).performClick();
        confirm();
        Intent mail = shadowOf(listing).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The first EXTRA_EMAIL entry is the configured address.
        assertEquals(app.getString(R.string.absa_email_id), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        // the map tab: a pin for each branch, and a tap on one
        listing.getSupportActionBar().selectTab(listing.getSupportActionBar().getTabAt(1));
        idle();
        // Selecting the second tab puts the map fragment into content_frame.
        FindAdvisorsMapFragment map = (FindAdvisorsMapFragment) listing.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        assertEquals(2, map.mapController.markers.size());
        // Clicking the first marker should open its overlay, checked through the printed screen
        // text.
        map.mapController.map.performMarkerClick(map.mapController.map.getMarkers().get(0));
        idle();
        assertTrue(ScreenPrinter.show(listing).contains("Rosebank Mall")); // the overlay of the tapped pin
    }

    /** Help, home loan advisor: the place search screen. */
    private static Activity advisorSearch(HomeDashboardActivity dashboard) throws ClassNotFoundException {
        // The Help tab holds the entry to the home loan advisor search.
        dashboard.mTabHost.setCurrentTabByTag("Help");
        idle();
        tabContent(dashboard).getView().findViewById(R.id.home_loan_advisor_layout).performClick();
        return start(shadowOf(dashboard).getNextStartedActivity());
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        // The activity class comes from the intent's component; asSubclass throws if that class is
        // not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup runs the activity through create, start and resume, and the looper is idled
        // afterwards so posted work has run.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    private static View tabContent(HomeLoanAdvisorActivity activity, int tab) {
        // Reads the fragment list of the pager's adapter; its view exists only once that fragment
        // has been created.
        return ((FragmentTabsAdapter) activity.<ViewPager>findViewById(R.id.view_pager).getAdapter()).fragments.get(tab).getView();
    }

    private static View row(View list, int position) {
        // Uses the child index, which matches the row position only while the list is laid out
        // from its top.
        return list.<RecyclerView>findViewById(R.id.recyclerView).getChildAt(position);
    }

    /** The texts of the given views in each row of a tab's list. */
    private static List<String> rows(View list, int... ids) {
        List<String> texts = new ArrayList<>();
        RecyclerView recycler = list.findViewById(R.id.recyclerView);
        // Measuring and laying out at 480 by 800 makes the RecyclerView create its child rows;
        // rows that do not fit are not read.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 480, 800);
        // Texts come row by row, each row's ids in the order given; two rows read with (name,
        // distance) give name0, dist0, name1, dist1.
        for (int i = 0; i < recycler.getChildCount(); i++) {
            for (int id : ids) {
                texts.add(recycler.getChildAt(i).<TextView>findViewById(id).getText().toString());
            }
        }
        return texts;
    }

    private static View listRow(ListFragment list, int position) {
        // A new row view is built from the adapter on each call, since no view is passed in to
        // reuse.
        return list.getListAdapter().getView(position, null, list.getListView());
    }

    private static List<String> listRows(ListFragment list, int... ids) {
        List<String> texts = new ArrayList<>();
        // Counts every adapter row, unlike rows, which reads only the children laid out.
        for (int i = 0; i < list.getListAdapter().getCount(); i++) {
            for (int id : ids) {
                texts.add(listRow(list, i).<TextView>findViewById(id).getText().toString());
            }
        }
        return texts;
    }

    private static void confirm() {
        // Presses the positive button of the newest dialog; this fails if no dialog has been
        // shown.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static Fragment tabContent(HomeBaseActivity activity) {
        // The dashboard's current tab fragment lives in realtabcontent.
        return activity.getSupportFragmentManager().findFragmentById(R.id.realtabcontent);
    }

    private static void idle() {
        // Runs every task queued on the main looper up to now.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
