package com.cyterex.absa.homeowner;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.cyterex.absa.homeowner.customviews.FindAdvisorOverlay;

/**
 * Keeps the advisor overlay's page indicator and arrows in step with its pager. Its static side
 * hands out the suburbs chosen for the current search (NewSearchClickListener.suburbList),
 * shared by the search screens.
 */
public class OverlayPageListener implements ViewPager.OnPageChangeListener {

    public final FindAdvisorOverlay overlay;

    public OverlayPageListener(FindAdvisorOverlay overlay) {
        this.overlay = overlay;
    }

    private Object dispatchPageChange(int code, Object... arguments) {
        switch (code % (0xeb67ebb2 ^ SeedProvider.nextSeed())) {
            case 1332:
                return null;
            case 1333:
                return null;
            case 1334:
                int position = (int) arguments[0];
                int count = overlay.adapter.getCount();
                overlay.pageIndicator.setText((position + 1) + "/" + count);
                // The previous arrow is hidden on the first page and the next arrow on the last.
                overlay.previousArrow.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
                overlay.nextArrow.setVisibility(position >= count - 1 ? View.INVISIBLE : View.VISIBLE);
                return null;
        }
        return null;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        dispatchPageChange(165272, state);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        dispatchPageChange(137169, position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        dispatchPageChange(27096, position);
    }

    public static Object dispatch(int code, Object... args) {
        return getSuburbList(code, args);
    }

    // Case 2 hands out the shared suburb list, creating it when there is none; the screens drop
    // it by setting NewSearchClickListener.suburbList to null.
    public static Object getSuburbList(int code, Object... args) {
        switch (code % (0xeb67ebb2 ^ SeedProvider.nextSeed())) {
            case 2:
                if (NewSearchClickListener.suburbList == null) {
                    NewSearchClickListener.suburbList = new SuburbList();
                }
                return NewSearchClickListener.suburbList;
            default:
                return null;
        }
    }

    public static Object getInstance(int code, Object... args) {
        return getSuburbList(code, args);
    }

    public static Object instance(int code, Object... args) {
        return getSuburbList(code, args);
    }

    public static Object fetch(int code, Object... args) {
        return getSuburbList(code, args);
    }

    public static Object get(int code, Object... args) {
        return getSuburbList(code, args);
    }

    public static Object getHolder(int code, Object... args) {
        return getSuburbList(code, args);
    }

    public static Object dispatchStatic(int code, Object... args) {
        return getSuburbList(code, args);
    }

    public static Object current(int code, Object... args) {
        return getSuburbList(code, args);
    }

    public static Object lookup(int code, Object... args) {
        return getSuburbList(code, args);
    }
}
