/*
 * Drives a property filter screen: it takes the search criteria object held by the fragment tagged
 * "PropertySearchBaseFragment", shows its values in checkboxes, radio groups, two price spinners
 * and a vertical distance seek bar, and writes the user's changes back into that same object.
 * Every lifecycle and listener method forwards its arguments to dispatch under a fixed operation
 * id. dispatch reduces that id modulo a value built from SeedProvider, runs the matching case, and
 * hands unmatched ids to BaseFragment. The cases share fields: view references, price option lists
 * and adapters, the chosen price strings, and visibleLayout, the filter panel currently on screen.
 */
package com.cyterex.absa.homeowner.filter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.cyterex.absa.homeowner.BaseFragment;
import com.cyterex.absa.homeowner.R;
import com.cyterex.absa.homeowner.FilterItem;
import com.cyterex.absa.homeowner.OperationInvoker;
import com.cyterex.absa.homeowner.SearchFilters;
import com.cyterex.absa.homeowner.FilterRadioListener;
import com.cyterex.absa.homeowner.RequestBinder;
import com.cyterex.absa.homeowner.ClosingWrapper;
import com.cyterex.absa.homeowner.BinaryAdder;
import com.cyterex.absa.homeowner.DisclaimerClickListener2;
import com.cyterex.absa.homeowner.SeedProvider;
import com.cyterex.absa.homeowner.FilterOptionAdapter;
import com.cyterex.absa.homeowner.FilterCheckListener;
import com.cyterex.absa.homeowner.BuildingTypeRadioListener;
import com.cyterex.absa.homeowner.customviews.VerticalSeekBar;
import com.cyterex.absa.homeowner.search.PropertySearchBaseFragment;
import com.cyterex.absa.homeowner.IntRange;
import com.cyterex.absa.homeowner.TransferCostsFormatter;
import com.cyterex.absa.homeowner.HomeownerHelper;
import com.cyterex.absa.homeowner.PropertyFilterListener;
import com.cyterex.absa.homeowner.SearchCriteria2;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Fragment to select Filters for application.
 */
public class FilterPropertyFragment extends BaseFragment implements OperationInvoker, AdapterView.OnItemSelectedListener, SeekBar.OnSeekBarChangeListener {
    /**
     * Holds the same object as the search fragment's field, so writes made by the handlers below
     * change the criteria that fragment holds; it stays null if no fragment with that tag is
     * found.
     */
    public SearchCriteria2 searchCriteria;
    /**
     * Maps building types to labels from filters_type_array; townhouse and vacant land are added
     * only when that array has exactly five entries.
     */
    public HashMap<SearchFilters.BuildingType, String> buildingTypeNames;
    // region view elements
    public VerticalSeekBar distanceSeekBar;
    /**
     * The three groups get change listeners when the view is created; the buttons are checked by
     * the criteria-loading case.
     */
    public RadioGroup bathRoomRadioGroup, typeRadioGroup, bedRoomRadioGroup;
    public RadioButton bathroomOnePlusOption, bathroomTwoPlusOption, bathroomThreePlusOption, bathroomFourPlusOption,
            bathroomFivePlusOption, bedroomOnePlusOption, bedroomTwoPlusOption, bedroomThreePlusOption,
            bedroomFourPlusOption, bedroomFivePlusOption, allTypeRadio, houseTypeRadio, flatsTypeRadio, townHouseTypeRadio, vacantLandTypeRadio;
    public CheckBox auctionCheckBox, repossessedCheckBox, helpUSellCheckBox;
    public View distanceTypeLayout, propertyTypeLayout, bedroomLayout, bathroomLayout, priceLayout, saleTypeLayout;
    /**
     * The single filter panel currently shown; the show/hide case falls back to saleTypeLayout
     * when it is null.
     */
    public View visibleLayout;
    public Spinner minimumPriceSpinner, maximumPriceSpinner;
    public TextView currentProgressView;
    /**
     * Each list starts with a header entry at index 0, so spinner position 0 means no choice and
     * the selection handler ignores it.
     */
    public List<String> minPriceOptions, maxPriceOptions;
    public ArrayAdapter<String> minPriceAdapter, maxPriceAdapter;
    /**
     * Digits only, as produced by the label-to-number case; "0" before any minimum is chosen, so
     * every interval qualifies for the maximum list.
     */
    public String minPriceValue;
    /**
     * Array resource read by the list-building case; it points to the rent intervals only when the
     * criteria's sale type equals "rent", ignoring case.
     */
    public int priceArrayRes;
    /**
     * Set true only in the criteria-loading case and never cleared in this class; it shifts tab
     * positions by one and chooses between rentPriceRange and salePriceRange.
     */
    public boolean isRentSale;
    /**
     * Kept across view recreation so the layout is inflated only once and later onCreateView calls
     * return the same hierarchy.
     */
    public View rootView;
    /**
     * Digits of the chosen maximum price, or null when no upper bound is set, either before any
     * choice or when the last maximum entry is picked.
     */
    private String maxPriceValue;

