/*
 * Callback pair for the start and end of a scroll, plus a selector-based dispatch entry point.
 */
package com.cyterex.absa.homeowner;

public interface ScrollListener {
    public void onScrollStarted();

    public void onScrollEnded();

    public Object dispatch(int selector, Object... args);
}
