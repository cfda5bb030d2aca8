package com.cyterex.absa.homeowner;

import android.widget.SeekBar;

import com.cyterex.absa.homeowner.calculator.TransferCostsFragment;

/**
 * Loan amount slider of the transfer cost calculator: shows the bond fees for the new amount,
 * then the total; only user drags count.
 */
public class LoanAmountSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final TransferCostsFragment fragment;

    public LoanAmountSeekListener(TransferCostsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress set from code arrives with fromUser false and is ignored.
        if (fromUser) {
            fragment.invoke(88997, (long) fragment.loanAmountSlider.currentValue);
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
