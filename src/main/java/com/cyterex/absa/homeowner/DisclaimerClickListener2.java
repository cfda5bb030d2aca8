package com.cyterex.absa.homeowner;

import android.view.View;

import com.cyterex.absa.homeowner.dip.DisclaimerFragment;

public class DisclaimerClickListener2 implements View.OnClickListener {

    public final DisclaimerFragment fragment;

    public DisclaimerClickListener2(DisclaimerFragment fragment) {
        this.fragment = fragment;
    }

    // The dispatch id is reduced modulo a runtime key to select the case.
    private Object handleClick(int dispatchId, Object... args) {
        switch (dispatchId % (SeedProvider.seed() ^ 0xEB67EBB2)) {
            case 1180:
                View view = (View) args[0];
                // Closing the disclaimer acts exactly like the back button.
                fragment.activity.onBackPressed();
                break;
        }
        return null;
    }

    @Override
    public void onClick(View view) {
        handleClick(226012, view);
    }
    public Object dispatch(int dispatchId, Object... args) {
        return handleClick(dispatchId, args);
    }

    /**
     * Adds without the + operator: XOR adds bits without carries and AND shifted left carries
     * them. For 5 and 3, (x, y) goes (6, 2), (4, 4), (0, 8), (8, 0), giving 8. Overflow wraps like
     * int addition.
     */
    public static int add(int x, int y) {
        while (y != 0) {
            int and = x & y;
            x = x ^ y;
            y = and << 1;
        }
        return x;
    }

    /** add, under the names its callers use for index steps. */
    public static int step(int x, int y) {
        return add(x, y);
    }

    public static int increment(int x, int y) {
        return add(x, y);
    }

    public static int offset(int x, int y) {
        return add(x, y);
    }

    public static int shift(int x, int y) {
        return add(x, y);
    }

    public static int combine(int x, int y) {
        return add(x, y);
    }

    /** Key mixing for the hidden strings: exclusive or. */
    public static int mix(int x, int key) {
        return x ^ key;
    }

    /** The larger of the two. */
    public static int max(int x, int y) {
        return Math.max(x, y);
    }
}
