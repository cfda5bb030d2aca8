/*
 * Flips the repayment calculator to its next view when tapped. onClick calls
 * HomeownerHelper.normalizeUri with the fragment's activity, sets the fragment's isFlipped flag,
 * and loads chart data through RepaymentCalculatorFragment.loadRepaymentChartData before advancing
 * the flipper. A static helper, reached through dispatchStatic, finds a colon outside square
 * brackets.
 */
package com.cyterex.absa.homeowner;

import android.view.View;

import com.cyterex.absa.homeowner.calculator.repayment.RepaymentCalculatorFragment;

public class RepaymentFlipClickListener implements View.OnClickListener {

    public final FlipperHolder flipperHolder;
    public final RepaymentCalculatorFragment fragment;

    public RepaymentFlipClickListener(RepaymentCalculatorFragment fragment, FlipperHolder layout) {
        this.fragment = fragment;
        this.flipperHolder = layout;
    }

    public static Object dispatchStatic(int id, Object... args) {
        switch (id % (0xeb67ebb2 ^ SeedProvider.nextSeed())) {
            case 2:
                return findColonOffset((String) args[0], (Integer) args[1], (Integer) args[2]);
            default:
                return null;
        }
    }

    // Returns the index of the first ':' outside square brackets, or limit if there is none.
    private static int findColonOffset(String input, int pos, int limit) {
        while (pos < limit) {
            char c = input.charAt(pos);
            if (c == ':') {
                return pos;
            }
            // Bracketed text is skipped whole. For "[::1]:80" scanned from 0 to 8, the scan jumps
            // from 0 to the ] at 4, moves to 5 and returns 5. An unclosed [ runs to limit, and the
            // method returns limit.
            if (c == '[') {
                while (++pos < limit && input.charAt(pos) != ']') {
                }
            }
            pos++;
        }
        return limit;
    }

    private Object dispatch(int id, Object... args) {
        switch (id % (0xeb67ebb2 ^ SeedProvider.nextSeed())) {
            case 1180:
                onClick((View) args[0]);
                return null;
            default:
                return null;
        }
    }

    @Override
    public void onClick(View v) {

        HomeownerHelper.normalizeUri(98400, fragment.getActivity());
        fragment.isFlipped = true;

        RepaymentCalculatorFragment.loadRepaymentChartData(2, fragment);

        // flip the View
        flipperHolder.flipper.showNext();

        return;
    }

    public Object invoke(int id, Object... args) {
        return dispatch(id, args);
    }
}
