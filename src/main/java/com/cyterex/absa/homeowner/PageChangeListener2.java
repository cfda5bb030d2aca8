package com.cyterex.absa.homeowner;

import android.support.v4.view.ViewPager;

/**
 * Declares nothing of its own; implementers supply exactly the methods of ViewPager.OnPageChangeListener.
 */
public interface PageChangeListener2 extends ViewPager.OnPageChangeListener {
}
