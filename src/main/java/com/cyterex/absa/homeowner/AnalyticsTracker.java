package com.cyterex.absa.homeowner;

import android.support.v4.view.ViewPager;

/**
 * Stand-in for the vendor analytics SDK: page states and action events are accepted and not sent
 * anywhere. As a page change listener it does nothing; subclasses override what they need.
 */
public class AnalyticsTracker implements ViewPager.OnPageChangeListener {

    // Page state: name and a map of context data.
    public static Object track(int code, Object... args) {
        return null;
    }

    // Action event with its labels.
    public static Object trackEvent(int code, Object... args) {
        return null;
    }

    public static Object routeStatic(int code, Object... args) {
        return null;
    }

    public static Object trackState(Object... args) {
        return null;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    public Object dispatch(int code, Object... args) {
        return null;
    }
}
