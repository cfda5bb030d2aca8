package com.cyterex.absa.homeowner;

/**
 * Bounds for ImageItem's encoding loop: the number of steps taken so far, reduced modulo n.
 */
public class Seal {

    public static int computeModulo(int n) {
        return StepCounter.steps % n;
    }
}
