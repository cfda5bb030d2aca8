/*
 * Builds the filter drawer of a search fragment. The constructor looks up each radio, check box,
 * text view and layout view by ids held on DismissDialogListener, then attaches listener objects
 * that are given this panel. Those listeners and the screen call back through two integer-coded
 * entry points: dispatch for instance state and staticDispatch for the views of a given panel.
 * Each entry point picks its case from the code modulo a divisor built from SeedProvider.seed(). A
 * search starts when case 6 hands searchParams and the location text to searchHandler. Views the
 * inflated layout lacks come back null and are skipped.
 */
package com.cyterex.absa.homeowner;

import android.app.Activity;
import android.content.Context;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.cyterex.absa.homeowner.search.PropertySearchBaseFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The search filter panel of a search screen: the search type (sale, rent, sold prices), the
 * building type, furnished, bedroom, bathroom, distance and feature filters, and the location
 * input. Its listeners write the choices into searchParams and report changes back here; the
 * screen starts the search through searchHandler.
 */
public class PropertySearchFilterPanel {

    public final PropertySearchBaseFragment owner;
    /**
     * context, host and activity all hold the same getActivity() result, taken once at
     * construction.
     */
    public final Context context;
    public final Activity host;
    public final Activity activity;
    public final View rootView;

    /**
     * Created in the constructor from this panel; cases 6, 8, 21, 24 and 26 and the shared case
     * 17/18 read or write its location fields.
     */
    public SearchParams searchParams;
    /**
     * Copied from the owner at construction, so a handler the owner sets later is not seen here;
     * case 6 checks it for null.
     */
    public ActionHandler searchHandler;
    public PanelController controller = new PanelController();
    /**
     * Starts empty; the controller matches entries by view identity (==), not by equals.
     */
    public List<CachedViewInfo> cachedViews = new ArrayList<CachedViewInfo>();

    // the filters each search type offers ("sale", "rent", "sold_prices")
    public Map<String, List> filtersByType = new HashMap<String, List>();
    /**
     * Replaced by static case 27 with the list for the chosen search type.
     */
    public List currentFilters;
    public SearchFilters.Filters currentFilter;
    /**
     * Null until instance case 14 receives an IntRange.
     */
    public IntRange selectedPrices;

    public boolean rentSelected;
    public boolean soldPricesSelected;
    // the current choices differ from the last search
    public boolean isDirty;
    /**
     * Set together with isDirty by case 12; case 2 clears isDirty but leaves this flag set.
     */
    public boolean isFilterDirty;
    // a change waits to be applied
    public boolean pendingChange;
    /**
     * Written and returned by instance case 5.
     */
    public boolean pendingState;
    public boolean hasSavedFilter;
    public boolean distanceEnabled;
    public String savedSearchText;

    public int rentalDistanceIndex;
    public int saleDistanceIndex;
    /**
     * All four indexes start at -1, which lies outside any list index.
     */
    public int minBedsIndex = -1;
    public int maxBedsIndex = -1;
    public int minBathsIndex = -1;
    public int maxBathsIndex = -1;
    /**
     * Starts empty, so there are no distance steps to index until it is filled.
     */
    public double[] distanceValues = new double[0];
    public String distanceUnit = "km";
    public List<String> distanceLabels = new ArrayList<String>();
    /**
     * Formatting uses this fixed locale, not the device locale.
     */
    public Locale locale = Locale.UK;

    // building type radios of the two filter layouts
    public RadioButton allRadio, flatsRadio, housesRadio, townhouseRadio, vacantLandRadio;
    /**
     * allBuildingRadio is looked up by rbSoldFilterTypeAll and belongs to the sold-prices layout.
     */
    public RadioButton allBuildingRadio, terracedRadio, detachedRadio, semiDetachedRadio;
    /**
     * The furnished choices, which static case 20 clears together.
     */
    public RadioButton anyButton, furnishedButton, partFurnishedButton, unfurnishedButton;
    public CheckBox featureCheckBox1, featureCheckBox2, featureCheckBox3;

    public EditText locationView;
    public EditText inputField;
    /**
     * inputField and searchInput are assigned the same EditText as locationView, so focus (case 7)
     * and text (cases 6, 8 and 21) act on one view.
     */
    public EditText searchInput;
    public TextInputLayout inputLayout;
    public TextView locationTextView;
    public TextView titleTextView;
    public TextView valueView;
    public SeekBar sliderView;
    public View indicatorView;
    public View filterView;
    public View sortView;
    public View priceLayout;
    public View bedsLayout;
    public View furnishedLayout;
    public View favouritesButton;
    public View sortButton;
    public View mapButton;
    public View locationFilterButton;

