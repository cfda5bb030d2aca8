package com.cyterex.absa.homeowner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Looper;

import com.cyterex.absa.homeowner.favourite.FavouriteUpdateService;
import com.cyterex.absa.homeowner.favourite.FavouritiesFragmentTab;
import com.cyterex.absa.homeowner.search.details.PropertyDetailsActivity;
import com.cyterex.absa.homeowner.service.search.PropertySearchService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;

import java.time.Duration;
import java.util.List;

import stubserver.StubServer;

/**
 * The favourites and notes jobs as a user reaches them: a page of Sandton listings from the
 * stand-in server, stored by the app's own search code, then the details, favourites and notes screens.
 */
@RunWith(RobolectricTestRunner.class)
public class FavouritesNotesJobsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private StubServer stub;
    private HomeDashboardActivity dashboard;

    @Before
    public void startWithListings() throws Exception {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        stub = StubServer.start(0);
        System.setProperty("homeowner.api.base", "http://127.0.0.1:" + stub.port());
        ApiUrlBuilder query = new ApiUrlBuilder(5, true, app);
        query.add("area", "Sandton");
        ListingSearchResult result = new ListingSearchResult(WebServiceClient.request(app, "", query.build(), false));
        SuburbFilter2.saveListings(28106, app, app.getContentResolver(), "Sandton", result.listings, new Bundle(), 1);
        PropertySearchService search = Robolectric.setupService(PropertySearchService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PropertySearchService.class),
                search.onBind(new Intent()));
        app.getSharedPreferences(SplashScreenActivity.SAVE_TERMS_CONDITION_PREF, Context.MODE_PRIVATE).edit()
                .putBoolean(SplashScreenActivity.SAVE_TERMS_CONDITION_STATE, true).commit();
        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashScreenActivity.DURATION));
        dashboard = Robolectric.buildActivity(HomeDashboardActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        idle();
        while (shadowOf(dashboard).getNextStartedActivity() != null) {
            // the permission request of onCreate
        }
    }

    @After
    public void stopServer() {
        System.clearProperty("homeowner.api.base");
        stub.stop();
    }

    @Test
    public void favouritesSortedByPriceShowRandsAndTheRepayment() throws Exception {
        favourite("110002");
        favourite("110001");
        FavouritiesFragmentTab sale = openFavourites();
        String shown = ScreenPrinter.show(dashboard).toString().replace('\u00a0', ' ');
        assertTrue(shown, shown.contains("R 6 950 000, ")); // a sale row: its price and monthly repayment
        assertTrue(shown, shown.matches(".*, R [0-9 ]+ +pm, .*"));
        dashboard.findViewById(R.id.fabSortIcon).performClick();
        idle();
        dashboard.findViewById(R.id.sortByLowToHighButton).performClick();
        dashboard.findViewById(R.id.applyFilterButton).performClick();
        idle();
        assertEquals("110001", ((AesDecryptor) sale.adapter.getItem(0)).listingId); // R 1 850 000 first
        ABSAApplication application = (ABSAApplication) app;
        assertEquals(FavouritiesFragmentTab.FavouriteSortType.PRICE, application.getFavoriateSortType());
        assertEquals(FavouritiesFragmentTab.FavouriteSortOrder.ASCENDING, application.getFavoriateSortOrder());
        dashboard.findViewById(R.id.fabSortIcon).performClick(); // the choice is kept
        idle();
        assertTrue(((RadioButton) dashboard.findViewById(R.id.sortByLowToHighButton)).isChecked());
    }

    @Test
    public void aFavouriteGoneFromTheServerIsMarkedExpired() throws Exception {
        ContentValues gone = new ContentValues();
        gone.put("listing_id", "119999"); // a listing the server no longer has
        app.getContentResolver().update(PropertyListingContract.CONTENT_URI, gone, "listing_id=?", new String[] {"110002"});
        favourite("119999");
        favourite("110001");
        // the phone-state grant on the dashboard starts the favourites' update
        dashboard.onRequestPermissionsResult(5, new String[] {Manifest.permission.READ_PHONE_STATE},
                new int[] {PackageManager.PERMISSION_GRANTED});
        Intent update = shadowOf(app).getNextStartedService();
        while (!update.getComponent().getClassName().equals(FavouriteUpdateService.class.getName())) {
            update = shadowOf(app).getNextStartedService();
        }
        Robolectric.buildIntentService(FavouriteUpdateService.class, update).create().get().onHandleIntent(update);
        assertEquals(1, expired("119999"));
        assertEquals(0, expired("110001"));
        FavouritiesFragmentTab sale = openFavourites();
        ScreenPrinter.show(dashboard);
        ListView rows = (ListView) sale.getView();
        for (int i = 0; i < rows.getChildCount(); i++) {
            AesDecryptor item = (AesDecryptor) rows.getAdapter().getItem(i);
            assertEquals(item.listingId, item.expired ? View.VISIBLE : View.INVISIBLE,
                    rows.getChildAt(i).findViewById(R.id.exp_property_image).getVisibility());
        }
    }

    private int expired(String listingId) {
        try (Cursor listing = app.getContentResolver().query(PropertyListingContract.CONTENT_URI, new String[] {"property_expired"},
                "listing_id=?", new String[] {listingId}, null)) {
            listing.moveToFirst();
            return listing.getInt(0);
        }
    }

    /** The star of the listing's row in the results (its row id, as the map pager reads it). */
    private void favourite(String listingId) {
        try (Cursor listing = app.getContentResolver().query(PropertyListingContract.CONTENT_URI, new String[] {"_id"},
                "listing_id=?", new String[] {listingId}, null)) {
            listing.moveToFirst();
            HomeOwnerTrustManager.addFavourite(98367, dashboard, listing.getInt(0));
        }
    }

    /** Menu, then Favourites: the sale tab. */
    private FavouritiesFragmentTab openFavourites() throws Exception {
        dashboard.mTabHost.setCurrentTabByTag("Menu");
        idle();
        dashboard.findViewById(R.id.favouritesView).performClick();
        idle();
        ViewPager pages = dashboard.findViewById(R.id.view_pager);
        return (FavouritiesFragmentTab) ((FragmentTabsAdapter) pages.getAdapter()).fragments.get(0);
    }

    @Test
    public void aPhotoNoteOpensWithItsImage() throws Exception {
        Activity notes = openNotes();
        notes.findViewById(R.id.addNotesFabButton).performClick();
        idle();
        notes.findViewById(R.id.pictureAttachmentLayout).performClick();
        pickFromGallery(notes, photo("kitchen.png"));
        ((EditText) notes.findViewById(R.id.addNotesEditText)).setText("Kitchen");
        notes.findViewById(R.id.addNotesButton).performClick();
        idle();
        ScreenPrinter.show(notes);
        ListView list = notes.findViewById(R.id.notesListView);
        list.getChildAt(0).findViewById(R.id.notesImageView).performClick();
        Activity one = start(shadowOf(notes).getNextStartedActivity());
        List<String> shown = ScreenPrinter.show(one);
        assertTrue(shown.contains("Kitchen"));
        assertNotNull(((ImageView) one.findViewById(R.id.note_image)).getDrawable());
    }

    @Test
    public void checkedNotesAreDeleted() throws Exception {
        Activity notes = openNotes();
        notes.findViewById(R.id.addNotesFabButton).performClick();
        idle();
        ((EditText) notes.findViewById(R.id.addNotesEditText)).setText("Ask about the levy");
        notes.findViewById(R.id.addNotesButton).performClick();
        idle();
        shadowOf(notes).clickMenuItem(R.id.menuEdit);
        ListView list = notes.findViewById(R.id.notesListView);
        ScreenPrinter.show(notes); // lays the rows out with their check boxes
        ((CheckBox) list.getChildAt(0).findViewById(R.id.delete_checkbox)).setChecked(true);
        shadowOf(notes).clickMenuItem(R.id.menuDelete);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(0, list.getAdapter().getCount());
        assertNull(storedNote("comment"));
    }

    private String storedNote(String column) {
        try (Cursor stored = app.getContentResolver().query(NoteContract.CONTENT_URI, null, "listing_id=?", new String[] {"110001"}, null)) {
            return stored.moveToFirst() ? stored.getString(stored.getColumnIndex(column)) : null;
        }
    }

    private Activity openNotes() throws Exception {
        Activity details = openDetails("110001");
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        details.findViewById(R.id.myReviewsLayout).performClick();
        return start(shadowOf(details).getNextStartedActivity());
    }

    /** The photo choice: "gallery", then the picked image handed back to the screen. */
    private static void pickFromGallery(Activity screen, Uri image) throws Exception {
        AlertDialog choice = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(choice).clickOnItem(1);
        Intent pick = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(image));
        idle();
    }

    /** A picture as the gallery hands it over (its path names no app package, which would be unwrapped). */
    private static Uri photo(String name) throws Exception {
        File file = File.createTempFile(name, ".png");
        file.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    private Activity openDetails(String listingId) throws Exception {
        Bundle data = new Bundle();
        data.putString(PropertyDetailsActivity.PROPERTY_ID, listingId);
        dashboard.onActivityResult(0, 1003, new Intent().putExtra("DETAIL_DATA", data));
        return start(shadowOf(dashboard).getNextStartedActivity());
    }

    private static Activity start(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** Runs the main looper, with time for the loaders' background threads to hand back. */
    private static void idle() throws InterruptedException {
        for (int i = 0; i < 8; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(40);
        }
    }
}
