/*
 * Handles changes in the sort radio group of the property sort screen by setting two flags on the
 * fragment's search criteria. The class also holds shared string keys and the VAT percentage as
 * public static fields. The two price sorts both turn showAll on and differ only in the ascending
 * flag, while posted date turns both flags off. An id that matches no case leaves the criteria
 * unchanged.
 */
package com.cyterex.absa.homeowner;

import android.widget.RadioGroup;

import com.cyterex.absa.homeowner.filter.SortPropertyFragment;

public class SortOptionListener implements RadioGroup.OnCheckedChangeListener {
    public static String ABSA_ADVISORS = "absaAdvisors";
    public static String AREA_KEY = "area";
    public static String FAVOURITES = "favourites";
    public static String LAST_SEARCH_KEY = "last_search";
    public static String LATITUDE_KEY = "latitude";
    public static String LONGITUDE_KEY = "longitude";
    public static String SETTINGS_PAGE = "SETTINGS_PAGE";
    /**
     * Stored as a percent; FeeSettingsLoader divides it by 100 to get its default VAT multiplier.
     * The field is not final, so changing it before the load changes that default.
     */
    public static double VAT_PERCENT = 15.0d;
    // The names other classes read these keys under.
    public static String ADVISORS_KEY = ABSA_ADVISORS;
    /**
     * These aliases copy the string when the class is initialised, so reassigning SETTINGS_PAGE
     * later does not change them. Because they share one value, data stored under one alias is
     * overwritten by data stored under another.
     */
    public static String PAGE_KEY = SETTINGS_PAGE;
    public static String SETTINGS_TYPE_KEY = SETTINGS_PAGE;
    public static String SORT_OPTION_KEY = SETTINGS_PAGE;
    // The favourites list, under the names its callers use.
    public static String FAVOURITE_PATH = FAVOURITES;
    /**
     * All five names hold "favourites", so an entry written under any one of them is read back
     * under any of the others.
     */
    public static String FAVOURITE_ID_KEY = FAVOURITES;
    public static String ID_KEY = FAVOURITES;
    public static String SORT_KEY = FAVOURITES;
    public static String PROJECTION = FAVOURITES;
    // Search results are stored as the last search list.
    public static String LIST_NAME = LAST_SEARCH_KEY;
    public static String listName = LAST_SEARCH_KEY;
    public static String DEFAULT_LIST_NAME = LAST_SEARCH_KEY;
    // The lists the saved-search screen leaves out.
    public static String FIRST_EXCLUDED_LIST = FAVOURITES;
    public static String SECOND_EXCLUDED_LIST = LAST_SEARCH_KEY;
    public final SortPropertyFragment fragment;

    public SortOptionListener(SortPropertyFragment fragment) {
        this.fragment = fragment;
    }

    // Routes an operation code to its handler; only the sort option change is handled here.
    private Object invoke(int code, Object... args) {
        switch (code % (0xeb67ebb2 ^ DispatchKey.seed())) {
            case 1173:
                {
                    RadioGroup group = (RadioGroup) args[0];
                    int checkedId = (Integer) args[1];
                    // Every case sets both flags, so the criteria reflect only the last button
                    // chosen. RadioGroup reports -1 when its selection is cleared, which falls to
                    // default and keeps the previous flags.
                    switch (checkedId) {
                        case R.id.highToLowPriceRadioButton:
                            this.fragment.searchCriteria.showAll = true;
                            this.fragment.searchCriteria.ascending = false;
                            return null;
                        case R.id.lowToHighPriceRadioButton:
                            this.fragment.searchCriteria.showAll = true;
                            this.fragment.searchCriteria.ascending = true;
                            return null;
                        case R.id.postedDateSortingButton:
                            // Posted date clears showAll as well, so switching from a price sort
                            // back to date also turns off the show-all flag.
                            this.fragment.searchCriteria.showAll = false;
                            this.fragment.searchCriteria.ascending = false;
                            return null;
                        default:
                            return null;
                    }
                }
            default:
                return null;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Passes the group and the id as arguments; invoke takes 59723 modulo its key-derived
        // divisor to choose a case.
        invoke(59723, group, checkedId);
    }

    public Object dispatch(int code, Object... args) {
        return invoke(code, args);
    }
}
