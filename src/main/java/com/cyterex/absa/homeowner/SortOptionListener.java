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
    public static double VAT_PERCENT = 15.0d;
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
                    switch (checkedId) {
                        case R.id.highToLowPriceRadioButton:
                            this.fragment.sortSettings.sorted = true;
                            this.fragment.sortSettings.lowToHigh = false;
                            return null;
                        case R.id.lowToHighPriceRadioButton:
                            this.fragment.sortSettings.sorted = true;
                            this.fragment.sortSettings.lowToHigh = true;
                            return null;
                        case R.id.postedDateSortingButton:
                            this.fragment.sortSettings.sorted = false;
                            this.fragment.sortSettings.lowToHigh = false;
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
        invoke(59723, group, checkedId);
    }

    public Object dispatch(int code, Object... args) {
        return invoke(code, args);
    }
}
