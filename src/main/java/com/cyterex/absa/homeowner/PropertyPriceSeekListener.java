package com.cyterex.absa.homeowner;

import android.widget.SeekBar;

import com.cyterex.absa.homeowner.calculator.TransferCostsFragment;

/**
 * Property price slider of the transfer cost calculator: shows the transfer fees for the new
 * price, then the total; only user drags count.
 */
public class PropertyPriceSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final TransferCostsFragment fragment;

    public PropertyPriceSeekListener(TransferCostsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress set from code arrives with fromUser false and is ignored.
        if (fromUser) {
            fragment.invoke(154577, (long) fragment.propertyPriceSlider.currentValue);
            fragment.invoke(2);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
