/*
 * Drives the app's details flows in Robolectric through its real screens, against a local HTTP
 * stub that each test starts on a free port and whose address reaches the app through the
 * homeowner.api.base system property. Setup builds a returning user's dashboard. Tests then go
 * through results() and openDetails() or openFavourites(), and assert on views, on intents the
 * screens started, and on rows read back through the app's content resolver. The stub and
 * dashboard fields are shared by the helpers and replaced by withdraw() and favouritesUpdate(), so
 * later helpers act on the newest ones. Nearly every UI step is followed by idle(), because the
 * app's loaders and callbacks hand their results back on the main looper.
 */
package com.cyterex.absa.homeowner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.cyterex.absa.homeowner.favourite.FavouriteUpdateService;
import com.cyterex.absa.homeowner.favourite.FavouritiesFragmentTab;
import com.cyterex.absa.homeowner.search.FloatingSearchDashboardFragment;
import com.cyterex.absa.homeowner.search.PropertyListFragment;
import com.cyterex.absa.homeowner.search.listing.PropertyListingActivity;
import com.cyterex.absa.homeowner.search.details.EstateAgentActivity;
import com.cyterex.absa.homeowner.search.details.MyRatingActivity;
import com.cyterex.absa.homeowner.search.details.PropertyDetailsActivity;
import com.cyterex.absa.homeowner.search.details.PropertyNotesActivity;
import com.cyterex.absa.homeowner.search.map.BasePropertyMapFragment;
import com.cyterex.absa.homeowner.search.map.EditUserPinActivity;
import com.cyterex.absa.homeowner.service.search.PropertySearchService;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import com.cyterex.absa.homeowner.calculator.repayment.RepaymentCalculatorActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.ContentHandler;
import java.net.URLConnection;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import stubserver.StubServer;

