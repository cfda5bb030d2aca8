/*
 * Copies generated R.styleable ids into public constants and, as an editor action listener,
 * watches the other-income field of the monthly income fragment. When the Done action arrives, it
 * passes the fragment's current activity and its otherOtherIncomeField to HomeownerHelper.invoke,
 * and it always reports the action as not consumed.
 */
package com.cyterex.absa.homeowner;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.cyterex.absa.homeowner.dip.DipCalculatorOtherMonthlyIncom;

/**
 * Styleable ids of the custom views' XML attributes: FinanceSlider (title, description, value
 * range and step, ghost, drawables, long click) and HtmlTextView (html text). The ATTR_RES_n and
 * ATTR_STRING_1 entries are read by FinanceSlider without being used. As an editor action
 * listener of the other-income field, Done hides the keyboard.
 */
public final class OtherIncomeEditorActionListener implements TextView.OnEditorActionListener {
    /**
     * The array to pass to obtainStyledAttributes; each FinanceSlider ATTR_ value below is a
     * position in this array, so it only means something when read from a TypedArray built with
     * it.
     */
    public static final int[] FINANCE_SLIDER_ATTRS = R.styleable.FinanceSlider;
    public static final int ATTR_TITLE = R.styleable.FinanceSlider_sliderTitle;
    public static final int ATTR_DESCRIPTION = R.styleable.FinanceSlider_sliderDescription;
    public static final int ATTR_STRING_1 = R.styleable.FinanceSlider_sliderString1;
    public static final int ATTR_PENDING_VALUE = R.styleable.FinanceSlider_sliderPendingValue;
    public static final int ATTR_STEP_SIZE = R.styleable.FinanceSlider_sliderStepSize;
    public static final int ATTR_CURRENT_VALUE = R.styleable.FinanceSlider_sliderValue;
    public static final int ATTR_MAX_VALUE = R.styleable.FinanceSlider_sliderMaxValue;
    public static final int ATTR_MIN_VALUE = R.styleable.FinanceSlider_sliderMinValue;
    public static final int ATTR_GHOST_VISIBLE = R.styleable.FinanceSlider_sliderGhostVisible;
    public static final int ATTR_PROGRESS_DRAWABLE = R.styleable.FinanceSlider_sliderProgressDrawable;
    public static final int ATTR_BACKGROUND_DRAWABLE = R.styleable.FinanceSlider_sliderBackgroundDrawable;
    public static final int ATTR_LONG_CLICK = R.styleable.FinanceSlider_sliderLongClick;
    public static final int ATTR_RES_1 = R.styleable.FinanceSlider_sliderRes1;
    public static final int ATTR_RES_2 = R.styleable.FinanceSlider_sliderRes2;
    public static final int ATTR_RES_3 = R.styleable.FinanceSlider_sliderRes3;
    public static final int ATTR_RES_4 = R.styleable.FinanceSlider_sliderRes4;
    public static final int ATTR_RES_5 = R.styleable.FinanceSlider_sliderRes5;
    public static final int ATTR_RES_6 = R.styleable.FinanceSlider_sliderRes6;
    public static final int ATTR_RES_7 = R.styleable.FinanceSlider_sliderRes7;
    public static final int ATTR_RES_8 = R.styleable.FinanceSlider_sliderRes8;

    /**
     * A separate array for HtmlTextView; ATTR_HTML indexes this array, not FINANCE_SLIDER_ATTRS.
     */
    public static final int[] HTML_TEXT_ATTRS = R.styleable.HtmlTextView;
    public static final int ATTR_HTML = R.styleable.HtmlTextView_html;

    /**
     * Read only when an action arrives, so the fragment's activity at that moment is what gets
     * passed on; getActivity() returns null while the fragment is detached.
     */
    public final DipCalculatorOtherMonthlyIncom fragment;

    public OtherIncomeEditorActionListener(DipCalculatorOtherMonthlyIncom fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Only Done is acted on; every other action id passes through untouched, including an
        // Enter key reported as IME_NULL.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            HomeownerHelper.invoke(60915, fragment.getActivity(), fragment.otherOtherIncomeField);
        }
        // Returning false leaves the event unconsumed, so the TextView's own handling of the
        // action still runs after this listener.
        return false;
    }
}