    /**
     * searchParams is created before any listener is attached, so a listener can use it as soon as
     * it fires.
     */
    public PropertySearchFilterPanel(PropertySearchBaseFragment owner, View rootView) {
        this.owner = owner;
        this.rootView = rootView;
        this.context = owner.getActivity();
        this.host = owner.getActivity();
        this.activity = owner.getActivity();
        this.searchHandler = owner.searchHandler;
        this.searchParams = new SearchParams(this);

        // A missing id gives null, which the cast lets through; an id naming a view of another
        // type throws ClassCastException.
        allRadio = (RadioButton) rootView.findViewById(DismissDialogListener.rbFilterTypeAll);
        flatsRadio = (RadioButton) rootView.findViewById(DismissDialogListener.rbFilterTypeFlats);
        housesRadio = (RadioButton) rootView.findViewById(DismissDialogListener.rbFilterTypeHouses);
        townhouseRadio = (RadioButton) rootView.findViewById(DismissDialogListener.rbFilterTypeTownhouse);
        vacantLandRadio = (RadioButton) rootView.findViewById(DismissDialogListener.rbFilterTypeVacantland);
        allBuildingRadio = (RadioButton) rootView.findViewById(DismissDialogListener.rbSoldFilterTypeAll);
        terracedRadio = (RadioButton) rootView.findViewById(DismissDialogListener.rbFilterTypeTerraced);
        detachedRadio = (RadioButton) rootView.findViewById(DismissDialogListener.rbFilterTypeDetached);
        semiDetachedRadio = (RadioButton) rootView.findViewById(DismissDialogListener.rbFilterTypeSemidetached);
        anyButton = (RadioButton) rootView.findViewById(DismissDialogListener.rbFilterTypeFurnishedAll);
        furnishedButton = (RadioButton) rootView.findViewById(DismissDialogListener.rbFilterTypeFurnishedFurnished);
        partFurnishedButton = (RadioButton) rootView.findViewById(DismissDialogListener.rbFilterTypeFurnishedPartfurnished);
        unfurnishedButton = (RadioButton) rootView.findViewById(DismissDialogListener.rbFilterTypeFurnishedUnfurnished);
        featureCheckBox1 = (CheckBox) rootView.findViewById(DismissDialogListener.checkAuctionProperties);
        featureCheckBox2 = (CheckBox) rootView.findViewById(DismissDialogListener.checkRepossessedProperties);
        featureCheckBox3 = (CheckBox) rootView.findViewById(DismissDialogListener.checkHelpUSellProperties);
        locationView = (EditText) rootView.findViewById(DismissDialogListener.detailsQuicksearchBox);
        inputField = locationView;
        searchInput = locationView;
        locationTextView = (TextView) rootView.findViewById(DismissDialogListener.drawerDroppinText);
        titleTextView = (TextView) rootView.findViewById(DismissDialogListener.actionBarTitle);
        valueView = (TextView) rootView.findViewById(DismissDialogListener.detailsDrawerSliderValue);
        sliderView = (SeekBar) rootView.findViewById(DismissDialogListener.detailsDrawerSlider);
        indicatorView = rootView.findViewById(DismissDialogListener.pbLoadingIndicator);
        filterView = rootView.findViewById(DismissDialogListener.detailsDrawerFilters);
        sortView = rootView.findViewById(DismissDialogListener.detailsDrawerSort);
        priceLayout = rootView.findViewById(DismissDialogListener.detailsDrawerFiltersPriceLinearlayout);
        bedsLayout = rootView.findViewById(DismissDialogListener.detailsDrawerFiltersBedsLinearlayout);
        furnishedLayout = rootView.findViewById(DismissDialogListener.detailsDrawerFiltersFurnishedLinearlayout);
        favouritesButton = rootView.findViewById(DismissDialogListener.detailsDrawerSave);
        sortButton = rootView.findViewById(DismissDialogListener.detailsDrawerSortLayout);
        mapButton = rootView.findViewById(DismissDialogListener.detailsDrawerDroppin);
        locationFilterButton = rootView.findViewById(DismissDialogListener.detailsDrawerFiltersLocation);

        // The slider and every view below gets its listener only if present, so layouts that lack
        // some of these views still work.
        if (sliderView != null) {
            sliderView.setOnSeekBarChangeListener(new FilterSeekBarListener(this));
        }
        View typeGroup = rootView.findViewById(DismissDialogListener.typeRadiogroup);
        // instanceof is false for null, so no separate null check is needed.
        if (typeGroup instanceof RadioGroup) {
            ((RadioGroup) typeGroup).setOnCheckedChangeListener(new SearchTypeListener(this));
        }
        View searchButton = rootView.findViewById(DismissDialogListener.searchButton);
        if (searchButton != null) {
            searchButton.setOnClickListener(new SearchClickListener(this));
        }
        if (locationView != null) {
            locationView.addTextChangedListener(new InputTextWatcher(this));
            locationView.setOnEditorActionListener(new LocationEditorActionListener(this));
        }
        // One listener instance is shared by all five radios of the sale and rent layout.
        BuildingTypeClickListener buildingTypeListener = new BuildingTypeClickListener(this);
        for (View radio : new View[]{allRadio, flatsRadio, housesRadio, townhouseRadio, vacantLandRadio}) {
            if (radio != null) {
                radio.setOnClickListener(buildingTypeListener);
            }
        }
        BuildingTypeClickListener2 soldBuildingTypeListener = new BuildingTypeClickListener2(this);
        for (View radio : new View[]{allBuildingRadio, terracedRadio, detachedRadio, semiDetachedRadio}) {
            if (radio != null) {
                radio.setOnClickListener(soldBuildingTypeListener);
            }
        }
        // The furnished buttons and the feature check boxes below likewise each share a single
        // listener instance.
        FurnishedClickListener furnishedListener = new FurnishedClickListener(this);
        for (View button : new View[]{anyButton, furnishedButton, partFurnishedButton, unfurnishedButton}) {
            if (button != null) {
                button.setOnClickListener(furnishedListener);
            }
        }
        FilterCheckClickListener featureListener = new FilterCheckClickListener(this);
        for (View box : new View[]{featureCheckBox1, featureCheckBox2, featureCheckBox3}) {
            if (box != null) {
                box.setOnClickListener(featureListener);
            }
        }
    }

