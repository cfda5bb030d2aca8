/*
 * Advances a view flipper to its next child after ending a session through HomeownerHelper.
 * onClick and dispatch both enter handleClick, which picks its branch from the remainder of the
 * code against 0xEB67EBB2 XOR SeedProvider.seed(). Only remainder 1180 acts.
 */
package com.cyterex.absa.homeowner;

import android.content.Context;
import android.view.View;

public class ShowNextClickListener implements View.OnClickListener {
    public final FlipperHolder holder;
    public final Context context;

    public ShowNextClickListener(FlipperHolder holder, Context context) {
        this.holder = holder;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        this.handleClick(176830, v);
    }

    private Object handleClick(int i, Object... args) {
        switch (i % (0xEB67EBB2 ^ SeedProvider.seed())) {
            default:
                break;
            case 1180:
                View view = (View) args[0];
                // The session is ended before the flip, so a failure here leaves the flipper on
                // its current child.
                HomeownerHelper.endSession(161636, this.context);
                this.holder.flipper.showNext();
                break;
        }
        return null;
    }

    public Object dispatch(int i, Object... args) {
        return this.handleClick(i, args);
    }
}
