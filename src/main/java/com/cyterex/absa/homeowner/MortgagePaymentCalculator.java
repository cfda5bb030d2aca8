package com.cyterex.absa.homeowner;

import android.view.View;

/**
 * Monthly payment of a loan at an annual interest rate over a term in years (the standard
 * annuity: P * r / (1 - (1 + r)^-n), r = rate / 1200, n = years * 12). The old dashboard also
 * uses it as the click listener of its quick-search button.
 */
public class MortgagePaymentCalculator implements View.OnClickListener {
    public final DashboardFragment fragment;

    public MortgagePaymentCalculator(DashboardFragment fragment) {
        this.fragment = fragment;
    }

    // Args: interest (% a year), term (years), loan amount, mortgage type. Returns a Double.
    public static Object calculate(int code, Object... args) {
        switch (code % (0xeb67ebb2 ^ SeedProvider.nextSeed())) {
            case 2: {
                double interest = ((Number) args[0]).doubleValue();
                double term = ((Number) args[1]).doubleValue();
                double loan = ((Number) args[2]).doubleValue();
                double months = term * 12.0;
                if (months <= 0.0) {
                    return 0.0;
                }
                double rate = interest / 1200.0;
                if (rate == 0.0) {
                    return loan / months;
                }
                return loan * rate / (1.0 - Math.pow(1.0 + rate, -months));
            }
            default:
                return null;
        }
    }

    public static Object invoke(int code, Object... args) {
        return calculate(code, args);
    }

    // Same as the search action of the quick-search box.
    @Override
    public void onClick(View v) {
        SuburbList list = (SuburbList) OverlayPageListener.getSuburbList(163942);
        String selectedSuburb = (String) list.dispatch(231860);
        DashboardFragment.dispatchSearch(79630, fragment, selectedSuburb);
    }
}
