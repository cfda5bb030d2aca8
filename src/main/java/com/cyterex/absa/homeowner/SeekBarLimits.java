package com.cyterex.absa.homeowner;

/**
 * Limits of the home loan progress bar (StatusSeekBar): one step per HLE_PROGRESS_TRACKER stage,
 * so the last stage is the full bar.
 */
public final class SeekBarLimits {
    public static final int MAX_PROGRESS = ApplicantTypes.HLE_PROGRESS_TRACKER.values().length - 1;

    private SeekBarLimits() {
    }
}