/**
 * The details jobs as a user reaches them: Home, a search for Sandton on the stand-in server, a
 * tap on a result row, and its details screen with photos, additional details, agent, notes,
 * rating, pins; favourites starred on the result rows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.cyterex.absa.homeowner.HomeDashboardActivity") // its clock is the test's: an hour can pass
public class DetailsJobsTest {

    static {
        // as on Android, URL.getContent() of an image gives its stream (the JVM would decode it)
        try {
            // The factory can be installed once per JVM; a second call throws Error, caught below.
            // Every content type gets the same handler, so any URL content arrives as the
            // connection's raw input stream.
            URLConnection.setContentHandlerFactory(type -> new ContentHandler() {
                @Override
                public Object getContent(URLConnection connection) throws IOException {
                    return connection.getInputStream();
                }
            });
        } catch (Error alreadySet) {
            // set by an earlier test class in this JVM
        }
    }

    /**
     * The tests check what the screens stored by querying this application's content resolver
     * directly.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Reassigned by withdraw(), so stopServer() always stops the stub that is currently running.
     */
    private StubServer stub;
    /**
     * Reassigned by favouritesUpdate(); openFavourites() and the tab switches always use the
     * latest dashboard.
     */
    private HomeDashboardActivity dashboard;

    @Before
    public void startServer() throws Exception {
        // Set before any screen is built, so every AsyncTask body runs on the thread that starts
        // it.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run); // the app's tasks finish before the next look
        // Port 0 lets the stub take any free port; the real one is read back from stub.port()
        // below.
        stub = StubServer.start(0);
        // Set before the dashboard exists, so the app's first requests already go to this stub.
        System.setProperty("homeowner.api.base", "http://127.0.0.1:" + stub.port());
        NewSearchClickListener.suburbList = null; // the chosen suburbs are app-wide
        // the search service the results and details screens bind to, as the system would hand it over
        PropertySearchService search = Robolectric.setupService(PropertySearchService.class);
        // A bindService call for this component then receives the binder from the service's own
        // onBind, with no real system service behind it.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PropertySearchService.class),
                search.onBind(new Intent()));
        // Must come after the base URL and the binding are in place, since the dashboard's start
        // may use both.
        dashboard = ReturningUser.dashboard(app);
        ReturningUser.grant(dashboard); // the user answers the start's permission prompt: no favourites yet, nothing to update
        idle();
    }

    @After
    public void stopServer() {
        // Cleared so that no later test class in the same JVM points at a stopped port.
        System.clearProperty("homeowner.api.base");
        stub.stop();
    }

    @Test
    public void details() throws Exception {
        Activity details = openDetails("110001");
        ScreenPrinter.show(details);
        // text() swaps no-break spaces for plain ones, so the formatted amount compares against an
        // ordinary string.
        assertEquals("R 1 850 000", text(details, R.id.detailsPriceView));
        assertEquals("Highveld Homes", text(details, R.id.agentNameText));
        assertEquals("2", text(details, R.id.bedroomCountText));
        // A fresh listing has no rating and no notes yet, hence 0.0 and a note count of 0.
        assertEquals("0.0", text(details, R.id.propertyRatingText));
        assertEquals("0", text(details, R.id.notesCountText));
        assertTrue(((ViewPager) details.findViewById(R.id.viewPager)).getAdapter().getCount() > 0);
        // The details content is the fragment in contentFragmentLayout; the small map lives in
        // that fragment's child fragment manager, not the activity's.
        Fragment detailsScreen = ((FragmentActivity) details).getSupportFragmentManager().findFragmentById(R.id.contentFragmentLayout);
        // map() waits for the asynchronous map callback and returns the GoogleMap it delivered.
        GoogleMap small = map((SupportMapFragment) detailsScreen.getChildFragmentManager().findFragmentById(R.id.mapFragmentOverlay));
        assertEquals(new LatLng(-26.1062, 28.0551), small.getMarkers().get(0).getPosition()); // the listing's position
        // the repayment row hands its listing flag on under a hidden key: My Finance opens with the
        // user's own figures (a purchase price of 200000), not the listing's price
        details.findViewById(R.id.rePaymentCalculatorLayout).performClick();
        // The calculator was started by the details screen, so its intent is taken from that
        // screen's shadow and then built with start().
        Activity finance = start(shadowOf(details).getNextStartedActivity());
        assertTrue(finance instanceof RepaymentCalculatorActivity);
        assertEquals("R 200 000", text(finance, R.id.purchasePriceValue));
    }

    @Test
    public void aListingStarredInTheResultsGetsItsPhotos() throws Exception {
        PropertyListingActivity listing = results();
        star(listing, "110001");
        favouritesUpdate(); // stores the images of the favourites
        ((ListView) openFavourites().getView()).getChildAt(0).performClick(); // its row in the favourites
        idle();
        // The favourites list lives in the dashboard, so the details intent is read from the
        // dashboard rather than from the results screen.
        Activity details = start(shadowOf(dashboard).getNextStartedActivity());
        ViewPager pager = details.findViewById(R.id.viewPager);
        int total = pager.getAdapter().getCount();
        assertEquals(4, total); // the photos that the server has for it
        View.OnTouchListener tap = shadowOf(pager).getOnTouchListener();
        // A down and an up at the same point, one millisecond apart, count as a tap for the
        // pager's touch listener, which opens the full-screen photos.
        tap.onTouch(pager, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        tap.onTouch(pager, MotionEvent.obtain(0, 1, MotionEvent.ACTION_UP, 10, 10, 0));
        Activity photos = start(shadowOf(details).getNextStartedActivity());
        ScreenPrinter.show(photos);
        // The photo screen's pager has no id to look up, so find() returns the first ViewPager in
        // its view tree.
        ViewPager gallery = (ViewPager) find(photos, ViewPager.class);
        assertEquals(total, gallery.getAdapter().getCount());
        // Item 1 is the second page, so with the 4 photos the header should read "2/4" followed by
        // the trimmed pages text.
        gallery.setCurrentItem(1);
        idle();
        assertTrue(ScreenPrinter.show(photos).contains("2/" + total + " " + photos.getString(R.string.text_header_pages).trim()));
        // the details screen fetched the photos from the server into the app's files
        try (Cursor saved = app.getContentResolver().query(PropertyImageContract.CONTENT_URI, null,
                "listing_id=? AND file_name NOTNULL", new String[] {"110001"}, null)) {
            assertEquals(total, saved.getCount());
        }
    }

    @Test
    public void aFavouritesUpdateAfterTheDetailsClosedCrashesNothing() throws Exception {
        PropertyListingActivity listing = results();
        star(listing, "110001", "110002");
        row(listing, "110002").performClick();
        // Built through a controller rather than start() so that the test can drive its lifecycle
        // all the way to destroy.
        ActivityController<?> details = Robolectric.buildActivity(PropertyDetailsActivity.class,
                shadowOf(listing).getNextStartedActivity()).setup();
        idle();
        details.get().onBackPressed();
        // The details screen is fully destroyed before the update runs, so the update's change
        // notice reaches screens that are gone; the test passes if nothing throws.
        details.pause().stop().destroy();
        listing.onBackPressed();
        withdraw("110002"); // the update then marks it expired and tells the screens that the favourites changed
        favouritesUpdate();
        openFavourites();
        dashboard.mTabHost.setCurrentTabByTag("Home");
        idle();
        dashboard.mTabHost.setCurrentTabByTag("Menu"); // the Menu tab shows its favourites again
        idle();
        ViewPager pages = dashboard.findViewById(R.id.view_pager);
        // The withdrawn listing is only marked expired, so both starred listings stay in the sale
        // tab and the count is 2.
        assertEquals(2, ((ListView) ((FragmentTabsAdapter) pages.getAdapter()).fragments.get(0).getView()).getAdapter().getCount());
    }

    @Test
    public void additionalDetails() throws Exception {
        Activity details = openDetails("110001");
        // The additional details open inside the same details activity, so the list is looked up
        // there.
        details.findViewById(R.id.additionalDetailsViewLayout).performClick();
        idle();
        List<String> shown = ScreenPrinter.show(details);
        ListView items = details.findViewById(R.id.property_details_item_list);
        assertTrue(shown.contains("Floor size"));
        assertTrue(shown.contains("95 m\u00b2"));
        assertTrue(shown.contains("Bedrooms"));
        assertTrue(items.getAdapter().getCount() > 3);
        // The details shown were also written to PropertyDetailsContract for this listing.
        try (Cursor stored = app.getContentResolver().query(PropertyDetailsContract.CONTENT_URI, null,
                "listing_id=?", new String[] {"110001"}, null)) {
            assertTrue(stored.getCount() > 0);
        }
    }

    @Test
    public void emailTheAgent() throws Exception {
        Activity details = openDetails("110001");
        details.findViewById(R.id.emailAgentButton).performClick();
        Activity agent = start(shadowOf(details).getNextStartedActivity());
        ((EditText) agent.findViewById(R.id.contactPageEmailField)).setText("ann@example.com");
        ((EditText) agent.findViewById(R.id.contactPagePhoneField)).setText("0821234567");
        ((EditText) agent.findViewById(R.id.contactPageMessageField)).setText("Is it still available?");
        agent.findViewById(R.id.sendButton).performClick(); // no name: refused
        // message() reads the dialog's standard message TextView, so the check is on the text the
        // user sees.
        assertEquals(agent.getString(R.string.valid_name_message), message(ShadowAlertDialog.getLatestAlertDialog()));
        // Clears the recorded dialogs so that a lookup after the next click cannot return the
        // refusal again.
        ShadowAlertDialog.reset();
        ((EditText) agent.findViewById(R.id.contactNameEditText)).setText("Ann Lee");
        agent.findViewById(R.id.sendButton).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(agent.getString(R.string.email_estate_agent_confirm_msg), message(confirm));
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The send is completed through ReturningUser.runRequests; the idle after it lets the
        // reply put up its dialog.
        ReturningUser.runRequests(app);
        idle();
        assertEquals(agent.getString(R.string.email_agent_will_touch), message(ShadowAlertDialog.getLatestAlertDialog()));
        // records() holds what the stub received; the viewing request's name must be among them.
        assertTrue(stub.records().toString().contains("ArrangedViewingV3"));
        ScreenPrinter.show(agent);
    }

    @Test
    public void theEmailFormKeepsWhatWasTypedWhenThePhoneTurns() throws Exception {
        Activity details = openDetails("110001");
        details.findViewById(R.id.emailAgentButton).performClick();
        ActivityController<?> form = Robolectric.buildActivity(EstateAgentActivity.class,
                shadowOf(details).getNextStartedActivity()).setup();
        idle();
        ((EditText) form.get().findViewById(R.id.contactPageMessageField)).setText("Is it still available?");
        // recreate() destroys the activity and builds a new one from its saved state, as a
        // rotation does; form.get() returns the new instance.
        form.recreate();
        idle();
        assertEquals("Is it still available?",
                ((EditText) form.get().findViewById(R.id.contactPageMessageField)).getText().toString());
    }

    @Test
    public void callAndSaveTheAgent() throws Exception {
        Activity details = openDetails("110001");
        // Granted before the click, so the call goes ahead with no permission prompt in between.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        details.findViewById(R.id.callAgentButton).performClick();
        // The call button first asks for confirmation; only the positive button starts the call.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent call = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:011 555 0101", call.getDataString());
        // Placing the call also reports a lead to the server.
        assertTrue(stub.records().toString().contains("LogLeadV3"));

        // Saving the agent hands the contact to the system as an insert intent carrying name and
        // phone extras.
        details.findViewById(R.id.saveAgentContactView).performClick();
        Intent contact = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSERT, contact.getAction());
        assertEquals("Highveld Homes", contact.getStringExtra("name"));
        assertEquals("011 555 0101", contact.getStringExtra("phone"));
    }

    @Test
    public void notes() throws Exception {
        Activity details = openDetails("110001");
        // Storage permissions are granted before the notes screen opens, since that screen may
        // handle attached pictures.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        details.findViewById(R.id.myReviewsLayout).performClick();
        Intent toNotes = shadowOf(details).getNextStartedActivity();
        // A controller is kept so the screen can later be recreated and paused.
        ActivityController<?> screen = Robolectric.buildActivity(PropertyNotesActivity.class, toNotes).setup();
        idle();
        Activity notes = screen.get();
        // The floating button opens the add-note form, where the text and the save button are.
        notes.findViewById(R.id.addNotesFabButton).performClick();
        idle();
        ((EditText) notes.findViewById(R.id.addNotesEditText)).setText("Ask about the levy");
        notes.findViewById(R.id.addNotesButton).performClick();
        idle();
        assertTrue(ScreenPrinter.show(notes).contains("Ask about the levy"));
        try (Cursor stored = app.getContentResolver().query(NoteContract.CONTENT_URI, null, "listing_id=?", new String[] {"110001"}, null)) {
            assertEquals(1, stored.getCount()); // stored on saving, not only on leaving the screen
            stored.moveToFirst();
            assertEquals("Ask about the levy", stored.getString(stored.getColumnIndex("comment")));
        }
        screen.recreate(); // turned: the screen is built again from its saved state
        idle();
        assertTrue(ScreenPrinter.show(screen.get()).contains("Ask about the levy"));
        // Pausing the notes screen and then delivering its result to the details screen's
        // onActivityResult, which should refresh the note count from 0 to 1.
        screen.pause(); // back to the details
        shadowOf(details).receiveResult(toNotes, Activity.RESULT_OK, new Intent());
        assertEquals("1", text(details, R.id.notesCountText));
    }

    @Test
    public void rateTheProperty() throws Exception {
        Activity details = openDetails("110001");
        details.findViewById(R.id.ratingViewLayout).performClick();
        Intent toRating = shadowOf(details).getNextStartedActivity();
        Activity rating = start(toRating);
        ScreenPrinter.show(rating); // lays the category rows out
        RecyclerView rows = rating.findViewById(R.id.rv_ratings_content);
        pick(rows.getChildAt(0), 4); // Location 4 stars
        pick(rows.getChildAt(1), 2); // Condition 2 stars; the others stay at 0
        // Categories left at 0 stay out of the average, so only Location and Condition count.
        assertEquals("3.0", text(rating, R.id.tv_ratings)); // (4 + 2) / 2
        rating.findViewById(R.id.doneButton).performClick();
        // Done finishes the screen and leaves its result intent on the shadow for the next line.
        assertTrue(rating.isFinishing());
        shadowOf(details).receiveResult(toRating, Activity.RESULT_OK, shadowOf(rating).getResultIntent());
        assertEquals("3.0", text(details, R.id.propertyRatingText));
    }

    @Test
    public void theRatingScreenKeepsItsListingWhenThePhoneTurns() throws Exception {
        Activity details = openDetails("110001");
        details.findViewById(R.id.ratingViewLayout).performClick();
        Intent toRating = shadowOf(details).getNextStartedActivity();
        ActivityController<?> screen = Robolectric.buildActivity(MyRatingActivity.class, toRating).setup();
        idle();
        // Rebuilt from its saved state, the rating screen must still know which listing it rates,
        // as the address check below shows.
        screen.recreate();
        idle();
        Activity rating = screen.get();
        assertEquals("14 Maude Street, Sandton", text(rating, R.id.propertyAddress));
        ScreenPrinter.show(rating);
        pick(((RecyclerView) rating.findViewById(R.id.rv_ratings_content)).getChildAt(0), 4); // Location 4 stars
        rating.findViewById(R.id.doneButton).performClick();
        shadowOf(details).receiveResult(toRating, Activity.RESULT_OK, shadowOf(rating).getResultIntent());
        // One category at 4 stars and the rest at 0 gives an average of 4.0.
        assertEquals("4.0", text(details, R.id.propertyRatingText));
    }

    @Test
    public void ratingCategoriesFromTheMenu() throws Exception {
        dashboard.mTabHost.setCurrentTabByTag("Menu");
        idle();
        dashboard.findViewById(R.id.ratingCategoriesView).performClick();
        idle();
        ListView categories = dashboard.findViewById(R.id.ratingsCategoryListView);
        assertEquals(5, categories.getAdapter().getCount()); // the shipped categories
        dashboard.findViewById(R.id.addCategoryButton).performClick();
        Dialog add = ShadowDialog.getLatestDialog();
        // The dialog stays open on an empty name, which the next line checks.
        add.findViewById(R.id.addCategoryTextView).performClick(); // an empty name is refused
        assertTrue(add.isShowing());
        ((EditText) add.findViewById(R.id.categoryName)).setText("Security");
        add.findViewById(R.id.addCategoryTextView).performClick();
        idle();
        // Added both to the list and to RatingCatContract, so 5 becomes 6 in each.
        assertEquals(6, categories.getAdapter().getCount());
        try (Cursor stored = app.getContentResolver().query(RatingCatContract.contentUri, null, null, null, null)) {
            assertEquals(6, stored.getCount());
        }
        ScreenPrinter.show(dashboard);
        // Edit mode reveals the reset button used next.
        shadowOf(dashboard).clickMenuItem(R.id.menuEdit);
        dashboard.findViewById(R.id.resetRatingsButton).performClick();
        // Resetting asks first; the positive button restores the shipped categories and drops the
        // added one.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(5, categories.getAdapter().getCount()); // back to the shipped categories
    }

    @Test
    public void aListingStarredInTheResultsIsAFavourite() throws Exception {
        PropertyListingActivity listing = results();
        star(listing, "110001");
        View star = row(listing, "110001").findViewById(R.id.listingFavouriteButton); // as the list draws it again
        assertEquals(R.drawable.favourites_button_background_selected, shadowOf(star.getBackground()).getCreatedFromResId());
        openFavourites();
        List<String> shown = ScreenPrinter.show(dashboard);
        assertTrue(shown.toString(), shown.contains("14 Maude Street, Sandton"));
        TabLayout tabs = dashboard.findViewById(R.id.tab_layout);
        ViewPager pages = dashboard.findViewById(R.id.view_pager);
        FragmentTabsAdapter tabPages = (FragmentTabsAdapter) pages.getAdapter();
        assertEquals(1, ((ListView) tabPages.fragments.get(0).getView()).getAdapter().getCount()); // Homes for sale
        tabs.getTabAt(1).select();
        idle();
        assertEquals(1, pages.getCurrentItem());
        assertEquals(0, ((ListView) tabPages.fragments.get(1).getView()).getAdapter().getCount()); // Homes to rent
    }

    @Test
    public void mapPins() throws Exception {
        // Location permission is granted before the details open, so the map screens start with
        // it.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Activity details = openDetails("110001");
        Fragment detailsScreen = ((FragmentActivity) details).getSupportFragmentManager().findFragmentById(R.id.contentFragmentLayout);
        // Tapping the small map at the listing's position swaps the content fragment for the full
        // map screen, found again in the same container below.
        map((SupportMapFragment) detailsScreen.getChildFragmentManager().findFragmentById(R.id.mapFragmentOverlay))
                .performMapClick(new LatLng(-26.1062, 28.0551));
        idle();
        BasePropertyMapFragment mapScreen = (BasePropertyMapFragment)
                ((FragmentActivity) details).getSupportFragmentManager().findFragmentById(R.id.contentFragmentLayout);
        // A long click drops a user pin, which is stored as one row of MapAnnotationContract.
        mapScreen.mapController.mapView.getMapAsync(map -> map.performMapLongClick(new LatLng(-26.1070, 28.0560)));
        idle();
        try (Cursor pins = app.getContentResolver().query(MapAnnotationContract.CONTENT_URI, null, null, null, null)) {
            assertEquals(1, pins.getCount());
        }
        // tap the dropped pin, then its balloon: the pin's edit screen
        mapScreen.mapController.mapView.getMapAsync(map -> {
            for (Marker marker : map.getMarkers()) {
                if (marker.isDraggable()) {
                    map.performMarkerClick(marker);
                }
            }
        });
        idle();
        // The pin's balloon overlay shows once the pin is tapped; clicking it opens the pin's edit
        // screen.
        assertEquals(View.VISIBLE, mapScreen.userPinOverlay.getVisibility());
        mapScreen.userPinOverlay.performClick();
        Intent toEdit = shadowOf(details).getNextStartedActivity();
        ActivityController<?> edit = Robolectric.buildActivity(EditUserPinActivity.class, toEdit).setup();
        idle();
        ((EditText) edit.get().findViewById(R.id.pin_details_title_edit)).setText(" Viewing ");
        ((EditText) edit.get().findViewById(R.id.pin_details_description_edit)).setText("Saturday 10:00");
        // Done saves the title and description to the pin's row.
        shadowOf(edit.get()).clickMenuItem(R.id.action_done);
        idle();
        Activity again = start(toEdit); // kept in mapAnnotation: the pin opens with its texts
        assertEquals("Viewing", ((EditText) again.findViewById(R.id.pin_details_title_edit)).getText().toString());
        assertEquals("Saturday 10:00", ((EditText) again.findViewById(R.id.pin_details_description_edit)).getText().toString());
        // Delete on the reopened edit screen removes the pin's row, leaving 0.
        shadowOf(again).clickMenuItem(R.id.menuDelete);
        try (Cursor pins = app.getContentResolver().query(MapAnnotationContract.CONTENT_URI, null, null, null, null)) {
            assertEquals(0, pins.getCount());
        }
    }

    private static GoogleMap map(SupportMapFragment fragment) throws Exception {
        // A one-element array, because the lambda cannot assign a local variable; it stays null if
        // the callback never runs.
        GoogleMap[] map = new GoogleMap[1];
        fragment.getMapAsync(m -> map[0] = m);
        idle();
        return map[0];
    }

    @Test
    public void deletingACategoryRecomputesTheRatings() throws Exception {
        Activity details = openDetails("110001");
        details.findViewById(R.id.ratingViewLayout).performClick();
        Activity rating = start(shadowOf(details).getNextStartedActivity());
        ScreenPrinter.show(rating);
        RecyclerView rows = rating.findViewById(R.id.rv_ratings_content);
        pick(rows.getChildAt(0), 4); // Location
        pick(rows.getChildAt(1), 2); // Condition
        // Done stores the average of the two picks, (4 + 2) / 2 = 3.0, on the listing.
        rating.findViewById(R.id.doneButton).performClick();

        dashboard.mTabHost.setCurrentTabByTag("Menu");
        idle();
        dashboard.findViewById(R.id.ratingCategoriesView).performClick();
        idle();
        shadowOf(dashboard).clickMenuItem(R.id.menuEdit);
        ListView categories = dashboard.findViewById(R.id.ratingsCategoryListView);
        // The check boxes of the edit mode exist only once the rows are laid out, so the list is
        // shown first.
        ScreenPrinter.show(dashboard); // lays the rows out with their check boxes
        ((CheckBox) categories.getChildAt(0).findViewById(R.id.ratings_check)).setChecked(true); // Location
        // Delete acts on the checked rows after a confirmation, so removing Location leaves 4
        // categories.
        shadowOf(dashboard).clickMenuItem(R.id.menuDelete);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(4, categories.getAdapter().getCount());
        try (Cursor listing = app.getContentResolver().query(PropertyListingContract.CONTENT_URI, new String[] {"rating"},
                "listing_id=?", new String[] {"110001"}, null)) {
            listing.moveToFirst();
            // The rating is worked out again from what is left: Condition at 2 over one category
            // gives 2.0.
            assertEquals(2.0, listing.getDouble(0), 1e-9); // only Condition is left
        }
    }

    /** A user choice of the stars on one category row. */
    private static void pick(View row, int stars) throws Exception {
        // The spinner's position is the star count, so position 4 means 4 stars.
        Spinner spinner = row.findViewById(R.id.rating_item_spinner);
        spinner.setSelection(stars);
        // The listener is also called directly, with position and id both set to the star count,
        // so the screen's handling runs right away.
        spinner.getOnItemSelectedListener().onItemSelected(spinner, null, stars, stars);
        idle();
    }

    /**
     * Reads the text shown in the dialog's standard android.R.id.message view.
     */
    private static String message(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void favouritesSortedByPriceShowRandsAndTheRepayment() throws Exception {
        // Starred in the order 110002 then 110001, so the ascending sort below has to change the
        // order.
        star(results(), "110002", "110001");
        FavouritiesFragmentTab sale = openFavourites();
        // No-break spaces become plain spaces so that the contains and regex checks can use
        // ordinary spaces.
        String shown = ScreenPrinter.show(dashboard).toString().replace('\u00a0', ' ');
        assertTrue(shown, shown.contains("R 6 950 000, ")); // a sale row: its price and monthly repayment
        // Each sale row shows the price, then a monthly repayment made of "R", digits and spaces,
        // and "pm", separated by commas.
        assertTrue(shown, shown.matches(".*, R [0-9 ]+ +pm, .*"));
        // The sort button opens the sort options; low to high is chosen, and apply applies it.
        dashboard.findViewById(R.id.fabSortIcon).performClick();
        idle();
        dashboard.findViewById(R.id.sortByLowToHighButton).performClick();
        dashboard.findViewById(R.id.applyFilterButton).performClick();
        idle();
        // Items are AesDecryptor objects carrying listingId; the cheaper listing must now come
        // first.
        assertEquals("110001", ((AesDecryptor) sale.adapter.getItem(0)).listingId); // R 1 850 000 first
        ABSAApplication application = (ABSAApplication) app;
        // The chosen type and order are kept on the application object, which is why reopening the
        // options shows the same choice.
        assertEquals(FavouritiesFragmentTab.FavouriteSortType.PRICE, application.getFavoriateSortType());
        assertEquals(FavouritiesFragmentTab.FavouriteSortOrder.ASCENDING, application.getFavoriateSortOrder());
        dashboard.findViewById(R.id.fabSortIcon).performClick(); // the choice is kept
        idle();
        assertTrue(((RadioButton) dashboard.findViewById(R.id.sortByLowToHighButton)).isChecked());
    }

    @Test
    public void aFavouriteGoneFromTheServerIsMarkedExpired() throws Exception {
        star(results(), "110001", "110002");
        withdraw("110002");
        favouritesUpdate();
        // property_expired is 1 for the withdrawn listing and stays 0 for the one the server still
        // has.
        assertEquals(1, expired("110002"));
        assertEquals(0, expired("110001"));
        FavouritiesFragmentTab sale = openFavourites();
        ScreenPrinter.show(dashboard);
        ListView rows = (ListView) sale.getView();
        // Walks only the rows that are laid out; the expired icon must be visible for expired
        // items and invisible otherwise, with the listing id as the failure message.
        for (int i = 0; i < rows.getChildCount(); i++) {
            AesDecryptor item = (AesDecryptor) rows.getAdapter().getItem(i);
            assertEquals(item.listingId, item.expired ? View.VISIBLE : View.INVISIBLE,
                    rows.getChildAt(i).findViewById(R.id.exp_property_image).getVisibility());
        }
    }

    /**
     * Reads the property_expired column of the listing's row; it expects that row to exist, since
     * moveToFirst is not checked.
     */
    private int expired(String listingId) {
        try (Cursor listing = app.getContentResolver().query(PropertyListingContract.CONTENT_URI, new String[] {"property_expired"},
                "listing_id=?", new String[] {listingId}, null)) {
            listing.moveToFirst();
            return listing.getInt(0);
        }
    }

    /** The stars of the listings' rows in the results. */
    private static void star(PropertyListingActivity listing, String... listingIds) throws Exception {
        // idle() after each star lets that favourite be stored before the next click.
        for (String listingId : listingIds) {
            row(listing, listingId).findViewById(R.id.listingFavouriteButton).performClick();
            idle();
        }
    }

    /**
     * The app started again over an hour later: the permission grant that its dashboard asks for at every start runs the
     * favourites update (at most hourly, and only with favourites), which stores their images; the system runs it.
     */
    private void favouritesUpdate() throws Exception {
        // 61 minutes moves the clock past the hourly limit, so the update is allowed to run again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(61));
        // A new dashboard replaces the field, so later helpers act on this one.
        dashboard = ReturningUser.dashboard(app);
        ReturningUser.grant(dashboard);
        // The start may launch other services first; they are skipped until the
        // FavouriteUpdateService intent comes up.
        Intent update = shadowOf(app).getNextStartedService();
        while (!update.getComponent().getClassName().equals(FavouriteUpdateService.class.getName())) {
            update = shadowOf(app).getNextStartedService();
        }
        // onHandleIntent is called directly on the test thread, so the whole update has finished
        // before idle() and the next assertions.
        Robolectric.buildIntentService(FavouriteUpdateService.class, update).create().get().onHandleIntent(update);
        idle();
    }

    /** The stand-in server again, on its data without the listing: withdrawn since it was starred. */
    private void withdraw(String listingId) throws Exception {
        // Each file under stubs.dir/server/data is copied into a fresh temp directory without the
        // lines that start the listing's record.
        File data = Files.createTempDirectory("data").toFile();
        File shipped = new File(System.getProperty("stubs.dir"), "server/data");
        for (String name : shipped.list()) {
            List<String> lines = Files.readAllLines(new File(shipped, name).toPath());
            lines.removeIf(line -> line.contains("{\"id\": \"" + listingId + "\""));
            Files.write(new File(data, name).toPath(), lines);
        }
        // The old stub stops before the new one starts on the reduced data, named by the
        // stubserver.data property.
        stub.stop();
        System.setProperty("stubserver.data", data.getPath());
        stub = StubServer.start(0);
        // The property is cleared right after the start, so a later StubServer.start, such as the
        // next test's, finds no reduced data set.
        System.clearProperty("stubserver.data");
        // The new stub may take a different port, so the base URL is set again.
        System.setProperty("homeowner.api.base", "http://127.0.0.1:" + stub.port());
    }

    /** Menu, then Favourites: the sale tab. */
    private FavouritiesFragmentTab openFavourites() throws Exception {
        dashboard.mTabHost.setCurrentTabByTag("Menu");
        idle();
        dashboard.findViewById(R.id.favouritesView).performClick();
        idle();
        ViewPager pages = dashboard.findViewById(R.id.view_pager);
        // Page 0 of the favourites pager is the sale tab.
        return (FavouritiesFragmentTab) ((FragmentTabsAdapter) pages.getAdapter()).fragments.get(0);
    }

    @Test
    public void aPhotoNoteOpensWithItsImageAndIsDeletedThere() throws Exception {
        Activity notes = openNotes();
        notes.findViewById(R.id.addNotesFabButton).performClick();
        idle();
        // The attachment row opens a choice dialog, which pickFromGallery answers.
        notes.findViewById(R.id.pictureAttachmentLayout).performClick();
        pickFromGallery(notes, photo("kitchen.png"));
        ((EditText) notes.findViewById(R.id.addNotesEditText)).setText("Kitchen");
        notes.findViewById(R.id.addNotesButton).performClick();
        idle();
        ScreenPrinter.show(notes);
        ListView list = notes.findViewById(R.id.notesListView);
        // Tapping the note's image opens that note on its own screen, started from the notes
        // screen.
        list.getChildAt(0).findViewById(R.id.notesImageView).performClick();
        Activity one = start(shadowOf(notes).getNextStartedActivity());
        List<String> shown = ScreenPrinter.show(one);
        assertTrue(shown.contains("Kitchen"));
        assertNotNull(((ImageView) one.findViewById(R.id.note_image)).getDrawable());
        shadowOf(one).clickMenuItem(R.id.menuDelete); // the photo screen's own Delete
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // storedNote() returns null once no row is left for the listing.
        assertNull(storedNote("comment"));
    }

    @Test
    public void checkedNotesAreDeleted() throws Exception {
        Activity notes = openNotes();
        notes.findViewById(R.id.addNotesFabButton).performClick();
        idle();
        ((EditText) notes.findViewById(R.id.addNotesEditText)).setText("Ask about the levy");
        notes.findViewById(R.id.addNotesButton).performClick();
        idle();
        // Edit mode adds a delete check box to each row.
        shadowOf(notes).clickMenuItem(R.id.menuEdit);
        ListView list = notes.findViewById(R.id.notesListView);
        ScreenPrinter.show(notes); // lays the rows out with their check boxes
        ((CheckBox) list.getChildAt(0).findViewById(R.id.delete_checkbox)).setChecked(true);
        shadowOf(notes).clickMenuItem(R.id.menuDelete);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Deleting the only checked note leaves the list empty and the table without a row for the
        // listing.
        assertEquals(0, list.getAdapter().getCount());
        assertNull(storedNote("comment"));
    }

    private String storedNote(String column) {
        try (Cursor stored = app.getContentResolver().query(NoteContract.CONTENT_URI, null, "listing_id=?", new String[] {"110001"}, null)) {
            // Returns the column of the first row for 110001, or null when there is none.
            return stored.moveToFirst() ? stored.getString(stored.getColumnIndex(column)) : null;
        }
    }

    private Activity openNotes() throws Exception {
        Activity details = openDetails("110001");
        // Storage permissions are granted before the notes open, so attachments can be picked
        // without a prompt.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        details.findViewById(R.id.myReviewsLayout).performClick();
        return start(shadowOf(details).getNextStartedActivity());
    }

    /** The photo choice: "gallery", then the picked image handed back to the screen. */
    private static void pickFromGallery(Activity screen, Uri image) throws Exception {
        AlertDialog choice = ShadowAlertDialog.getLatestAlertDialog();
        // Item 1, the second choice, is the gallery, which must start an ACTION_PICK intent.
        shadowOf(choice).clickOnItem(1);
        Intent pick = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The picked image comes back as the result's data URI, as a gallery would return it.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(image));
        idle();
    }

    /** A picture as the gallery hands it over (its path names no app package, which would be unwrapped). */
    private static Uri photo(String name) throws Exception {
        // A real 40 by 30 PNG is written to a temp file that is removed when the JVM exits; the
        // result is a file: URI.
        File file = File.createTempFile(name, ".png");
        file.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /** Home, the search box, Sandton picked from the suggestions, Search: the results list. */
    private PropertyListingActivity results() throws Exception {
        // The search box steps are shared with SearchJobsTest.
        FloatingSearchDashboardFragment search = SearchJobsTest.floatingSearch(dashboard);
        SearchJobsTest.pickFirstSuggestion(search, "Sandton");
        // Sale is chosen, so the results hold listings for sale.
        search.saleRadioButton.setChecked(true);
        search.searchButton.performClick();
        PropertyListingActivity listing = (PropertyListingActivity) start(shadowOf(dashboard).getNextStartedActivity());
        PropertyListFragment list = (PropertyListFragment) listing.getSupportFragmentManager().findFragmentByTag("list");
        // Waits for the list to fill, at most 20 rounds of idle(): 20 × 320 ms, so about 6.4
        // seconds of sleeping in all.
        for (int i = 0; i < 20 && (list.adapter == null || list.adapter.getCount() == 0); i++) {
            idle();
        }
        return listing;
    }

    /** The listing's row in the results list. */
    private static View row(PropertyListingActivity listing, String listingId) {
        PropertyListFragment list = (PropertyListFragment) listing.getSupportFragmentManager().findFragmentByTag("list");
        // Rows are matched on the item's tagValue, which holds the listing id.
        for (int i = 0; i < list.adapter.getCount(); i++) {
            if (listingId.equals(((AppConfig) list.adapter.items.get(i)).tagValue)) {
                // getView with no convertView builds a fresh row from the adapter's current data,
                // as the list would draw it.
                return list.adapter.getView(i, null, list.getListView());
            }
        }
        // Fails the test at once when the listing is missing from the results.
        throw new AssertionError(listingId + " is not in the results");
    }

    /** A tap on the listing's row in the results: its details. */
    private Activity openDetails(String listingId) throws Exception {
        PropertyListingActivity listing = results();
        row(listing, listingId).performClick();
        // The row click starts the details from the results screen, whose intent start() builds.
        return start(shadowOf(listing).getNextStartedActivity());
    }

    private static Activity start(Intent intent) throws Exception {
        // asSubclass throws ClassCastException if the intent names a class that is not an
        // Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create, start and resume; the idle after it lets the screen's loaders
        // finish.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    private static String text(Activity activity, int id) {
        // No-break spaces in formatted amounts become plain spaces, so "R 1 850 000" compares as
        // typed.
        return ((TextView) activity.findViewById(id)).getText().toString().replace('\u00a0', ' ');
    }

    private static View find(Activity activity, Class<?> type) {
        return find(activity.getWindow().getDecorView(), type);
    }

    private static View find(View view, Class<?> type) {
        // Depth-first and in child order: the view itself is checked before its children, and the
        // first match wins.
        if (type.isInstance(view)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        // Null when nothing in the tree is of the type.
        return null;
    }

    /** Runs the main looper, with time for the loaders' background threads to hand back. */
    private static void idle() throws InterruptedException {
        // Eight rounds of running the main looper then sleeping 40 ms, about 320 ms per call, so
        // work that background threads post later is still run.
        for (int i = 0; i < 8; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(40);
        }
    }
}

