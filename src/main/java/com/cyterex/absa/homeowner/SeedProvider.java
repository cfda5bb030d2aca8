/*
 * Holds two 64-bit states that advance() turns into a sum and then scrambles with XORs, shifts and
 * the rotate helper. nextSeed() runs ten such steps once, under lock and guarded by the volatile
 * initialized flag, and keeps the last sum in seed. After that, every call and every alias returns
 * the same int, so divisors built from it stay fixed.
 */
package com.cyterex.absa.homeowner;

public class SeedProvider {
    public static long firstState = 1586543730422291786L;
    public static long secondState = 5773384647152879239L;
    public static volatile boolean initialized = false;
    public static long seed = 2L;
    public static Object lock = new Object();

    // Returns the sum of both states, then scrambles them for the next call.
    public static long advance() {
        long first = firstState;
        long second = secondState;
        // The carry loop adds secondState to firstState, wrapping on overflow like ordinary long
        // addition; the result is taken before the states change.
        long sum = first;
        long carry = second;
        while (carry != 0L) {
            long partial = sum ^ carry;
            carry = (sum & carry) << 1;
            sum = partial;
        }
        // (b | a) & (~b | ~a) is first XOR second, and the next line likewise XORs mixed with the
        // rotated first state.
        long mixed = (second | first) & (~second | 0xffffffffffffffffL ^ first);
        long rotated = rotate(first, 55);
        long combined = ~mixed & rotated | (0xffffffffffffffffL ^ rotated) & mixed;
        long shifted = mixed << 14;
        firstState = (combined | shifted) & (~combined | 0xffffffffffffffffL ^ shifted);
        secondState = rotate(mixed, 36);
        return sum;
    }

    public static long rotate(long value, int distance) {
        // Java reads this as value >> (64 - distance); for a non-negative value it is a left
        // rotation, so 1 rotated by 55 gives 1L << 55.
        return value << distance | value >> 64 - distance;
    }

    public static int nextSeed() {
        // Checked again inside the lock so two threads can't both run the ten rounds; volatile
        // makes the written seed visible once the flag reads true.
        if (!initialized) {
            synchronized (lock) {
                if (!initialized) {
                    long round = 0L;
                    // Each round moves the states on, but only the last sum stays in seed.
                    while (round < 10L) {
                        seed = advance();
                        long carry = 1L;
                        while (carry != 0L) {
                            long sum = round ^ carry;
                            carry = (round & carry) << 1;
                            round = sum;
                        }
                    }
                    initialized = true;
                }
            }
        }
        // The cast keeps the low 32 bits of seed.
        return (int) seed;
    }

    // The same seed under the other names the callers use.
    public static int seed() { return nextSeed(); }
    public static int next() { return nextSeed(); }
    public static int getSeed() { return nextSeed(); }
    public static int value() { return nextSeed(); }
    public static int current() { return nextSeed(); }
    public static int currentSeed() { return nextSeed(); }
    public static int baseSeed() { return nextSeed(); }
    public static int seedValue() { return nextSeed(); }
}
