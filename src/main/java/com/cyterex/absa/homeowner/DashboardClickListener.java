/*
 * Holds a dashboard fragment and exposes its click handling and a URL check through integer-coded
 * dispatch methods. Each dispatcher reduces the code modulo a value built from SeedProvider.seed()
 * and returns null for any code that matches no case.
 */
package com.cyterex.absa.homeowner;

import android.view.View;

/**
 * Click listener for the dashboard fragment.
 */
public class DashboardClickListener implements View.OnClickListener {
    public final DashboardFragment dashboardFragment;

    public DashboardClickListener(DashboardFragment dashboardFragment) {
        this.dashboardFragment = dashboardFragment;

    }

    /**
     * Click listener for the dashboard elements.
     * Currently does nothing.
     */
    @Override
    public void onClick(View view) {

    }

    // Checks whether the URL is a data service request
    private static boolean checkUrl(String url) {
        // True only for a non-null URL that contains the fixed data-service request prefix; null
        // or any other string gives false.
        return !(url == null || !url.contains("https://ib.bank.example/bmg/dataserv?"));
    }

    public static Object staticDispatch(int i, Object... objects) {
        switch (i % (0xeb67ebb2 ^ SeedProvider.seed())) {
            case 2: {
                return checkUrl((String) objects[0]);
            }
        }

        return null;
    }

    private Object handle(int i, Object... objects) {
        switch (i % (0xeb67ebb2 ^ SeedProvider.seed())) {
            case 1180: {
                onClick((View) objects[0]);
                return null;
            }
        }

        return null;
    }

    public Object dispatch(int i, Object... objects) {
        return handle(i, objects);
    }
}
