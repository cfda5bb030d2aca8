package com.cyterex.absa.homeowner;

import android.support.design.widget.BottomSheetBehavior;
import android.view.View;

import com.cyterex.absa.homeowner.dip.DisplayCreditRatingFragment;

/**
 * This class is for the Bottom Sheet Callback to listen for changes in state of the bottom sheet and sets the appropriate arrow for each state.
 */
public class CreditSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final DisplayCreditRatingFragment fragment;

    /**
     * The constructor
     *
     * @param fragment instance of DisplayCreditRatingFragment
     */
    public CreditSheetCallback(DisplayCreditRatingFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * called when Bottom Sheet state changes and changes the arrow accordingly
     *
     * @param bottomSheet   The bottom sheet view
     * @param newState the new state of the bottom sheet
     */
    @Override
    public void onStateChanged(View bottomSheet, int newState) {
        if (newState == 3) {
            fragment.directionArrow.setImageResource(R.drawable.ic_circle_arrow_down);
        } else {
            fragment.directionArrow.setImageResource(R.drawable.ic_circle_arrow_up);
        }
    }

    /**
     * called when Bottom Sheet is sliding
     *
     * @param bottomSheet The bottom sheet view
     * @param slideOffset The new offset of this bottom sheet
     */
    @Override
    public void onSlide(View bottomSheet, float slideOffset) {
    }

    // runs the member selected by the given code
    public Object handle(int code, Object... args) {
        switch (code % (0xeb67ebb2 ^ RuntimeKey.value())) {
            case 1:
                onSlide((View) args[0], (Float) args[1]);
                return null;
            case 2:
                onStateChanged((View) args[0], (Integer) args[1]);
                return null;
            default:
                return null;
        }
    }
}
