/*
 * Listens to the calculator's income slider. On a user-driven progress change it copies the
 * slider's current value into the model, recalculates through a static call on the view, and
 * refreshes the slider's label from two resource strings. Touch start and stop do nothing.
 */
package com.cyterex.absa.homeowner;

import android.widget.SeekBar;

/**
 * Updates the monthly income from its slider and recalculates; only user drags count.
 */
public class IncomeSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final MortgageCalculatorView view;

    public IncomeSeekBarListener(MortgageCalculatorView view) {
        this.view = view;
    }

    private Object dispatchImpl(int methodId, Object... args) {
        switch (methodId % (0xeb67ebb2 ^ SeedProvider.nextSeed())) {
            case 1347:
                // Progress set from code arrives with fromUser false and is ignored.
                if ((Boolean) args[2]) {
                    // The income comes from the slider's currentValue, not the raw progress
                    // argument. It is stored before the recalculation so that the recalculation
                    // sees the new value.
                    view.model.setMonthlyIncome(view.incomeSlider.currentValue);
                    MortgageCalculatorView.handleStatic(229521, view);
                    view.incomeSlider.invoke(53867, view.context.getResources().getString(R.string.gross_annual_income), view.context.getResources().getString(R.string.pounds));
                }
                return null;
            default:
                return null;
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // fromUser is the third argument, the one the case reads as args[2].
        dispatchImpl(141867, seekBar, progress, fromUser);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
