package com.cyterex.absa.homeowner;

/**
 * End of ImageItem's encoding loop; finishing starts the step count again.
 */
public class BitStream {

    public static void finish() {
        StepCounter.steps = 0;
    }
}
