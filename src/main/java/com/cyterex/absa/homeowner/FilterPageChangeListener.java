/*
 * Records which filter or sort page a ViewPager has selected, and sends advisor-call analytics
 * events. The three pager callbacks pass fixed codes to dispatchPageEvent, which reduces each one
 * modulo a value derived from SeedProvider.seed() before matching. Only the page-selected branch
 * changes state, storing the page's fragment into the owning FilterSortFragment. The static
 * invokeStatic, also reached through logEvent, builds an event map and hands it to SlideOutPanel.
 */
package com.cyterex.absa.homeowner;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.cyterex.absa.homeowner.filter.FilterPropertyFragment;
import com.cyterex.absa.homeowner.filter.FilterSortFragment;
import com.cyterex.absa.homeowner.filter.SortPropertyFragment;

import java.util.HashMap;
import java.util.Map;

public class FilterPageChangeListener implements ViewPager.OnPageChangeListener {
    public final FilterSortFragment fragment;

    public FilterPageChangeListener(FilterSortFragment fragment) {
        this.fragment = fragment;
    }

    private Object dispatchPageEvent(int dispatchCode, Object... initialArgs) {
        switch (dispatchCode % (0xeb67ebb2 ^ SeedProvider.seed())) {
            // The scroll-state and scroll-progress branches only unbox their arguments and have no
            // other effect, though a wrongly typed argument still throws ClassCastException.
            case 1332:
                ((Integer) initialArgs[0]).intValue();
                break;
            case 1333:
                ((Integer) initialArgs[0]).intValue();
                ((Float) initialArgs[1]).floatValue();
                ((Integer) initialArgs[2]).intValue();
                break;
            case 1334:
                int position = (int) initialArgs[0];
                // The fragment at the selected position is stored into the field that matches its
                // type; a page of any other type leaves both fields unchanged.
                Fragment fragment = this.fragment.pagerAdapter.getItem(position);
                if (fragment instanceof FilterPropertyFragment) {
                    this.fragment.filterPropertyFragment = (FilterPropertyFragment) fragment;
                } else if (fragment instanceof SortPropertyFragment) {
                    this.fragment.sortPropertyFragment = (SortPropertyFragment) fragment;
                }
                break;
            default:
                return null;
        }

        return null;
    }


    public static Object invokeStatic(int dispatchCode, Object... initialArgs) {
        switch (dispatchCode % (0xeb67ebb2 ^ SeedProvider.seed())) {
            case 2:
                // Expects five strings in this order: advisor id, customer action, action
                // location, persisted action and zid. The zid goes to sendEvent on its own and is
                // not put into the map.
                String advisorId = (String) initialArgs[0];
                String customerAction = (String) initialArgs[1];
                String actionLocation = (String) initialArgs[2];
                String customerActionPersist = (String) initialArgs[3];
                String zid = (String) initialArgs[4];
                    Map<String, String> customEvents = new HashMap<>();
                    customEvents.put("absa.customeraction", customerAction);
                    customEvents.put("absa.actionlocation", actionLocation);
                    customEvents.put("absa.customeractionpersist", customerActionPersist);
                    // The event and advisor-call flags are always "1"; the other four values come
                    // from the arguments, and a null argument is stored as null because HashMap
                    // accepts null values.
                    customEvents.put("absa.customerevent", "1");
                    customEvents.put("absa.advisorname", advisorId);
                    customEvents.put("absa.advisorcall", "1");
                    SlideOutPanel.sendEvent(180338, zid, customEvents);
                return null;
        }

        return null;
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
        this.dispatchPageEvent(43488, arg0);
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
        this.dispatchPageEvent(127801, arg0, arg1, arg2);
    }

    @Override
    public void onPageSelected(int position) {
        this.dispatchPageEvent(226166, position);
    }

    public Object invoke(int dispatchCode, Object... initialArgs) {
        return dispatchPageEvent(dispatchCode, initialArgs);
    }

    // the form the advisor dialogs call
    public static Object logEvent(int dispatchCode, Object... initialArgs) {
        return invokeStatic(dispatchCode, initialArgs);
    }
};
