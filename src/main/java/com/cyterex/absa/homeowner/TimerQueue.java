package com.cyterex.absa.homeowner;

/**
 * Connection pool of OkHttpClientBuilder as its clean-up runnable (DelayedWaitRunnable) sees it:
 * case 1 takes the current nanoTime and answers how many nanoseconds to wait before the next
 * clean-up, or -1 when nothing is left to clean. Nothing in the app puts connections into it, so
 * the answer is always -1.
 */
public class TimerQueue {

    public Object dispatch(int id, Object... args) {
        switch (id % (0xeb67ebb2 ^ SeedProvider.nextSeed())) {
            case 1:
                return -1L;
            default:
                return null;
        }
    }
}