    public FilterPropertyFragment() {
        /* Manadatory empty constructor */
    }

    // endregion

    public Object dispatch(int operationId, Object... args) {
        Object returnValue = null;
        // The remainder selects the case below; any remainder with no case goes to BaseFragment
        // through super.hasPendingAction.
        int switchId = operationId % (0xeb67ebb2 ^ SeedProvider.value());
        int iterator;
        switch (switchId) {
            case 1:
                /* Load the search criteria into the filter views */
                android.support.v4.app.FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                Fragment searchFragment = fragmentManager.findFragmentByTag("PropertySearchBaseFragment");

                if (searchFragment instanceof PropertySearchBaseFragment) {
                    //Getting the search criteria from the search fragment
                    searchCriteria = ((PropertySearchBaseFragment) searchFragment).searchCriteria;
                }

                // Nothing is loaded when no criteria were found; the seek bar listener is attached
                // only inside this branch, so progress callbacks, which write into searchCriteria,
                // can only fire once it is non-null.
                if (searchCriteria != null) {
                    // All three boxes are cleared first, so a feature missing from the list shows
                    // as unchecked even if it was checked before.
                    auctionCheckBox.setChecked(false);
                    repossessedCheckBox.setChecked(false);
                    helpUSellCheckBox.setChecked(false);
                    if (!TextUtils.isEmpty(searchCriteria.features)) {
                        String fea = searchCriteria.features;
                        // Split on commas with exact, case-sensitive matching, so
                        // "auction,repossessed" checks two boxes while " auction" with a space or
                        // an unknown token checks none.
                        List<String> features = Arrays.asList(fea.split(","));
                        iterator = 0;

                        while (iterator < features.size()) {
                            switch (features.get(iterator)) {
                                case "auction":
                                    auctionCheckBox.setChecked(true);
                                    break;
                                case "repossessed":
                                    repossessedCheckBox.setChecked(true);
                                    break;
                                case "help_u_sell":
                                    helpUSellCheckBox.setChecked(true);
                                    break;
                                default:
                                    break;
                            }
                            iterator = DisclaimerClickListener2.add(iterator, 1);
                        }
                    }

                    // Any value other than the four compared, null included, ends in the last
                    // branch and checks vacant land.
                    SearchFilters.BuildingType buildingType = searchCriteria.buildingTypeFilter;
                    if (buildingType == SearchFilters.BuildingType.ALL) {
                        allTypeRadio.setChecked(true);
                    } else if (buildingType == SearchFilters.BuildingType.FLATS) {
                        flatsTypeRadio.setChecked(true);
                    } else if (buildingType == SearchFilters.BuildingType.HOUSES) {
                        houseTypeRadio.setChecked(true);
                    } else if (buildingType == SearchFilters.BuildingType.TOWNHOUSE) {
                        townHouseTypeRadio.setChecked(true);
                    } else {
                        vacantLandTypeRadio.setChecked(true);
                    }

                    IntRange bathroomSearchFilter = searchCriteria.bathroomRange;
                    int iterator2 = bathroomSearchFilter.min;
                    // Only minimums from 1 to 5 have their own button; any other value, such as 0
                    // or 7, checks the 1+ option.
                    switch (iterator2) {
                        case 1:
                            bathroomOnePlusOption.setChecked(true);
                            break;
                        case 2:
                            bathroomTwoPlusOption.setChecked(true);
                            break;
                        case 3:
                            bathroomThreePlusOption.setChecked(true);
                            break;
                        case 4:
                            bathroomFourPlusOption.setChecked(true);
                            break;
                        case 5:
                            bathroomFivePlusOption.setChecked(true);
                            break;
                        default:
                            bathroomOnePlusOption.setChecked(true);
                            break;
                    }
                    IntRange bedroomSearchFilter = searchCriteria.bedroomRange;
                    iterator2 = bedroomSearchFilter.min;

                    switch (iterator2) {
                        case 1:
                            bedroomOnePlusOption.setChecked(true);
                            break;
                        case 2:
                            bedroomTwoPlusOption.setChecked(true);
                            break;
                        case 3:
                            bedroomThreePlusOption.setChecked(true);
                            break;
                        case 4:
                            bedroomFourPlusOption.setChecked(true);
                            break;
                        case 5:
                            bedroomFivePlusOption.setChecked(true);
                            break;
                        default:
                            bedroomOnePlusOption.setChecked(true);
                            break;
                    }
                    String distanceStr;
                    //To update seek bar according to search criteria
                    distanceSeekBar.setOnSeekBarChangeListener(this);
                    // The distance string must parse as an integer or valueOf throws
                    // NumberFormatException.
                    if (searchCriteria.distance != null) {
                        distanceStr = searchCriteria.distance;
                        distanceSeekBar.setProgress(Integer.valueOf(distanceStr));
                        // setProgress notifies the listener only when the value changes, so the
                        // explicit call makes sure the label text and position match even when the
                        // stored distance equals the current progress.
                        onProgressChanged(distanceSeekBar, distanceSeekBar.getProgress(), false);
                    } else {
                        // With the listener already attached, a change to the default value here
                        // is written back into searchCriteria.distance by the progress handler.
                        distanceSeekBar.setProgress(getResources().getInteger(R.integer.seek_bar_default_value));
                    }
                    //minimumSale Price Spinner
                    //maximumSale Price Spinner

                    minimumPriceSpinner.setSelection(0);
                    // Both spinners are reset before their adapters are replaced below, so an old
                    // selection is not carried over onto the new lists.
                    maximumPriceSpinner.setSelection(0);
                    priceArrayRes = R.array.sale_type_price_interval;
                    if (!TextUtils.isEmpty(searchCriteria.saleType) && searchCriteria.saleType.equalsIgnoreCase("rent")) {
                        priceArrayRes = R.array.rent_type_price_interval;
                        isRentSale = true;
                    }

                    // Resetting the minimum to "0" before the lists are rebuilt lets every
                    // interval qualify for the maximum list.
                    minPriceValue = "0";
                    maxPriceOptions = new ArrayList<>();
                    minPriceOptions = new ArrayList<>();

                    dispatch(21083, true);
                    // The headers are inserted after the lists are filled, which puts them at
                    // index 0 and moves each price entry up by one position.
                    minPriceOptions.add(0, getResources().getString(R.string.text_minimum_header));
                    maxPriceOptions.add(0, getResources().getString(R.string.text_maximum_header));

                    minPriceAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, minPriceOptions);
                    maxPriceAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, maxPriceOptions);

                    minPriceAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    maxPriceAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                    minimumPriceSpinner.setAdapter(minPriceAdapter);
                    maximumPriceSpinner.setAdapter(maxPriceAdapter);
                    // minBedrooms and maxBedrooms hold the spinner positions saved by the
                    // selection handler, with -1 meaning none was saved; a position past the end
                    // of a list is passed to setSelection unchecked.
                    if (searchCriteria.minBedrooms != -1) {
                        minimumPriceSpinner.setSelection(searchCriteria.minBedrooms);
                    }
                    if (searchCriteria.maxBedrooms != -1) {
                        maximumPriceSpinner.setSelection(searchCriteria.maxBedrooms);
                    }
                }
                break;
            case 5:
                /* Populate Filters */
                boolean isInitialCall = (boolean) args[0];


