/*
 * Listens to the interest-rate seek bar of a MortgageCalculatorView. Each SeekBar callback passes
 * its arguments to run, which picks a case from the call code reduced modulo a value built from
 * SeedProvider.seed(). In the progress case it copies the slider's current value into the view's
 * model, refreshes the view, and relabels the slider with the estimated-interest-rate and percent
 * strings.
 */
package com.cyterex.absa.homeowner;

import android.widget.SeekBar;

public class InterestSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final MortgageCalculatorView view;

    public InterestSeekBarListener(MortgageCalculatorView mortgageCalculatorView) {
        this.view = mortgageCalculatorView;
    }

    // Dispatches on the operation code
    private Object run(int code, Object... args) {
        switch (code % (SeedProvider.seed() ^ 0xeb67ebb2)) {
            case 1347:
                SeekBar seekBar = (SeekBar) args[0];
                ((Integer) args[1]).intValue();
                // Only user-made progress changes reach the model; when fromUser is false, the
                // model, refresh and label stay untouched.
                if (((Boolean) args[2]).booleanValue()) {
                    view.model.setInterest(view.interestSlider.currentValue);
                    MortgageCalculatorView.refresh(229521, this.view);
                    view.interestSlider.invoke(67919, view.context.getResources().getString(R.string.estimated_interest_rate), view.context.getResources().getString(R.string.percent));
                }
                break;
            case 1395:
                SeekBar seekBar2 = (SeekBar) args[0];
                break;
            case 1401:
                SeekBar seekBar3 = (SeekBar) args[0];
                break;
        }
        return null;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        run(207443, seekBar, Integer.valueOf(i), Boolean.valueOf(z));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        run(29499, seekBar);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        run(76345, seekBar);
    }

    /**
     * Lets other classes call run with any code and arguments; every case returns null.
     */
    public Object invoke(int i, Object... args) {
        return run(i, args);
    }

}
