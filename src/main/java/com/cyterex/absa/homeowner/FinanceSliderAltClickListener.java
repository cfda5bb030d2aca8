package com.cyterex.absa.homeowner;

import android.view.View;

import uk.co.cyterex.components.customviews.FinanceSlider;

/**
 * Click listener of the slider's second step button: moves the slider one step the other way
 * from FinanceSliderClickListener (FinanceSlider case 14).
 */
public class FinanceSliderAltClickListener implements View.OnClickListener {

    public final FinanceSlider slider;

    public FinanceSliderAltClickListener(FinanceSlider slider) {
        this.slider = slider;
    }

    @Override
    public void onClick(View v) {
        FinanceSlider.dispatchStatic(91352, slider);
    }
}
