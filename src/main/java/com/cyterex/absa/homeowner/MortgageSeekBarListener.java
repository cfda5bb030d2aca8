/*
 * Listens to the mortgage slider. Each progress change is routed through dispatchImpl, which acts
 * on user drags only. It copies the slider's current value into the model as the amount to borrow,
 * reruns the view's calculation, then refreshes the slider label with the amount and currency
 * strings.
 */
package com.cyterex.absa.homeowner;

import android.widget.SeekBar;

/**
 * Updates the amount to borrow from the mortgage slider and recalculates; only user drags count.
 */
public class MortgageSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final MortgageCalculatorView view;

    public MortgageSeekBarListener(MortgageCalculatorView view) {
        this.view = view;
    }

    private Object dispatchImpl(int methodId, Object... args) {
        switch (methodId % (0xeb67ebb2 ^ SeedProvider.nextSeed())) {
            case 1347:
                // Progress set from code arrives with fromUser false and is ignored.
                if ((Boolean) args[2]) {
                    // The model takes the slider's currentValue rather than the raw progress
                    // argument. It must be set before the recalculation so that the result uses
                    // the new amount.
                    view.model.setLendAmount(view.mortgageSlider.currentValue);
                    MortgageCalculatorView.handleStatic(229521, view);
                    view.mortgageSlider.invoke(53867, view.context.getResources().getString(R.string.mortgage_amount), view.context.getResources().getString(R.string.pounds));
                }
                return null;
            default:
                return null;
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        dispatchImpl(141867, seekBar, progress, fromUser);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