    /**
     * The filter bar: cached entries stand for its views, and the active flag tells whether one
     * of them is open. Code 2 gives the entry of a view (or null), code 4 opens an entry.
     */
    public class PanelController implements CachedViewHost {
        /**
         * Created once per controller; case 4 sets active to whether an entry was passed, so a
         * null argument leaves the bar marked closed.
         */
        public final PanelState state = new PanelState();

        public Object dispatch(int code, Object... args) {
            // Which codes reach which case depends on the value SeedProvider.seed() returns,
            // because it is XORed into the divisor.
            switch (code % (0xeb67ebb2 ^ SeedProvider.seed())) {
                case 2:
                    // A linear scan in list order; the first entry whose view is the same object
                    // as args[0] is returned, so for a view registered twice the earlier entry
                    // wins.
                    for (CachedViewInfo info : cachedViews) {
                        if (info.view == args[0]) {
                            return info;
                        }
                    }
                    return null;
                case 4:
                    state.active = args[0] != null;
                    return null;
                default:
                    return null;
            }
        }
    }

    public static class PanelState {
        /**
         * False until the controller's case 4 runs.
         */
        public boolean active;
    }

    /**
     * Instance work by code: 2 a search was started, 3 an entry of the filter bar was tapped,
     * 4 shows or hides the filter bar, 5 stores the search button state, 6 starts the search,
     * 7 puts the keyboard back on the location input, 8 takes a chosen location, 12 marks the
     * filters changed, 14 takes the price range (IntRange) or the pending flag (Boolean).
     */
    public Object dispatch(int code, Object... args) {
        switch (code % (0xeb67ebb2 ^ SeedProvider.seed())) {
            case 2:
                // A finished search clears isDirty and pendingChange but leaves isFilterDirty set.
                isDirty = false;
                pendingChange = false;
                return null;
            case 3: {
                // args[0] must be a CachedViewInfo or null; it is passed on to the controller with
                // a fixed code.
                CachedViewInfo target = (CachedViewInfo) args[0];
                controller.dispatch(199074, target);
                return null;
            }
            case 4:
                // args[0] must be a Boolean; unboxing a null throws NullPointerException.
                if (filterView != null) {
                    filterView.setVisibility((Boolean) args[0] ? View.VISIBLE : View.GONE);
                }
                return null;
            case 5:
                // The value is unboxed and boxed again, so the caller gets back a Boolean equal to
                // its argument.
                pendingState = (Boolean) args[0];
                return pendingState;
            case 6: {
                // The text is trimmed, so "  abc " becomes "abc"; with no location box, the saved
                // search text is used instead, and it may be null.
                String text = locationView != null ? locationView.getText().toString().trim() : savedSearchText;
                // Written before the handler is called, so the handler sees the same location in
                // searchParams and as its second argument.
                searchParams.location = text;
                // No search starts when the owner had no handler at construction.
                if (searchHandler != null) {
                    searchHandler.dispatch(163828, searchParams, text);
                }
                return null;
            }
            case 7:
                if (inputField != null) {
                    // Focus is requested first because showSoftInput works on the focused view;
                    // flag 0 asks for a normal show.
                    inputField.requestFocus();
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.showSoftInput(inputField, 0);
                    }
                }
                return null;
            case 8: {
                // String.valueOf turns a null argument into the text "null", which then becomes
                // both the location and the box text.
                String location = String.valueOf(args[0]);
                searchParams.location = location;
                if (locationView != null) {
                    locationView.setText(location);
                }
                return null;
            }
            case 12:
                isFilterDirty = true;
                isDirty = true;
                return null;
            case 14:
                // One case with two meanings: an IntRange sets the price range, and anything else
                // is unboxed as a Boolean into pendingChange, so a null or another type throws.
                if (args[0] instanceof IntRange) {
                    selectedPrices = (IntRange) args[0];
                } else {
                    pendingChange = (Boolean) args[0];
                }
                return null;
            default:
                return null;
        }
    }

    /**
     * invoke and dispatchEntry both forward unchanged to dispatch.
     */
    public Object invoke(int code, Object... args) {
        return dispatch(code, args);
    }

    public Object dispatchEntry(int code, Object... args) {
        return dispatch(code, args);
    }

    /**
     * Static work by code, args[0] the panel: 16 and 28 clear the building type radios of the
     * two layouts, 17 and 18 give the search parameters (fresh and saved filter), 19 shows the
     * sold-price rows, 20 clears the furnished buttons, 21 clears the location, 22 marks the
     * filters changed, 23 resets the distance labels, 24 takes the location text, 25 shows the
     * furnished row for rentals, 26 shows the location as the title, 27 takes the filters of the
     * chosen search type.
     */
    public static Object staticDispatch(int code, Object... args) {
        // The cast happens before the switch, so every code expects the panel first; with a null
        // panel, any case that touches it throws NullPointerException.
        PropertySearchFilterPanel panel = (PropertySearchFilterPanel) args[0];
        switch (code % (0xeb67ebb2 ^ SeedProvider.seed())) {
            case 16:
                uncheck(panel.allBuildingRadio, panel.flatsRadio, panel.terracedRadio, panel.detachedRadio, panel.semiDetachedRadio);
                return null;
            case 28:
                uncheck(panel.allRadio, panel.flatsRadio, panel.housesRadio, panel.townhouseRadio, panel.vacantLandRadio);
                return null;
            case 17:
            case 18:
                // Both codes return the same object rather than a copy; the saved text replaces
                // the location only when a saved filter exists and its text is non-null.
                if (panel.hasSavedFilter && panel.savedSearchText != null) {
                    panel.searchParams.location = panel.savedSearchText;
                }
                return panel.searchParams;
            case 19:
                // args[1] true hides the rows and false shows them; args[1] must be a Boolean.
                show(panel.priceLayout, !(Boolean) args[1]);
                return null;
            case 20:
                uncheck(panel.anyButton, panel.furnishedButton, panel.partFurnishedButton, panel.unfurnishedButton);
                return null;
            case 21:
                // Clears both the parameter and the visible text, so a later case 6 reads an empty
                // string.
                panel.searchParams.location = null;
                if (panel.locationView != null) {
                    panel.locationView.setText("");
                }
                return null;
            case 22:
                // Forwards to the instance dispatch with a fixed code, so the result depends on
                // which instance case that code reaches.
                return panel.dispatch(138190);
            case 23:
                // Only the labels are cleared; distanceValues and the distance indexes keep their
                // values.
                panel.distanceLabels.clear();
                return null;
            case 24:
                // Stored in locationText, a field apart from location, which is the one cases 6
                // and 8 write.
                panel.searchParams.locationText = (String) args[1];
                return null;
            case 25:
                show(panel.furnishedLayout, !(Boolean) args[1]);
                return null;
            case 26:
                // The title is left as it was while there is no title view or no location yet.
                if (panel.titleTextView != null && panel.searchParams.location != null) {
                    panel.titleTextView.setText(panel.searchParams.location);
                }
                return null;
            case 27:
                // The list is stored as given, not copied, so later changes to it show through
                // here.
                panel.currentFilters = (List) args[1];
                return null;
            default:
                return null;
        }
    }

    /**
     * Null entries are skipped, so buttons the current layout lacks cause no error.
     */
    private static void uncheck(RadioButton... buttons) {
        for (RadioButton button : buttons) {
            if (button != null) {
                button.setChecked(false);
            }
        }
    }

    /**
     * Hides with GONE, so hidden rows give up their layout space.
     */
    private static void show(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    // the forms the listeners and screens call
    public static Object dispatchStatic(int code, Object... args) { return staticDispatch(code, args); }
    /**
     * Each of these forwards unchanged to staticDispatch; the code alone, not the method name,
     * decides which case runs.
     */
    public static Object refresh(int code, Object... args) { return staticDispatch(code, args); }
    public static Object refreshStatic(int code, Object... args) { return staticDispatch(code, args); }
    public static Object onFilterChanged(int code, Object... args) { return staticDispatch(code, args); }
    public static Object uncheckAll(int code, Object... args) { return staticDispatch(code, args); }
    public static Object buildSearchParams(int code, Object... args) { return staticDispatch(code, args); }
}
