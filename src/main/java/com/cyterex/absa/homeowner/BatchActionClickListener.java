/*
 * Click listener that runs five MortgageCalculatorView.performAction calls, in a fixed order, on
 * the calculator it was built with. This happens only when the click's action id falls into the
 * single handled case.
 */
package com.cyterex.absa.homeowner;

import android.view.View;

public class BatchActionClickListener implements View.OnClickListener {

    public final MortgageCalculatorView calculator;

    public BatchActionClickListener(MortgageCalculatorView calculator) {
        this.calculator = calculator;
    }

    private Object handleClick(int actionId, Object... params) {
        // The action id is reduced modulo a value derived from SeedProvider.next(). Only a
        // remainder of 1180 does any work; every other remainder returns null with no effect.
        switch (actionId % (0xeb67ebb2 ^ SeedProvider.next())) {
            case 1180: {
                View view = (View) params[0];
                // These five calls run in this order against the same calculator, and each ends
                // with null being returned.
                MortgageCalculatorView.performAction(177999, this.calculator);
                MortgageCalculatorView.performAction(126481, this.calculator);
                MortgageCalculatorView.performAction(159268, this.calculator);
                MortgageCalculatorView.performAction(201422, this.calculator);
                MortgageCalculatorView.performAction(11718, this.calculator);
                return null;
            }
        }
        return null;
    }

    @Override
    public void onClick(View view) {
        handleClick(73782, view);
    }

    /**
     * dispatch sends any action id and arguments straight to handleClick, so other code can reach
     * the same path as a click.
     */
    public Object dispatch(int actionId, Object... params) {
        return handleClick(actionId, params);
    }
}
