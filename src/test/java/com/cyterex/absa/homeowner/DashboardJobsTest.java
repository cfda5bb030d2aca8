/*
 * Checks the dashboard's tabs and the screens that its Help and Menu rows open; most tests start
 * from a dashboard that ReturningUser opens, and one builds the feature overview directly. After
 * each tap the main looper is idled, and then either the next started activity or the fragment in
 * the realtabcontent container is checked. Robolectric only records started activities, so screens
 * such as HomeSettingsActivity are built by hand from the recorded intent. Two nested content
 * providers answer the contact queries with fixed rows. Some tests print screens through
 * ScreenPrinter.
 */
package com.cyterex.absa.homeowner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.provider.ContactsContract;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cyterex.absa.homeowner.advisors.AdvisorListingActivity;
import com.cyterex.absa.homeowner.home_loan_advisor.SearchHomeLoanAdvisorActivity;
import com.cyterex.absa.homeowner.contacts.AppContacts;
import com.cyterex.absa.homeowner.contacts.ContactListFragment;
import com.cyterex.absa.homeowner.contacts.HomeOwnerContactFragment;
import com.cyterex.absa.homeowner.dashboard.CalculatorIntroductionFragment;
import com.cyterex.absa.homeowner.dashboard.DashboardFragmentNewDesign;
import com.cyterex.absa.homeowner.demo.FeatureOverViewActivity;
import com.cyterex.absa.homeowner.faq.AbsaHomeownerFaqFragment;
import com.cyterex.absa.homeowner.favourite.FavouritePropertyListFragment;
import com.cyterex.absa.homeowner.service.WebService;
import com.cyterex.absa.homeowner.help.AbasaHomeownerHelpFragment;
import com.cyterex.absa.homeowner.menu.MenuFragment;
import com.cyterex.absa.homeowner.settings.GuidingHomeVideos;
import com.cyterex.absa.homeowner.settings.HomeSettingsActivity;
import com.cyterex.absa.homeowner.settings.MyContactDetailsFragment;
import com.cyterex.absa.homeowner.settings.MyContactsFragment;
import com.cyterex.absa.homeowner.settings.SettingsRatingsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

