/*
 * Gives no-op handlers for touch, double-tap and global-layout callbacks. Every touch and tap
 * method returns false, so no event is ever consumed, and onGlobalLayout does nothing.
 */
package com.cyterex.absa.homeowner;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Implements the OnTouchListener, OnDoubleTapListener and OnGlobalLayoutListener interfaces from the Android framework.
 */
public class GestureLayoutListener implements View.OnTouchListener, GestureDetector.OnDoubleTapListener, ViewTreeObserver.OnGlobalLayoutListener {

    @Override
    public boolean onTouch(View v, MotionEvent motionEvent) {
        // Returning false lets the view and its other listeners still handle the touch.
        return false;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public boolean onDoubleTap(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public void onGlobalLayout() {

    }
}
