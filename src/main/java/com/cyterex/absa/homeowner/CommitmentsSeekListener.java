/*
 * Reacts to the commitments slider by routing each progress change into dispatchImpl. For changes
 * made by the user, it copies the slider's current value into the model, recalculates through the
 * view's static handler, and refreshes the slider's label. Touch start and stop are ignored.
 */
package com.cyterex.absa.homeowner;

import android.widget.SeekBar;

/**
 * Updates the monthly credit commitments from their slider and recalculates; only user drags
 * count.
 */
public class CommitmentsSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final MortgageCalculatorView view;

    public CommitmentsSeekListener(MortgageCalculatorView view) {
        this.view = view;
    }

    private Object dispatchImpl(int methodId, Object... args) {
        switch (methodId % (0xeb67ebb2 ^ SeedProvider.nextSeed())) {
            case 1347:
                // Progress set from code arrives with fromUser false and is ignored.
                if ((Boolean) args[2]) {
                    // The value comes from the slider's currentValue, truncated to int, not from
                    // the progress argument. The model is updated before the recalculation so that
                    // it sees the new commitments.
                    view.model.setCommitments((int) view.commitmentsSlider.currentValue);
                    MortgageCalculatorView.handleStatic(229521, view);
                    // The label is rebuilt after the recalculation from the
                    // monthly-credit-commitments title and the currency string.
                    view.commitmentsSlider.invoke(53867, view.context.getResources().getString(R.string.monthly_credit_commitments), view.context.getResources().getString(R.string.pounds));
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