/**
 * The jobs of the dashboard as a user reaches them after the terms were accepted: the tabs, Help, FAQ,
 * the feature overview, the Menu rows, the profile, the contacts and the video tour.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DashboardJobsTest {

    /**
     * The shared application, used for preferences, permissions, resources and the content
     * resolver.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void tabsSwitchFragmentsAndThePermissionGrantFetchesTheParameters() throws Exception {
        HomeDashboardActivity dashboard = ReturningUser.dashboard(app);
        // Robolectric's TabHost does not select the first tab when it is added, as Android does
        assertTrue(tab(dashboard, "Home") instanceof DashboardFragmentNewDesign);
        assertTrue(tab(dashboard, "Calculator") instanceof CalculatorIntroductionFragment);
        assertTrue(tab(dashboard, "Help") instanceof AbasaHomeownerHelpFragment);
        assertTrue(tab(dashboard, "Menu") instanceof MenuFragment);
        // The grant runs the favourite check, which stamps last_check_hour in its preferences, and
        // starts the WebService request for the app parameters.
        ReturningUser.grant(dashboard);
        // the favourite check ran (it starts FavouriteUpdateService only when favourites exist), and the upgrade check fetched the app parameters
        assertTrue(app.getSharedPreferences("com.cyterex.absa.homeowner.FAVOURITE_UPDATE_PREFRENCE", 0).getLong("last_check_hour", 0) > 0);
        // Robolectric only records the started service, so no request is sent in this test.
        assertEquals(WebService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void helpCallsSupportAfterConfirmAndOpensItsRows() throws Exception {
        // CALL_PHONE is granted before the dashboard opens, so that the confirmed call starts
        // ACTION_CALL.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        HomeDashboardActivity dashboard = ReturningUser.dashboard(app);
        Fragment help = tab(dashboard, "Help");
        help.getView().findViewById(R.id.call_absa_view).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent call = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The two arrays are matched by index. Each Help row starts HomeSettingsActivity with its
        // page constant under PAGE_KEY, and -1 would mean that the extra is missing.
        int[] rows = {R.id.feature_overview_layout, R.id.faq_layout, R.id.terms_condition_layout, R.id.video_tour_layout};
        int[] pages = {HomeSettingsActivity.SETTINGS_FEATURE_OVERVIEW, HomeSettingsActivity.SETTINGS_FAQ,
                HomeSettingsActivity.SETTINGS_TERMS_AND_CONDITIONS, HomeSettingsActivity.SETTINGS_APP_VIDEO_TOUR};
        for (int i = 0; i < rows.length; i++) {
            help.getView().findViewById(rows[i]).performClick();
            assertEquals(pages[i], shadowOf(dashboard).getNextStartedActivity().getIntExtra(SortOptionListener.PAGE_KEY, -1));
        }
        // The advisor row starts its search screen directly, not a settings page.
        help.getView().findViewById(R.id.home_loan_advisor_layout).performClick();
        assertEquals(SearchHomeLoanAdvisorActivity.class.getName(), startedBy(dashboard));
    }

    @Test
    public void faqListsTheQuestionsOfItsArrays() throws Exception {
        HomeSettingsActivity settings = fromHelp(R.id.faq_layout);
        assertTrue(visible(settings) instanceof AbsaHomeownerFaqFragment);
        RecyclerView list = settings.findViewById(R.id.faq_recycler_view);
        // The adapter must hold one item for each question in the string array.
        assertEquals(app.getResources().getStringArray(R.array.faq_questions_arary).length,
                list.getAdapter().getItemCount());
        ScreenPrinter.show(settings);
    }

    @Test
    public void featureOverviewSkipOrNextReachesTheDashboard() throws Exception {
        // Skip starts the dashboard at once. Through Next, the first two taps start nothing and
        // the third starts the dashboard; each getNextStartedActivity call takes one recorded
        // start off the queue.
        Activity overview = Robolectric.buildActivity(FeatureOverViewActivity.class).setup().get();
        overview.findViewById(R.id.skipButton).performClick();
        assertEquals(HomeDashboardActivity.class.getName(), startedBy(overview));
        for (int page = 0; page < 3; page++) {
            assertEquals(null, shadowOf(overview).getNextStartedActivity());
            overview.findViewById(R.id.nextButton).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(HomeDashboardActivity.class.getName(), startedBy(overview));
        // Opened from Help, the same overview keeps its Skip button hidden.
        HomeSettingsActivity settings = fromHelp(R.id.feature_overview_layout);
        assertTrue(settings.findViewById(R.id.skipButton).getVisibility() != View.VISIBLE);
    }

    @Test
    public void menuRowsStartTheirScreensAndTheBankingAppStore() throws Exception {
        HomeDashboardActivity dashboard = ReturningUser.dashboard(app);
        Fragment menu = tab(dashboard, "Menu");
        assertTrue(ScreenPrinter.show(dashboard).containsAll(Arrays.asList("My contacts", "Advisors")));
        // The banking app row asks for confirmation first. Accepting starts a VIEW intent whose
        // URI contains details?id=.
        menu.getView().findViewById(R.id.absaMobileBankingAppView).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getData().toString().contains("details?id="));
        menu.getView().findViewById(R.id.advisorsView).performClick();
        Intent advisors = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(AdvisorListingActivity.class.getName(), advisors.getComponent().getClassName());
        // Builds the advisor listing from that intent, so that its setup runs and its texts are
        // printed.
        ScreenPrinter.show(Robolectric.buildActivity(AdvisorListingActivity.class, advisors).setup().get());
        // Profile, favourites and ratings replace the tab content inside the dashboard, with no
        // new activity. Back pops each one before the next row is tapped on the Menu view.
        int[] rows = {R.id.profileView, R.id.favouritesView, R.id.ratingCategoriesView};
        Class<?>[] screens = {MyContactDetailsFragment.class, FavouritePropertyListFragment.class, SettingsRatingsFragment.class};
        for (int i = 0; i < rows.length; i++) {
            menu.getView().findViewById(rows[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(screens[i], visible(dashboard).getClass());
            dashboard.onBackPressed();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void profileSavesAndReadsBackRefusingAMalformedEmail() throws Exception {
        HomeDashboardActivity dashboard = ReturningUser.dashboard(app);
        MyContactDetailsFragment profile = profile(dashboard);
        profile.titleSpinner.setSelection(1);
        profile.firstNameEditText.setText("Thandi");
        profile.surnameEditText.setText("Nkosi");
        profile.phoneNumberEditText.setText("0821234567");
        // An address with nothing after the @ must leave an error on the email field when Save is
        // pressed.
        profile.emailEditText.setText("thandi@");
        profile.saveButton.performClick();
        assertNotNull(profile.emailEditText.getError());
        // New text clears the error, which the next assertion checks.
        profile.emailEditText.setText("thandi@example.com");
        assertEquals(null, profile.emailEditText.getError());
        // A five-digit phone number is refused the same way, with an error on its field.
        profile.phoneNumberEditText.setText("82123");
        profile.saveButton.performClick();
        assertNotNull(profile.phoneNumberEditText.getError());
        profile.phoneNumberEditText.setText("0821234567");
        profile.saveButton.performClick();
        // Read through the content provider, the email comes back as typed. The raw
        // PERSONAL_DETAILS table read below holds a different value for it.
        Cursor row = app.getContentResolver().query(PersonalDetailContract.personalDetailUri, null, null, null, null);
        assertTrue(row.moveToFirst());
        assertEquals("thandi@example.com", row.getString(row.getColumnIndexOrThrow("email")));
        row.close();
        try (Cursor stored = new AppDatabaseHelper(app).getReadableDatabase().query("PERSONAL_DETAILS", new String[] {"email"}, null, null, null, null, null)) {
            assertTrue(stored.moveToFirst());
            assertNotEquals("thandi@example.com", stored.getString(0)); // the table keeps it encrypted
        }
        // After back, a freshly opened profile shows the saved surname.
        dashboard.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        MyContactDetailsFragment again = profile(dashboard);
        assertEquals("Nkosi", again.surnameEditText.getText().toString());
    }

    @Test
    public void contactsListTheDeviceContacts() throws Exception {
        // DeviceContacts is registered under the contacts authority, so the app's contact queries
        // reach it. READ_CONTACTS is granted before the dashboard opens.
        Robolectric.setupContentProvider(DeviceContacts.class, ContactsContract.AUTHORITY);
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        HomeDashboardActivity dashboard = ReturningUser.dashboard(app);
        Fragment menu = tab(dashboard, "Menu");
        menu.getView().findViewById(R.id.contactsView).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(visible(dashboard) instanceof HomeOwnerContactFragment);
        // The pager's first fragment lists all contacts. Its adapter is set later, so waitFor
        // polls until it is present.
        ContactListFragment all = (ContactListFragment) ((HomeOwnerContactFragment) visible(dashboard)).pagerAdapter.fragments.get(0);
        SearchJobsTest.waitFor(() -> all.adapter != null);
        assertEquals("Sipho Dlamini", all.contacts.get(0).title);
        ScreenPrinter.show(dashboard);
        // The list's pinned header shows the first letter of the top contact, and the alpha byte
        // of its text colour must be 0xFF.
        TextView pinned = (TextView) all.listView.headerView;
        assertEquals("S", pinned.getText().toString()); // the pinned section header
        assertEquals(0xFF, pinned.getCurrentTextColor() >>> 24); // its letter is drawn opaque
        HomeOwnerContactFragment contacts = (HomeOwnerContactFragment) visible(dashboard);
        // The second tab lists homeowner contacts and has its own adapter and pinned header to
        // wait for.
        contacts.tabLayout.getTabAt(1).select();
        AppContacts homeowners = (AppContacts) contacts.pagerAdapter.fragments.get(1);
        SearchJobsTest.waitFor(() -> homeowners.adapter != null);
        assertEquals("S", ((TextView) homeowners.listView.headerView).getText().toString());
        ScreenPrinter.show(dashboard);
        contacts.tabLayout.getTabAt(0).select();
        shadowOf(Looper.getMainLooper()).idle();
        // A tap on the first row opens the contact with ACTION_VIEW. The add button starts
        // ACTION_INSERT for a new contact.
        all.listView.performItemClick(null, 0, 0);
        assertEquals(Intent.ACTION_VIEW, shadowOf(dashboard).getNextStartedActivity().getAction());
        all.getView().findViewById(R.id.addHomeownerContact).performClick();
        assertEquals(Intent.ACTION_INSERT, shadowOf(dashboard).getNextStartedActivity().getAction());
        dashboard.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // My contacts opens a settings page, built here from the started intent, and it finds the
        // single contact. Once its % signs are removed, the search text "Zo" is not a prefix of
        // that one name, so the list empties.
        menu.getView().findViewById(R.id.myContactsView).performClick();
        Intent page = shadowOf(dashboard).getNextStartedActivity();
        HomeSettingsActivity settings = Robolectric.buildActivity(HomeSettingsActivity.class, page).setup().get();
        MyContactsFragment mine = (MyContactsFragment) visible(settings);
        SearchJobsTest.waitFor(() -> mine.contactsAdapter.getCount() > 0);
        assertEquals(1, mine.contactsAdapter.getCount());
        ScreenPrinter.show(settings);
        settings.findViewById(R.id.menu_search).performClick();
        ((TextView) settings.findViewById(android.support.v7.appcompat.R.id.search_src_text)).setText("Zo"); // typed in the search field
        SearchJobsTest.waitFor(() -> mine.contactsAdapter.getCount() == 0);
        assertEquals(0, mine.contactsAdapter.getCount());
    }

    @Test
    public void contactsWithoutANameAreListedToo() throws Exception {
        // This provider adds two contacts with no name, which the list places ahead of the named
        // one.
        Robolectric.setupContentProvider(UnnamedDeviceContacts.class, ContactsContract.AUTHORITY);
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        HomeDashboardActivity dashboard = ReturningUser.dashboard(app);
        tab(dashboard, "Menu").getView().findViewById(R.id.contactsView).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ContactListFragment all = (ContactListFragment) ((HomeOwnerContactFragment) visible(dashboard)).pagerAdapter.fragments.get(0);
        SearchJobsTest.waitFor(() -> all.adapter != null);
        assertEquals(3, all.contacts.size());
        assertEquals("Sipho Dlamini", all.contacts.get(2).title); // the two without a name come first
    }

    /** The device's contacts provider with two more contacts that have no name. */
    public static class UnnamedDeviceContacts extends DeviceContacts {
        @Override
        public Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args, String order) {
            // The cast relies on DeviceContacts returning a MatrixCursor, so that rows can be
            // appended to it. The named row is present only when the query's prefix matches.
            android.database.MatrixCursor cursor = (android.database.MatrixCursor) super.query(uri, projection, selection, args, order);
            // Ids 8 and 9 follow the named contact's 7. Each row puts its id in every column
            // ending in _id, "k8" or "k9" under lookup, and null elsewhere, display_name included.
            for (long id = 8; id <= 9; id++) {
                Object[] row = new Object[projection.length];
                for (int i = 0; i < row.length; i++) {
                    row[i] = projection[i].endsWith("_id") ? (Object) id : projection[i].equals("lookup") ? "k" + id : null;
                }
                cursor.addRow(row);
            }
            return cursor;
        }
    }

    /** The device's contacts provider: one contact with a phone number, found by a prefix of its name. */
    public static class DeviceContacts extends android.content.ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args, String order) {
            // The cursor takes any projection the caller passes, so one row shape serves every
            // column list that is asked for.
            android.database.MatrixCursor cursor = new android.database.MatrixCursor(projection);
            Object[] row = new Object[projection.length];
            for (int i = 0; i < row.length; i++) {
                // Each column ending in _id gets 7, display_name gets the one name, lookup gets
                // "k7", and every other column is null.
                row[i] = projection[i].endsWith("_id") ? (Object) 7L
                        : projection[i].equals("display_name") ? "Sipho Dlamini" : projection[i].equals("lookup") ? "k7" : null;
            }
            // The last selection argument is read as a LIKE pattern, and % is used when there are
            // no arguments. After the % signs are stripped, "Si%" keeps the row, while "Zo%" and
            // any other non-prefix return an empty cursor.
            String like = args == null ? "%" : args[args.length - 1];
            if ("Sipho Dlamini".startsWith(like.replace("%", ""))) {
                cursor.addRow(row);
            }
            return cursor;
        }

        /**
         * The write operations change nothing and getType gives null.
         */
        @Override
        public String getType(android.net.Uri uri) {
            return null;
        }

        @Override
        public android.net.Uri insert(android.net.Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(android.net.Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(android.net.Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void videoTourListsStoredVideosAndATapPlaysOne() throws Exception {
        // The Help row's intent is built into the settings screen, whose video list must hold at
        // least one entry.
        HomeDashboardActivity dashboard = ReturningUser.dashboard(app);
        tab(dashboard, "Help").getView().findViewById(R.id.video_tour_layout).performClick();
        Intent page = shadowOf(dashboard).getNextStartedActivity();
        HomeSettingsActivity settings = Robolectric.buildActivity(HomeSettingsActivity.class, page).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = settings.findViewById(R.id.videoList);
        assertTrue(list.getAdapter().getCount() > 0);
        ScreenPrinter.show(settings);
        View row = list.getAdapter().getView(0, null, list);
        // Tapping the first thumbnail marks the tour as visited in the dashboard preferences and
        // starts GuidingHomeVideos, which is then built from that intent.
        row.findViewById(R.id.guidingVideoThumbnail).performClick();
        assertTrue(app.getSharedPreferences("com.cyterex.absa.homeowner.dashboard_preferences", Context.MODE_PRIVATE)
                .getBoolean("com.cyterex.absa.homeowner.visited_app_video_tour", false));
        Intent play = shadowOf(settings).getNextStartedActivity();
        assertEquals(GuidingHomeVideos.class.getName(), play.getComponent().getClassName());
        Robolectric.buildActivity(GuidingHomeVideos.class, play).setup();
    }

    /**
     * Takes the next recorded start off Robolectric's queue and returns its class name. Each call
     * moves past one start.
     */
    private static String startedBy(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /** The settings screen that a row of the Help tab opens. */
    private HomeSettingsActivity fromHelp(int row) {
        // Each call opens a fresh dashboard and builds the settings activity from the intent that
        // the row started.
        HomeDashboardActivity dashboard = ReturningUser.dashboard(app);
        tab(dashboard, "Help").getView().findViewById(row).performClick();
        HomeSettingsActivity settings = Robolectric.buildActivity(HomeSettingsActivity.class, shadowOf(dashboard).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return settings;
    }

    /** Menu, then its profile row. */
    private static MyContactDetailsFragment profile(HomeDashboardActivity dashboard) {
        tab(dashboard, "Menu").getView().findViewById(R.id.profileView).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (MyContactDetailsFragment) visible(dashboard);
    }

    /**
     * Selecting by tag and then idling commits the tab's fragment transaction before the fragment
     * is read.
     */
    private static Fragment tab(HomeDashboardActivity dashboard, String tag) {
        dashboard.mTabHost.setCurrentTabByTag(tag);
        shadowOf(Looper.getMainLooper()).idle();
        return tabFragment(dashboard);
    }

    private static Fragment tabFragment(HomeBaseActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.realtabcontent);
    }

    /**
     * Screens that Menu rows open replace the tab fragment in the same container, so the visible
     * screen is read from there too.
     */
    private static Fragment visible(HomeBaseActivity activity) {
        return tabFragment(activity);
    }
}
