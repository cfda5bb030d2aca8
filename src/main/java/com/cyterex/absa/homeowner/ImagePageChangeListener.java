/*
 * Routes each pager callback through handle with a selector and its arguments. Only case 1334 does
 * any work: it sets the indicator to the one-based position over the adapter's page count. The
 * other cases return nothing.
 */
package com.cyterex.absa.homeowner;

import android.support.v4.view.ViewPager;

import com.cyterex.absa.homeowner.search.details.PropertyDetailsFragment;

/**
 * Shows "n/total" over the photos of the details screen as the pager turns.
 */
public class ImagePageChangeListener implements ViewPager.OnPageChangeListener {

    public final PropertyDetailsFragment fragment;

    public ImagePageChangeListener(PropertyDetailsFragment fragment) {
        this.fragment = fragment;
    }

    private Object handle(int code, Object... args) {
        switch (code % (0xeb67ebb2 ^ SeedProvider.nextSeed())) {
            case 1332:
                return null;
            case 1333:
                return null;
            case 1334: {
                int position = (int) args[0];
                ViewPager pager = fragment.detailsViews.viewPager;
                // With no adapter the count is 0. Position 2 with 5 pages shows "3/5".
                int count = pager.getAdapter() != null ? pager.getAdapter().getCount() : 0;
                fragment.detailsViews.pageIndicatorText.setText((position + 1) + "/" + count);
                return null;
            }
            default:
                return null;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        handle(165272, state);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        handle(137169, position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        handle(27096, position);
    }

    public Object dispatch(int code, Object... args) {
        return handle(code, args);
    }
}
