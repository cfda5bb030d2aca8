/*
 * Stand-in for com.viewpagerindicator.TitlePageIndicator of ViewPagerIndicator (served only as
 * an apklib, no jar or AAR). Compile-only: the vendored IndicatorStyleMap needs just the
 * IndicatorStyle constants, in the library's order.
 */
package com.viewpagerindicator;

public class TitlePageIndicator {

    public enum IndicatorStyle {
        None, Triangle, Underline
    }
}
