package com.cyterex.absa.homeowner;

import android.support.v4.view.ViewPager;

import com.cyterex.absa.homeowner.favourite.FavouritePropertyListFragment;
import com.cyterex.absa.homeowner.favourite.FavouritiesFragmentTab;

/**
 * Keeps the favourites screen pointed at the tab on show (sale or rent) as the pager turns.
 */
public class PageChangeListener3 implements ViewPager.OnPageChangeListener {

    public final FavouritePropertyListFragment fragment;

    public PageChangeListener3(FavouritePropertyListFragment fragment) {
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
                fragment.currentTab = (FavouritiesFragmentTab) fragment.pagerAdapter.getItem(position);
                // The list fragment registers with the new tab and redraws it in its edit mode.
                fragment.dispatch(114763);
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
