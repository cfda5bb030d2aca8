/*
 * Keeps the mortgage calculator's term in step with its slider. When the user drags the slider,
 * the term slider's current value is copied into the view's model, then the view is refreshed
 * through MortgageCalculatorView's static dispatcher and the slider gets its term and years
 * labels. All three listener callbacks go to a seed-keyed dispatcher. Only the progress case does
 * work; the touch start and stop cases return null.
 */
package com.cyterex.absa.homeowner;

import android.widget.SeekBar;

public class SeekBarChangeHandler implements SeekBar.OnSeekBarChangeListener {
    public final MortgageCalculatorView view;

    public SeekBarChangeHandler(MortgageCalculatorView view) {
        this.view = view;
    }

    private Object dispatchImpl(int methodId, Object... args) {
        switch (methodId % (0xeb67ebb2 ^ SeedProvider.seed())) {
            case 1347:
                SeekBar seekBar = (SeekBar) args[0];
                int progress = (Integer) args[1];
                boolean fromUser = (Boolean) args[2];

                // Only user-driven changes reach the model, so progress set from code does not
                // feed back into it. The progress argument is ignored, and the term comes from
                // termSlider.currentValue cast to int, which truncates 24.9 to 24.
                if (fromUser) {
                    //-- TERM
                    view.model.setTerm((int) view.termSlider.currentValue);
                    MortgageCalculatorView.dispatchStatic(229521, view);

                    // The labels are passed as localized strings after the model and view update.
                    view.termSlider.invoke(53867, view.context.getResources().getString(R.string.term), view.context.getResources().getString(R.string.years));
                }

                return null;

             case 1395:
                SeekBar seekBar2 = (SeekBar) args[0];

                return null;

            case 1401:
                SeekBar seekBar3 = (SeekBar) args[0];

                return null;
        }
        return null;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        dispatchImpl(141867, seekBar, progress, fromUser);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        dispatchImpl(193439, seekBar);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        dispatchImpl(43557, seekBar);
    }

    public Object dispatch(int methodId, Object... args) { return dispatchImpl(methodId, args); }
}
