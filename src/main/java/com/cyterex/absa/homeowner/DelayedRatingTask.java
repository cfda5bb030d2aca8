/*
 * When run, marks a rating-loading fragment as resumed. If the credit-rating response has already
 * arrived, it also passes the stored rating to the fragment's static handler. Otherwise the rating
 * is not handled here.
 */
package com.cyterex.absa.homeowner;

import com.cyterex.absa.homeowner.dip.DipRatingLoadingFragment;

public class DelayedRatingTask implements Runnable {

    public final DipRatingLoadingFragment fragment;

    public DelayedRatingTask(DipRatingLoadingFragment fragment) {
        this.fragment = fragment;
    }

    public static boolean bothTrue(boolean flag1, boolean flag2) {
        return (flag1 && flag2);
    }

    @Override
    public void run() {
        fragment.resumed = true;
        if (fragment.responseReceived)
            DipRatingLoadingFragment.handleRating(58552, fragment, fragment.creditRating);
    }

    // Routes a call by its key to the matching handler.
    public Object invoke(int i, Object... args) {
        // Only the remainder 1615 runs the task; any other key returns null.
        switch (i % (0xeb67ebb2 ^ DispatchKey.value())) {
            case 1615:
                run();
                return null;
            default:
                return null;
        }
    }

}
