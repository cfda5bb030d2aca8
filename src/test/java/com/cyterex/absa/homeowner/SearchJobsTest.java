/*
 * Drives the app's property search flows end to end under Robolectric. Each test reaches the
 * dashboard through ReturningUser, works the floating search, a Home quick search, the filter
 * screens or the calculator, then checks the listing's adapter, the search preferences, content
 * provider rows and the texts that ScreenPrinter reads off the screen. A StubServer answers the
 * app's HTTP calls; its address goes in through the homeowner.api.base system property, set before
 * each test and cleared after it. Because some results appear only after real time passes, waitFor
 * sleeps and idles the main looper until a condition holds. results binds a fresh
 * PropertySearchService before each listing activity is built.
 */
package com.cyterex.absa.homeowner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.app.Dialog;
import android.database.Cursor;
import android.widget.EditText;
import android.widget.ListView;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.cyterex.absa.homeowner.search.FloatingSearchDashboardFragment;
import com.cyterex.absa.homeowner.calculator.HomeCalculatorActivity;
import com.cyterex.absa.homeowner.filter.FilterPropertyFragment;
import com.cyterex.absa.homeowner.filter.FilterSortFragment;
import com.cyterex.absa.homeowner.search.PropertyListFragment;
import com.cyterex.absa.homeowner.search.QuickSearchDashboardFragment;
import com.cyterex.absa.homeowner.search.details.PropertyDetailsActivity;
import com.cyterex.absa.homeowner.search.map.PropertyMapFragment;
import com.cyterex.absa.homeowner.service.AppLocationService;
import com.cyterex.absa.homeowner.service.search.PropertySearchService;
import com.cyterex.absa.homeowner.search.listing.PropertyListingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * The property search jobs as a user reaches them from the Home tab, against the stand-in listings
 * server: suburb suggestions, the current-location quick search, the results list and map, filter
 * and sort, and saved searches. PropertySearchService runs bound in-process.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SearchJobsTest {

    /**
     * The Robolectric application, handed to ReturningUser and cast to ABSAApplication to read the
     * search specification that a search button stores.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private StubServer stub;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the operating system choose a free port, so the actual port must be read
        // back from stub.port().
        stub = StubServer.start(0);
        // Set before any dashboard is built, so each request the app makes in this test goes to
        // this server.
        System.setProperty("homeowner.api.base", "http://127.0.0.1:" + stub.port());
        NewSearchClickListener.suburbList = null; // the chosen suburbs are app-wide
        // Granting this in setup means no test has to answer a location permission request.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION); // the map and the device position ask for it
    }

    @After
    public void stopServer() {
        // Cleared, along with stopping the server, so later tests never see the address of a
        // server that has stopped.
        System.clearProperty("homeowner.api.base");
        stub.stop();
    }

    @Test
    public void floatingSearchSuggestsSuburbsAndOpensTheResults() throws Exception {
        HomeDashboardActivity dashboard = ReturningUser.dashboard(app);
        FloatingSearchDashboardFragment search = floatingSearch(dashboard);
        // with no suburb chosen neither the Search button nor the keyboard's search action searches
        int keyboardAction = search.searchBox.getImeOptions() & EditorInfo.IME_MASK_ACTION;
        assertEquals(EditorInfo.IME_ACTION_SEARCH, keyboardAction);
        assertFalse(search.searchButton.isEnabled());
        search.searchBox.onEditorAction(keyboardAction);
        // A null next activity shows that the keyboard action started nothing.
        assertNull(shadowOf(dashboard).getNextStartedActivity());
        assertTrue(pickFirstSuggestion(search, "Sea").startsWith("Sea Point"));
        assertTrue(search.searchButton.isEnabled());
        // The chips RecyclerView is measured and laid out by hand; until then it has no bound view
        // holders and findViewHolderForAdapterPosition(0) returns null.
        RecyclerView chips = search.getView().findViewById(R.id.selectedChipsView);
        chips.measure(0, 0);
        chips.layout(0, 0, 1000, 100);
        ((AdvisorViewHolder) chips.findViewHolderForAdapterPosition(0)).titleView.performClick(); // a tap removes the chip
        assertFalse(search.searchButton.isEnabled());
        search.searchBox.onEditorAction(keyboardAction);
        assertNull(shadowOf(dashboard).getNextStartedActivity());
        pickFirstSuggestion(search, "Sea");
        // After the chip was removed, picking the same suburb again leaves exactly one chip.
        assertEquals(1, search.selectedSuburbsAdapter.getItemCount());
        search.rentRadioButton.setChecked(true);
        search.searchButton.performClick();
        Intent results = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(PropertyListingActivity.class.getName(), results.getComponent().getClassName());
        // The search button stores its criteria on the application object, where searchType
        // follows the Rent radio button.
        SearchCriteria criteria = ((ABSAApplication) app).getSearchSpecification();
        assertEquals("rent", criteria.searchType);
        assertTrue(criteria.location.startsWith("2001:"));
        // The started intent is not launched by itself; results builds the listing activity from
        // it.
        PropertyListingActivity listing = results(results);
        PropertyListFragment list = (PropertyListFragment) listing.getSupportFragmentManager().findFragmentByTag("list");
        // The adapter is filled by the search service some time after creation, so the count is
        // polled rather than read at once.
        waitFor(() -> list.adapter != null && list.adapter.getCount() > 0);
        ScreenPrinter.show(listing);
        assertEquals(1, list.adapter.getCount());
    }

    @Test
    public void aPastedPlaceLosesItsLineBreaksAndIsSearched() throws Exception {
        HomeDashboardActivity dashboard = ReturningUser.dashboard(app);
        FloatingSearchDashboardFragment search = floatingSearch(dashboard);
        // a place copied with the line breaks after it, pasted into the search box
        ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText(null, "Sea\n\n"));
        search.searchBox.onTextContextMenuItem(android.R.id.paste);
        assertEquals("Sea", search.searchBox.getText().toString());
        // Advancing the main looper's clock by 800 ms, as firstSuggestion does after typing, lets
        // delayed work posted on the text change run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        waitFor(() -> search.suburbSearchAdapter.suburbs != null);
        assertTrue(search.suburbSearchAdapter.suburbs[0].getSuburbName().startsWith("Sea Point"));
    }

    @Test
    public void aSuggestionTappedWhileTheSuggestionsChangeIsDropped() throws Exception {
        HomeDashboardActivity dashboard = ReturningUser.dashboard(app);
        FloatingSearchDashboardFragment search = floatingSearch(dashboard);
        // The view of the first suggestion is kept from the old list, so the later tap lands on a
        // label that is about to be replaced.
        View first = firstSuggestion(search, "Sea");
        // Change is detected by reference: the loop below ends once the adapter holds a new
        // suburbs array.
        Object shown = search.suburbSearchAdapter.suburbs;
        int picked = search.selectedSuburbsAdapter.getItemCount();
        search.searchBox.setText("Sea P"); // typed on: the suggestions change
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        // one task at a time, up to the new suggestions and not the layout that follows them
        for (int i = 0; i < 250 && search.suburbSearchAdapter.suburbs == shown; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        first.performClick(); // before the list is laid out again
        shadowOf(Looper.getMainLooper()).idle();
        // An unchanged chip count shows that the tap on the replaced suggestion added nothing.
        assertEquals(picked, search.selectedSuburbsAdapter.getItemCount());
    }

    @Test
    public void currentLocationAuctionsAndHelpUSellSearchesAtTheDevicePosition() throws Exception {
        // quickSearchHere takes the header to tap, the position it fixes for the device, and the
        // row count to wait for.
        PropertyListingActivity listing = quickSearchHere(R.id.tvHeaderAuctions, "-33.98", "18.46", 1); // Claremont, Cape Town: its one auction
        // The latitude in the preferences is the same string given as the device position, so the
        // located position reached the search.
        assertEquals("-33.98", listing.getSearchController().preferences.latitude);
        assertEquals("auction", listing.getSearchController().preferences.agencyTypes);
        // List.contains needs one TextView whose whole text equals this string, so this checks the
        // results summary line exactly.
        assertTrue(ScreenPrinter.show(listing).contains("1 properties in You"));
        // Help-U-Sell in Westdene, Bloemfontein: two of the four sale listings there
        PropertyListingActivity helpUSell = quickSearchHere(R.id.tvHeaderHelpUsSell, "-29.107", "26.197", 2);
        assertEquals("help_u_sell", helpUSell.getSearchController().preferences.agencyTypes);
        assertTrue(ScreenPrinter.show(helpUSell).contains("2 properties in You"));
        // a plain suburb search after it is not limited to auctions
        PropertyListingActivity plain = search("sale", "Johannesburg");
        PropertyListFragment list = (PropertyListFragment) plain.getSupportFragmentManager().findFragmentByTag("list");
        waitFor(() -> list.adapter != null && list.adapter.getCount() > 0);
        assertEquals(null, plain.getSearchController().preferences.agencyTypes);
    }

    @Test
    public void resultsListPagesMapClustersAndOpenDetails() throws Exception {
        PropertyListingActivity listing = search("sale", "Johannesburg");
        PropertyListFragment list = (PropertyListFragment) listing.getSupportFragmentManager().findFragmentByTag("list");
        waitFor(() -> list.adapter != null && list.adapter.getCount() > 0);
        int first = list.adapter.getCount();
        // The content provider holds at least as many listing rows as the list shows after the
        // first page.
        Cursor rows = app.getContentResolver().query(PropertyListingContract.CONTENT_URI, null, null, null, null);
        assertTrue(rows.getCount() >= first);
        rows.close();
        // The texts are compared whole, so this fails only if some view's entire text is "Delete".
        assertFalse(ScreenPrinter.show(listing).contains("Delete")); // rows have no delete box outside edit mode
        // Relies on the 480x800 layout just done by ScreenPrinter.show; without a print first the
        // view would have no position or height.
        assertFillsTheRestOfTheScreen(list.getView());
        // A row freshly made by getView is clicked, and it opens the details screen.
        list.adapter.getView(0, null, list.getListView()).performClick();
        assertEquals(PropertyDetailsActivity.class.getName(), shadowOf(listing).getNextStartedActivity().getComponent().getClassName());
        shadowOf(listing).clickMenuItem(R.id.menuMapToggle);
        shadowOf(Looper.getMainLooper()).idle();
        PropertyMapFragment map = (PropertyMapFragment) listing.getSupportFragmentManager().findFragmentByTag("map");
        // The map and its markers appear only after asynchronous loading, so both are polled.
        waitFor(() -> map.mapController.map != null && !map.mapController.map.getMarkers().isEmpty());
        map.mapController.map.performMarkerClick(map.mapController.map.getMarkers().get(0));
        shadowOf(Looper.getMainLooper()).idle();
        // The print comes before the size checks because it lays the window out again with the
        // overlay now shown.
        ScreenPrinter.show(listing);
        assertFillsTheRestOfTheScreen(map.getView());
        // the tapped pin's cards float over the map, with a height; a tap on the card opens its details
        assertTrue(map.mapOverlay.isShown() && map.mapOverlay.viewPager.getHeight() > 0);
        ViewPager cards = map.mapOverlay.viewPager;
        // The ViewPager keeps neighbouring pages as children too; only the page whose left edge
        // equals the scroll offset is on screen, so at page 0 with scrollX 0 the child at left 0
        // is tapped.
        for (int i = 0; i < cards.getChildCount(); i++) {
            if (cards.getChildAt(i).getLeft() == cards.getScrollX()) {
                cards.getChildAt(i).performClick(); // the card on screen
            }
        }
        assertEquals(PropertyDetailsActivity.class.getName(), shadowOf(listing).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void scrollingToTheEndShowsTheNextPage() throws Exception {
        PropertyListingActivity listing = search("sale", "Johannesburg", "Cape Town", "Durban", "Pretoria");
        PropertyListFragment list = (PropertyListFragment) listing.getSupportFragmentManager().findFragmentByTag("list");
        // Four cities give more listings than one page, so the first load stops at exactly
        // PAGE_SIZE rows.
        waitFor(() -> list.adapter != null && list.adapter.getCount() == PropertySearchService.PAGE_SIZE);
        ListView rows = list.getListView();
        // Position PAGE_SIZE is one past the last data row, which is the loading footer; bringing
        // it into view asks for the next page.
        rows.setSelection(PropertySearchService.PAGE_SIZE); // the loading footer
        waitFor(() -> list.adapter.getCount() == 26); // all the sale listings of the four cities
        // Page numbers start at 1 here, so a value of 2 means exactly one further page was loaded.
        assertEquals(2, listing.getSearchController().preferences.pageNumber);
        // Index 25 is the 26th and last row.
        assertTrue(text(list.adapter.getView(25, null, rows)).contains("12 Kloof Road")); // the dearest, last of page 2
        ScreenPrinter.show(listing);
    }

    @Test
    public void filterAndSortRerunTheSearch() throws Exception {
        PropertyListingActivity listing = search("sale", "Johannesburg");
        PropertyListFragment list = (PropertyListFragment) listing.getSupportFragmentManager().findFragmentByTag("list");
        waitFor(() -> list.adapter != null && list.adapter.getCount() > 0);
        int all = list.adapter.getCount();
        // The filter button adds the FilterSortFragment under the tag "Filter", found once the
        // looper has idled.
        listing.findViewById(R.id.fabFilterIcon).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        FilterSortFragment filter = (FilterSortFragment) listing.getSupportFragmentManager().findFragmentByTag("Filter");
        // each option row shows its choices in place of the others: beds, then the property type
        option(filter.filterPropertyFragment, "Beds", filter.filterPropertyFragment.bedroomThreePlusOption).performClick();
        option(filter.filterPropertyFragment, "Property type", filter.filterPropertyFragment.houseTypeRadio).performClick();
        // Opening the property type row hides the bed choices, because each option row shows its
        // own choices in place of the others.
        assertFalse(filter.filterPropertyFragment.bedroomThreePlusOption.isShown());
        filter.sortPropertyFragment.highToLowRadio.performClick();
        filter.applyFilterButton.performClick();
        // Advancing the clock 2 s lets the new search be sent after Apply.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        SearchPreferences prefs = listing.getSearchController().preferences;
        // Choosing 3+ beds stores the minimum as "3", and High to Low stores ascending as false.
        assertEquals("3", prefs.minBeds);
        assertEquals(false, prefs.ascending);
        // Waits for a non-empty list smaller than the unfiltered one, so the old full list cannot
        // satisfy the wait.
        waitFor(() -> list.adapter != null && list.adapter.getCount() > 0 && list.adapter.getCount() < all);
        assertEquals(2, list.adapter.getCount()); // houses with 3+ bedrooms, dearest first
        assertTrue(text(list.adapter.getView(0, null, list.getListView())).contains("7 Wierda Road")); // R6 950 000
        ScreenPrinter.show(listing);
        // a price range picked from the price lists, whose labels group digits with no-break spaces
        listing.findViewById(R.id.fabFilterIcon).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        FilterSortFragment again = (FilterSortFragment) listing.getSupportFragmentManager().findFragmentByTag("Filter");
        FilterPropertyFragment prices = again.filterPropertyFragment;
        // Only the side effect is wanted here: the Price row is opened so the spinners are shown.
        option(prices, "Price", prices.minimumPriceSpinner);
        // position matches labels after replacing no-break spaces with plain spaces, so "R 2 000
        // 000" as written here finds the entry.
        prices.minimumPriceSpinner.setSelection(position(prices.minPriceOptions, "R 2 000 000"));
        // Spinner selection callbacks are posted to the main looper; idling runs the minimum's
        // listener before the maximum is chosen.
        shadowOf(Looper.getMainLooper()).idle();
        prices.maximumPriceSpinner.setSelection(position(prices.maxPriceOptions, "R 5 000 000"));
        shadowOf(Looper.getMainLooper()).idle();
        ScreenPrinter.show(listing);
        // Checked after the print, which laid out the filter screen at 480x800.
        assertFillsTheRestOfTheScreen(again.getView()); // the filter screen, where the prices are picked
        again.applyFilterButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // prefs was read before this second Apply, so these checks pass only while the controller
        // updates that same preferences object.
        assertEquals("2000000", prefs.minPrice);
        assertEquals("5000000", prefs.maxPrice);
        waitFor(() -> list.adapter != null && list.adapter.getCount() == 1);
        assertTrue(text(list.adapter.getView(0, null, list.getListView())).contains("19 Fourth Avenue")); // R2 150 000
    }

    @Test
    public void aMinimumAboveTheChosenMaximumMovesTheMaximumToTheFirstPriceAboveIt() throws Exception {
        PropertyListingActivity listing = search("sale", "Johannesburg");
        PropertyListFragment list = (PropertyListFragment) listing.getSupportFragmentManager().findFragmentByTag("list");
        waitFor(() -> list.adapter != null && list.adapter.getCount() > 0);
        listing.findViewById(R.id.fabFilterIcon).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        FilterSortFragment filter = (FilterSortFragment) listing.getSupportFragmentManager().findFragmentByTag("Filter");
        FilterPropertyFragment prices = filter.filterPropertyFragment;
        option(prices, "Price", prices.maximumPriceSpinner);
        // The maximum is set first to R 2 000 000, then a minimum of R 3 000 000 is picked above
        // it, and the maximum spinner moves to R 3 000 000.
        prices.maximumPriceSpinner.setSelection(position(prices.maxPriceOptions, "R 2 000 000"));
        shadowOf(Looper.getMainLooper()).idle();
        prices.minimumPriceSpinner.setSelection(position(prices.minPriceOptions, "R 3 000 000"));
        shadowOf(Looper.getMainLooper()).idle();
        // The selected item is compared after its no-break spaces become plain spaces.
        assertEquals("R 3 000 000", String.valueOf(prices.maximumPriceSpinner.getSelectedItem()).replace('\u00a0', ' '));
        filter.applyFilterButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("3000000", listing.getSearchController().preferences.minPrice);
        // Both bounds go into the search as 3000000, so the range holds a single price.
        assertEquals("3000000", listing.getSearchController().preferences.maxPrice);
    }

    @Test
    public void theDistanceLabelShowsTheChosenDistanceWhenTheFilterOpensAgain() throws Exception {
        PropertyListingActivity listing = quickSearchHere(R.id.tvHeaderAuctions, "-33.98", "18.46", 1);
        listing.findViewById(R.id.fabFilterIcon).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        FilterSortFragment filter = (FilterSortFragment) listing.getSupportFragmentManager().findFragmentByTag("Filter");
        option(filter.filterPropertyFragment, "Distance", filter.filterPropertyFragment.distanceSeekBar);
        // Progress 10 shows at once as "10 km" on the label beside the seek bar.
        filter.filterPropertyFragment.distanceSeekBar.setProgress(10);
        assertEquals("10 km", filter.filterPropertyFragment.currentProgressView.getText().toString());
        filter.applyFilterButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        listing.findViewById(R.id.fabFilterIcon).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The reopened filter is looked up by tag again, so the checks read the restored state of
        // this newer fragment.
        FilterSortFragment again = (FilterSortFragment) listing.getSupportFragmentManager().findFragmentByTag("Filter");
        option(again.filterPropertyFragment, "Distance", again.filterPropertyFragment.distanceSeekBar);
        assertEquals(10, again.filterPropertyFragment.distanceSeekBar.getProgress());
        assertEquals("10 km", again.filterPropertyFragment.currentProgressView.getText().toString());
    }

    /** Taps the filter option row with the given label; the choice view given is then on screen. */
    private static View option(FilterPropertyFragment filter, String label, View choice) {
        // Only attached children of the option list are scanned, and every row whose text holds
        // the label is clicked.
        RecyclerView options = filter.getView().findViewById(R.id.faq_recycler_view);
        for (int i = 0; i < options.getChildCount(); i++) {
            if (text(options.getChildAt(i)).contains(label)) {
                options.getChildAt(i).performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        // The label is the failure message, naming the row whose choice did not appear.
        assertTrue(label, choice.isShown());
        return choice;
    }

    @Test
    public void searchWithinTheSliderCalculatorsBudget() throws Exception {
        // Four sale listings in Westdene form the baseline that the budget search narrows.
        PropertyListingActivity westdene = search("sale", "Westdene");
        PropertyListFragment all = (PropertyListFragment) westdene.getSupportFragmentManager().findFragmentByTag("list");
        waitFor(() -> all.adapter != null && all.adapter.getCount() == 4);
        HomeDashboardActivity dashboard = ReturningUser.dashboard(app);
        dashboard.mTabHost.setCurrentTabByTag("Calculator"); // Calculator tab, Continue, the home loan calculator row
        shadowOf(Looper.getMainLooper()).idle();
        View tools = dashboard.getSupportFragmentManager().findFragmentById(R.id.realtabcontent).getView();
        tools.findViewById(R.id.buttonContinue).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The tab's fragment is looked up again after Continue, because the lookup now returns a
        // different fragment.
        tools = dashboard.getSupportFragmentManager().findFragmentById(R.id.realtabcontent).getView();
        tools.findViewById(R.id.mortgage_calculator_layout).performClick();
        // The calculator row starts the calculator, whose intent is then used to build it.
        Intent toCalculator = shadowOf(dashboard).getNextStartedActivity();
        HomeCalculatorActivity calculator = Robolectric.buildActivity(HomeCalculatorActivity.class, toCalculator).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View sliders = calculator.getSupportFragmentManager().findFragmentById(R.id.realtabcontent).getView();
        sliders.findViewById(R.id.buttonContinue).performClick(); // past the introduction
        sliders.findViewById(R.id.finance_lend_value).performClick(); // "We can lend you R 200 000": search within it
        // Robolectric does not hand a result back by itself, so the calculator's result code and
        // intent are given to the dashboard, which then starts the listing.
        shadowOf(dashboard).receiveResult(toCalculator, shadowOf(calculator).getResultCode(), shadowOf(calculator).getResultIntent());
        PropertyListingActivity within = results(shadowOf(dashboard).getNextStartedActivity());
        PropertyListFragment list = (PropertyListFragment) within.getSupportFragmentManager().findFragmentByTag("list");
        waitFor(() -> list.adapter != null && list.adapter.getCount() > 0);
        // The lend amount from the calculator becomes the search's maximum price.
        assertEquals("200000", within.getSearchController().preferences.maxPrice);
        assertEquals(1, list.adapter.getCount()); // the R 185 000 stand, not the three dearer Westdene listings
    }

    @Test
    public void saveTheSearchAndRunItFromTheSavedSearches() throws Exception {
        PropertyListingActivity listing = search("sale", "Johannesburg");
        PropertyListFragment list = (PropertyListFragment) listing.getSupportFragmentManager().findFragmentByTag("list");
        waitFor(() -> list.adapter != null && list.adapter.getCount() > 0);
        listing.findViewById(R.id.saveSearchButton).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // With the name still empty, a tap on add leaves the dialog open.
        dialog.findViewById(R.id.addCategoryTextView).performClick();
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.categoryName)).setText("Joburg homes");
        dialog.findViewById(R.id.addCategoryTextView).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one saved row with the typed name proves that the second tap stored the search.
        Cursor saved = app.getContentResolver().query(SearchListColumns.CONTENT_URI, null, "list_name = ?", new String[]{"Joburg homes"}, null);
        assertEquals(1, saved.getCount());
        saved.close();
        // A new dashboard is built, so the last-search and saved-search rows come from stored
        // state, not from the listing built above.
        HomeDashboardActivity dashboard = ReturningUser.dashboard(app);
        FloatingSearchDashboardFragment search = floatingSearch(dashboard);
        // the last-search row re-runs the last search
        search.lastSearchResult.performClick();
        PropertyListFragment last = (PropertyListFragment) results(shadowOf(dashboard).getNextStartedActivity())
                .getSupportFragmentManager().findFragmentByTag("list");
        // The rerun must reach the same row count as the original search.
        waitFor(() -> last.adapter != null && last.adapter.getCount() == list.adapter.getCount());
        search.savedSearchView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The saved-search view swaps the tab content for the quick search fragment that lists
        // saved searches.
        QuickSearchDashboardFragment quick = (QuickSearchDashboardFragment) dashboard.getSupportFragmentManager().findFragmentById(R.id.realtabcontent);
        assertEquals(1, quick.adapter.getCount());
        assertEquals("Joburg homes", quick.resultHolders.get(0).name);
        // The whole summary line of the saved row must match as one text.
        assertTrue(ScreenPrinter.show(dashboard).contains("Buy, No min, No max price, Johannesburg, Gauteng, 0+ bedroom, All types"));
        // a tap on the row runs the saved search
        View row = quick.adapter.getView(0, null, quick.listView);
        // The row view and position 0 are passed as the list would pass them on a tap.
        quick.listView.performItemClick(row, 0, 0);
        PropertyListingActivity again = results(shadowOf(dashboard).getNextStartedActivity());
        PropertyListFragment rerun = (PropertyListFragment) again.getSupportFragmentManager().findFragmentByTag("list");
        waitFor(() -> rerun.adapter != null && rerun.adapter.getCount() == list.adapter.getCount());
        // edit mode: tick the row and delete it
        shadowOf(dashboard).clickMenuItem(R.id.menuEdit);
        // The checkbox sits on a row view made by getView, not on the list on screen, and deletion
        // still follows, so the tick reaches the adapter's own state.
        quick.adapter.getView(0, null, quick.listView).findViewById(R.id.delete_checkbox).performClick();
        shadowOf(dashboard).clickMenuItem(R.id.menuDelete);
        assertEquals(0, quick.adapter.getCount());
        // The stored row is gone too, not just the adapter entry.
        saved = app.getContentResolver().query(SearchListColumns.CONTENT_URI, null, "list_name = ?", new String[]{"Joburg homes"}, null);
        assertEquals(0, saved.getCount());
        saved.close();
    }

    /** After a print (laid out on a 480x800 screen), the view reaches from near the top (below the bars and the summary) to the bottom. */
    private static void assertFillsTheRestOfTheScreen(View view) {
        // Example: a view whose top is at 150 with height 650 in an 800-high root passes both
        // checks, since 150 < 200 and 150 + 650 = 800.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        assertTrue(at[1] < 200);
        assertEquals(view.getRootView().getHeight(), at[1] + view.getHeight());
    }

    private static int position(List<String> options, String label) {
        for (int i = 0; i < options.size(); i++) {
            // No-break spaces in an option label are read as plain spaces, so labels can be
            // written with ordinary spaces.
            if (options.get(i).replace('\u00a0', ' ').equals(label)) {
                return i;
            }
        }
        // The message lists every option, so a mismatch in label spelling shows up in the failure.
        throw new AssertionError(label + " is not in " + options);
    }

    /**
     * A TextView gives its text plus a newline, a ViewGroup gives its children in depth-first
     * order, and any other view gives "".
     */
    private static String text(View view) {
        if (view instanceof TextView) {
            // The newline keeps a search such as "12 Kloof Road" from matching across two adjacent
            // views.
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder all = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(text(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }

    /** A Home header's quick search, confirmed, at the given device position; its results once the count shows. */
    private PropertyListingActivity quickSearchHere(int header, String latitude, String longitude, int count) throws Exception {
        // These properties set the position the app uses as the device position; finally clears
        // them, so later tests run without a fixed position.
        System.setProperty("homeowner.location.latitude", latitude);
        System.setProperty("homeowner.location.longitude", longitude);
        try {
            HomeDashboardActivity dashboard = ReturningUser.dashboard(app);
            tab(dashboard, "Home").getView().findViewById(header).performClick();
            // The header first asks for confirmation, and the positive button confirms it.
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent results = shadowOf(dashboard).getNextStartedActivity();
            // A quick search at the device position stores "Current location" as its place rather
            // than a suburb.
            assertEquals("Current location", ((ABSAApplication) app).getSearchSpecification().location);
            PropertyListingActivity listing = results(results);
            // Drains the started services until the location service comes up, dropping any others
            // started before it.
            Intent locate = shadowOf(app).getNextStartedService();
            while (!locate.getComponent().getClassName().equals(AppLocationService.class.getName())) {
                locate = shadowOf(app).getNextStartedService();
            }
            // The location service's work runs at once on the test thread, delivering the fixed
            // position to the listing.
            Robolectric.buildIntentService(AppLocationService.class, locate).create().get().onHandleIntent(locate);
            PropertyListFragment list = (PropertyListFragment) listing.getSupportFragmentManager().findFragmentByTag("list");
            // Returns only once the results show the expected number of rows.
            waitFor(() -> list.adapter != null && list.adapter.getCount() == count);
            return listing;
        } finally {
            System.clearProperty("homeowner.location.latitude");
            System.clearProperty("homeowner.location.longitude");
        }
    }

    /** Types into the floating search and taps its first suggestion, whose name it returns. */
    static String pickFirstSuggestion(FloatingSearchDashboardFragment search, String typed) throws InterruptedException {
        View first = firstSuggestion(search, typed);
        // The name is read before the tap, because the tap can change the suggestions.
        String name = search.suburbSearchAdapter.suburbs[0].getSuburbName();
        first.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return name;
    }

    /** Types into the floating search and gives the label of its first suggestion, laid out. */
    private static View firstSuggestion(FloatingSearchDashboardFragment search, String typed) throws InterruptedException {
        // Typing replaces the whole box, and 800 ms of looper time then lets the suggestion
        // request start before polling for its result.
        search.searchBox.setText(typed);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        waitFor(() -> search.suburbSearchAdapter.suburbs != null);
        // A manual measure and layout binds the first view holder; without it
        // findViewHolderForAdapterPosition(0) returns null.
        search.suburbResults.measure(0, 0);
        search.suburbResults.layout(0, 0, 1000, 1000);
        return ((ItemViewHolder) search.suburbResults.findViewHolderForAdapterPosition(0)).label;
    }

    private PropertyListingActivity search(String type, String... places) throws Exception {
        HomeDashboardActivity dashboard = ReturningUser.dashboard(app);
        FloatingSearchDashboardFragment search = floatingSearch(dashboard);
        // Each place is typed and its first suggestion picked in turn, so every place adds one
        // chip.
        for (String typed : places) {
            pickFirstSuggestion(search, typed);
        }
        (type.equals("rent") ? search.rentRadioButton : search.saleRadioButton).setChecked(true);
        search.searchButton.performClick();
        return results(shadowOf(dashboard).getNextStartedActivity());
    }

    private PropertyListingActivity results(Intent intent) throws Exception {
        // A created service's binder is registered for bindService before the activity exists,
        // because setup runs onCreate and onStart, which bind at once.
        PropertySearchService service = Robolectric.buildService(PropertySearchService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PropertySearchService.class), service.onBind(null));
        PropertyListingActivity listing = Robolectric.buildActivity(PropertyListingActivity.class, intent).setup().get();
        // Idling delivers the service connection and any first work posted during setup.
        shadowOf(Looper.getMainLooper()).idle();
        return listing;
    }

    /** Home tab, then its search box: the floating search. */
    static FloatingSearchDashboardFragment floatingSearch(HomeDashboardActivity dashboard) {
        Fragment home = tab(dashboard, "Home");
        // Tapping the Home search box swaps the tab content for the floating search, which is then
        // read from the same container.
        home.getView().findViewById(R.id.searchBoxView).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (FloatingSearchDashboardFragment) dashboard.getSupportFragmentManager().findFragmentById(R.id.realtabcontent);
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 250 rounds of 20 ms of real sleep (about 5 s), each followed by idling the main
        // looper to run the work that arrived; the final check fails if the condition never held.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static Fragment tab(HomeDashboardActivity dashboard, String tag) {
        // Switching tabs replaces the content fragment only after the looper idles, so the lookup
        // comes after it.
        dashboard.mTabHost.setCurrentTabByTag(tag);
        shadowOf(Looper.getMainLooper()).idle();
        return dashboard.getSupportFragmentManager().findFragmentById(R.id.realtabcontent);
    }
}
