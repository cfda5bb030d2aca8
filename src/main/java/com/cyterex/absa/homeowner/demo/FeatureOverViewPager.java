/*
 * A ViewPager that can refuse touch events based on horizontal drag direction and an externally
 * set scroll state. Both touch overrides route through one dispatcher keyed by the remainder of a
 * code against a seed-derived divisor. Its wrapper branches run a gate check on the same event
 * first and only hand the event to ViewPager when that check returns true.
 */
package com.cyterex.absa.homeowner.demo;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.cyterex.absa.homeowner.SeedProvider;

public class FeatureOverViewPager extends ViewPager {
    private Object dispatchPager(int i, Object... os) {
        switch (i % (0xeb67ebb2 ^ SeedProvider.getSeed())) {
            case 93:
                MotionEvent ev = (MotionEvent) os[0];
                // While the pager is settling, nothing is filtered and the event is accepted.
                // Otherwise a down event records its x, and a move to the right of it during a
                // drag is refused. For example, down at 200 and move to 250 gives diffX 50, so
                // false is returned.
                if (this.scrollState != ViewPager.SCROLL_STATE_SETTLING) {
                    if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                        downX = ev.getX();
                    } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
                        try {
                            float diffX = ev.getX() - downX;
                            if (diffX > 0 && this.scrollState == ViewPager.SCROLL_STATE_DRAGGING) {
                                return false;
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }
                return true;
            case 94:
                 ev = (MotionEvent) os[0];
                // The && short-circuits, so when the check returns false the superclass never sees
                // the event.
                return (boolean) dispatchPager(42249,ev) && super.onInterceptTouchEvent(ev);
            case 95:
                 ev = (MotionEvent) os[0];
                return (boolean) dispatchPager(42249,ev) && super.onTouchEvent(ev);
            default:
                return null;
        }
    }

    public int scrollState;
    private float downX;

    public FeatureOverViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The dispatcher result is unboxed, so the code must reach a branch that returns a
        // Boolean.
        return (Boolean) dispatchPager(107826, ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return (Boolean) dispatchPager(199165, ev);
    }

    public Object dispatch(int i, Object... os) {
        return dispatchPager(i, os);
    }
}