                // Every list entry is built from this resource, so priceArrayRes must already be
                // set.
                int intervals[] = getResources().getIntArray(priceArrayRes);
                String value;

                //clearing array for fresh copy
                maxPriceOptions.clear();
                if (isInitialCall) {
                    minPriceOptions.clear();
                }
                for (iterator = 0; iterator < intervals.length; iterator = TransferCostsFormatter.add(iterator, 1)) {
                    // HomeownerHelper turns the interval's decimal string into the label shown in
                    // the spinner.
                    value = (String) HomeownerHelper.dispatch(147555, Integer.toString(intervals[iterator]), 0);
                    // Only intervals at or above the chosen minimum go into the maximum list; with
                    // intervals 100000, 200000 and 500000 and a minimum of "200000", only the last
                    // two are added.
                    if (intervals[iterator] >= Integer.parseInt(minPriceValue)) {
                        // The entry whose index matches this value gets a "+" suffix; because
                        // value is changed in place, the same suffixed label also goes into the
                        // minimum list on an initial call.
                        if (iterator == BinaryAdder.add(intervals.length, -1))
                            value += "+";
                        maxPriceOptions.add(value);
                    }
                    if (isInitialCall) {
                        minPriceOptions.add(value);
                    }
                }
                break;
            case 6:
                /* Set Popup for spinner*/
                Spinner spinner = (Spinner) args[0];
                try {
                    // Spinner's popup is a private field, so it is read by reflection to size the
                    // dropdown from integer resources.
                    Field popup = Spinner.class.getDeclaredField("mPopup");
                    popup.setAccessible(true);

                    // Get private mPopup member variable and try cast to ListPopupWindow
                    android.widget.ListPopupWindow popupWindow = (android.widget.ListPopupWindow) popup.get(spinner);

                    // Set popupWindow height and width
                    popupWindow.setHeight(getResources().getInteger(R.integer.price_spinner_height));
                    popupWindow.setWidth(getResources().getInteger(R.integer.price_spinner_width));

                } catch (NoClassDefFoundError | ClassCastException | NoSuchFieldException | IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;
            case 2284:
            /* shows the layout of the selected filter */
                int selected_tab = (int) args[0];
                // rentals have no sale type option, so the positions are shifted by one
                if (isRentSale) {
                    selected_tab = BinaryAdder.add(selected_tab, 1);
                }
                // visibleLayout is reassigned between the two dispatch calls, so the first acts on
                // the panel shown so far and the second on the newly chosen one.
                dispatch(70267, false);
                // Positions outside 0 to 5 leave visibleLayout unchanged. For a rental, list
                // position 0 becomes 1 and shows propertyTypeLayout.
                switch (selected_tab) {
                    case 0:
                        visibleLayout = saleTypeLayout;
                        break;
                    case 1:
                        visibleLayout = propertyTypeLayout;
                        break;
                    case 2:
                        visibleLayout = priceLayout;
                        break;
                    case 3:
                        visibleLayout = bedroomLayout;
                        break;
                    case 4:
                        visibleLayout = bathroomLayout;
                        break;
                    case 5:
                        visibleLayout = distanceTypeLayout;
                        break;
                }
                dispatch(70267, true);
                break;
            case 7:
                /* Update List visibility */
                boolean visible = (boolean) args[0];
                if (visibleLayout == null) {
                    visibleLayout = saleTypeLayout;
                }

                // true makes the panel VISIBLE and false makes it GONE, so a hidden panel takes up
                // no layout space.
                visibleLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
                break;
            case 8:
                /* turn a price label into a plain number string */
                String item = (String) args[0];
                // drop the first character and remove spaces, commas and +
                item = item.substring(1).replace(",", "").replace("+", "").replaceAll("[\\s\\u00a0]+", "");
                returnValue = item;
                break;
            case 76:
                /* On Activity Created */
                super.onActivityCreated((Bundle) args[0]);
                // The further operation is routed through hasPendingAction, which hands it
                // straight back to dispatch.
                hasPendingAction(187361);
                break;
            case 82:
                /* On Create */
                super.onCreate((Bundle) args[0]);
                break;
            case 86:
                /* On create View */
                LayoutInflater inflater = (LayoutInflater) args[0];
                ViewGroup container = (ViewGroup) args[1];
                Bundle savedInstanceState = (Bundle) args[2];
                if (rootView == null) {
                    rootView = inflater.inflate(R.layout.fragment_filter_property, container, false);
                }
                //ActionBar title and close button
                ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
                actionBar.setTitle(getResources().getString(R.string.title_filter_sort_fragment));
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setHomeAsUpIndicator(R.drawable.icon_close);
                returnValue = rootView;
                break;
            case 106:
                /* On view created */
                View view = (View) args[0];
                Bundle savedInstanceState2 = (Bundle) args[1];
                super.onViewCreated(view, savedInstanceState2);

                distanceTypeLayout = rootView.findViewById(R.id.filter_distance_type_layout);
                bedroomLayout = rootView.findViewById(R.id.radio_filter_bedroom);
                bathroomLayout = rootView.findViewById(R.id.radio_filter_bathroom);
                priceLayout = rootView.findViewById(R.id.radio_filter_price);
                propertyTypeLayout = rootView.findViewById(R.id.radio_property_type_layout);
                saleTypeLayout = rootView.findViewById(R.id.filter_sale_type_layout);

                currentProgressView = (TextView) rootView.findViewById(R.id.currentProgressView);
                distanceSeekBar = (VerticalSeekBar) rootView.findViewById(R.id.distanceSeekBar);

                auctionCheckBox = (CheckBox) rootView.findViewById(R.id.checkbox_auction);
                repossessedCheckBox = (CheckBox) rootView.findViewById(R.id.checkbox_repossessed);
                helpUSellCheckBox = (CheckBox) rootView.findViewById(R.id.checkbox_help_u_sell);

                bedRoomRadioGroup = (RadioGroup) rootView.findViewById(R.id.bedRoomRadioGroup);
                bedroomOnePlusOption = (RadioButton) rootView.findViewById(R.id.bedroomOnePlusOption);
                bedroomTwoPlusOption = (RadioButton) rootView.findViewById(R.id.bedroomTwoPlusOption);
                bedroomThreePlusOption = (RadioButton) rootView.findViewById(R.id.bedroomThreePlusOption);
                bedroomFourPlusOption = (RadioButton) rootView.findViewById(R.id.bedroomFourPlusOption);
                bedroomFivePlusOption = (RadioButton) rootView.findViewById(R.id.bedroomFivePlusOption);

                bathRoomRadioGroup = (RadioGroup) rootView.findViewById(R.id.bathRoomRadioGroup);
                bathroomOnePlusOption = (RadioButton) rootView.findViewById(R.id.bathroomOnePlusOption);
                bathroomTwoPlusOption = (RadioButton) rootView.findViewById(R.id.bathroomTwoPlusOption);
                bathroomThreePlusOption = (RadioButton) rootView.findViewById(R.id.bathroomThreePlusOption);
                bathroomFourPlusOption = (RadioButton) rootView.findViewById(R.id.bathroomFourPlusOption);
                bathroomFivePlusOption = (RadioButton) rootView.findViewById(R.id.bathroomFivePlusOption);

                typeRadioGroup = (RadioGroup) rootView.findViewById(R.id.typeRadioGroup);
                allTypeRadio = (RadioButton) rootView.findViewById(R.id.allTypeRadioButton);
                houseTypeRadio = (RadioButton) rootView.findViewById(R.id.houseTypeRadioButton);
                flatsTypeRadio = (RadioButton) rootView.findViewById(R.id.flatsTypeRadioButton);
                townHouseTypeRadio = (RadioButton) rootView.findViewById(R.id.townHouseTypeRadioButton);
                vacantLandTypeRadio = (RadioButton) rootView.findViewById(R.id.vacantLandTypeRadioButton);

                minimumPriceSpinner = (Spinner) rootView.findViewById(R.id.minimumPriceSpinner);
                maximumPriceSpinner = (Spinner) rootView.findViewById(R.id.maximumPriceSpinner);
                // Each spinner's popup is resized through dispatch before the selection listener
                // is attached.
                dispatch(177998, minimumPriceSpinner);
                dispatch(177998, maximumPriceSpinner);
                minimumPriceSpinner.setOnItemSelectedListener(this);
                maximumPriceSpinner.setOnItemSelectedListener(this);

                //To get the auction ,helpUSell and repossessed checkboxes updated
                FilterCheckListener checkListener = new FilterCheckListener(this, null);
                auctionCheckBox.setOnClickListener(checkListener);
                helpUSellCheckBox.setOnClickListener(checkListener);
                repossessedCheckBox.setOnClickListener(checkListener);

                // At least three entries are needed, since indexes 0 to 2 are read
                // unconditionally.
                String[] filterTypeArray = getResources().getStringArray(R.array.filters_type_array);
                buildingTypeNames = new HashMap<SearchFilters.BuildingType, String>();
                buildingTypeNames.put(SearchFilters.BuildingType.ALL, filterTypeArray[0]);
                buildingTypeNames.put(SearchFilters.BuildingType.HOUSES, filterTypeArray[1]);
                buildingTypeNames.put(SearchFilters.BuildingType.FLATS, filterTypeArray[2]);
                if (filterTypeArray.length == 5) {
                    buildingTypeNames.put(SearchFilters.BuildingType.TOWNHOUSE, filterTypeArray[3]);
                    buildingTypeNames.put(SearchFilters.BuildingType.VACANTLAND, filterTypeArray[4]);
                }

                typeRadioGroup.setOnCheckedChangeListener(new BuildingTypeRadioListener(this));

                //Bathroom radio Listener
                bathRoomRadioGroup.setOnCheckedChangeListener(new FilterRadioListener(this));
                //Bedroom radio Listener
                bedRoomRadioGroup.setOnCheckedChangeListener(new PropertyFilterListener(this));
                hasPendingAction(173309);
                //Rentals start on the property type list, sales on the sale type list
                if (isRentSale) {
                    saleTypeLayout.setVisibility(View.GONE);
                    propertyTypeLayout.setVisibility(View.VISIBLE);
                    visibleLayout = propertyTypeLayout;
                } else {
                    saleTypeLayout.setVisibility(View.VISIBLE);
                    propertyTypeLayout.setVisibility(View.GONE);
                    visibleLayout = saleTypeLayout;
                }

                RecyclerView mRecyclerView = (RecyclerView) rootView.findViewById(R.id.faq_recycler_view);
                FilterItem filterItem = new FilterItem(getActivity());
                boolean isRent;
                boolean isCurrentLocation;
                if (searchCriteria != null) {
                    // Both flags stay false when no criteria were found, which hides the distance
                    // option and keeps the sale type option.
                    isRent = "rent".equalsIgnoreCase(searchCriteria.saleType);
                    // The location counts as the current location only when it equals the
                    // text_current_location string, ignoring case.
                    isCurrentLocation = filterItem.context.getString(R.string.text_current_location).equalsIgnoreCase(searchCriteria.location);
                } else {
                    isCurrentLocation = false;
                    isRent = false;
                }
                ArrayList<FilterItem> filterItems = new ArrayList<>();
                String[] optionNames = filterItem.context.getResources().getStringArray(R.array.filter_option_type_arary);
                // Icons pair with option names by index, so filterItem.iconIds must be at least as
                // long as the name array and in the same order.
                for (int i = 0; i < optionNames.length; i++) {
                    // rentals have no sale type option, and distance is only offered for the current location
                    if ((!isRent || !optionNames[i].equalsIgnoreCase(filterItem.context.getResources().getString(R.string.text_filter_type_sale_type)))
                            && (isCurrentLocation || !optionNames[i].equalsIgnoreCase(filterItem.context.getResources().getString(R.string.filter_distance)))) {
                        // Because entries are skipped, list positions do not match optionNames
                        // indexes; for a rental the sale type entry is gone, which is why the tab
                        // case adds one to the position.
                        filterItems.add(new FilterItem(filterItem.iconIds[i], optionNames[i]));
                    }
                }
                // The adapter receives this fragment as its invoker along with the filtered item
                // list.
                FilterOptionAdapter mAdapter = new FilterOptionAdapter(getActivity(), filterItems, this);
                mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                mRecyclerView.setAdapter(mAdapter);
                mRecyclerView.setHasFixedSize(true);
                break;
            case 1270:
                /* object of selected item*/
                AdapterView<?> parent1 = (AdapterView<?>) args[0];
                View view1 = (View) args[1];
                int position = (int) args[2];
                long id = (long) args[3];
                // Position 0 is the header entry, so choosing it changes no criteria.
                if (position != 0) {
                    IntRange priceRange = new IntRange();
                    // -1 marks an unset bound, though the range is stored only when both prices
                    // are known below.
                    priceRange.min = -1;
                    priceRange.max = -1;
                    // update the price range based on the spinner changed
                    switch (parent1.getId()) {
                        case R.id.minimumPriceSpinner:
                            // Only the maximum list is rebuilt, so the minimum spinner's positions
                            // stay valid; the header is put back at index 0 because the rebuild
                            // cleared it.
                            minPriceValue = (String) dispatch(77294, minPriceOptions.get(position));
                            dispatch(21083, false);
                            maxPriceOptions.add(0, getResources().getString(R.string.text_maximum_header));

                            // If the new minimum is above the current maximum, the maximum moves
                            // to position 1, the lowest entry still at or above the minimum. That
                            // entry always exists, because the chosen minimum is itself an
                            // interval. For example, a minimum of 500000 with a maximum of 300000
                            // moves the maximum to 500000.
                            if (maxPriceValue != null && Integer.valueOf(minPriceValue) > Integer.valueOf(maxPriceValue)) {
                                maximumPriceSpinner.setSelection(1);
                                maxPriceValue = (String) dispatch(77294, maxPriceOptions.get(1));
                            }
                            // The adapter holds the same list object, so notifying it is enough to
                            // show the rebuilt options.
                            maxPriceAdapter.notifyDataSetChanged();
                            searchCriteria.saleFilter = minPriceValue;
                            // The spinner position is saved so the criteria-loading case can
                            // restore the selection later.
                            searchCriteria.minBedrooms = position;
                            break;

                        case R.id.maximumPriceSpinner:
                            // The last entry of the maximum list means no upper bound and gives
                            // null, so no price range is written afterward.
                            maxPriceValue = (position == maxPriceOptions.size() - 1 || position == 0) ? null : (String) dispatch(77294, maxPriceOptions.get(position));
                            searchCriteria.maxPrice = maxPriceValue;
                            searchCriteria.maxBedrooms = position;
                            break;
                    }
                    // A price range is stored only when both ends are known; an open maximum
                    // leaves the stored range as it was.
                    if (minPriceValue != null && maxPriceValue != null) {
                        priceRange.min = Integer.parseInt(minPriceValue);
                        priceRange.max = Integer.parseInt(maxPriceValue);

                        if (isRentSale) {
                            searchCriteria.rentPriceRange = priceRange;
                        } else {
                            searchCriteria.salePriceRange = priceRange;
                        }
                    }
                }

                break;
            case 1328:
                /* none selected */
                AdapterView<?> parent2 = (AdapterView<?>) args[0];
                break;
            case 1347:
                /* made any changes in seek bar */
                SeekBar seekBar = (SeekBar) args[0];
                int progress = (int) args[1];
                boolean fromUser = (boolean) args[2];

                // Stores the progress as a string, the same form the criteria-loading case parses
                // back with Integer.valueOf.
                searchCriteria.distance = Integer.toString(progress);

                // Get the y axis position to move the text view along with the thumb position
                int thumbPosition = distanceSeekBar.getHeight() - distanceSeekBar.getThumbOffset() * 3 - (((distanceSeekBar.getHeight() - distanceSeekBar.getThumbOffset() * 2) * progress) / distanceSeekBar.getMax());
                currentProgressView.setText(progress + getResources().getString(R.string.text_header_km));
                // The label's Y is derived from the seek bar's Y, the offset above and half the
                // thumb offset through ClosingWrapper and RequestBinder.
                currentProgressView.setY(ClosingWrapper.add(RequestBinder.subtract(distanceSeekBar.getY(), thumbPosition), distanceSeekBar.getThumbOffset() / 2));
                break;
            case 1395:
                /* on start tracking */
                SeekBar seekBar2 = (SeekBar) args[0];
                break;
            case 1401:
                /* on stop touch seek bar */
                SeekBar seekBar3 = (SeekBar) args[0];
                break;
            default:
                return super.hasPendingAction(switchId, args);
        }

        return returnValue;
    }

    /**
     * Like every callback below, this forwards its arguments unchanged to dispatch under a fixed
     * operation id.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        dispatch(152306, savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        dispatch(9450, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return (View) dispatch(37558, inflater, container, savedInstanceState);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        dispatch(179262, parent, view, position, id);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        dispatch(76272, parent);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        dispatch(31793, seekBar, progress, fromUser);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        dispatch(43551, seekBar);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        dispatch(144263, seekBar);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        dispatch(173414, view, savedInstanceState);
    }

    @Override
    public Object hasPendingAction(int operationId, Object... args) {
        // The args array is passed on as the varargs array itself, so dispatch sees the same
        // elements; ids with no case then reach BaseFragment.
        return dispatch(operationId, args);
    }
}
