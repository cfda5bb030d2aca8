/*
 * Produces one cached int seed by stepping a two-word xor-shift generator ten times from fixed
 * starting words and keeping the last output. Every accessor returns that same value.
 */
package com.cyterex.absa.homeowner;

public class ShuffledSeedGenerator {
	public static long state = 2421230713809493882L;
	public static long previousState = 8606831923891507780L;
	public static volatile boolean initialized = false;
	public static long value = 2;
	public static Object lock = new Object();

	public static long nextSeed() {
		long p = state;
		long q = previousState;

		// The output is the sum of both words taken before stepping.
		long result = q + p;

		state = q;
		p = p ^ (p << 23);
		// state takes the old previousState, and previousState is rebuilt from both words with
		// shifts of 23, 18 and 5. Signed >> copies the sign bit.
		previousState = q ^ p ^ (p >> 18) ^ (q >> 5);

		return result;
	}

	public static int seed() {
		// Uses double-checked locking: the loop runs once under the lock, and every caller then
		// gets the low 32 bits of value.
		if (!initialized) {
			synchronized (lock) {
				if (!initialized) {
					for (long i = 0; i < 10; i++) {
						value = nextSeed();
					}

					initialized = true;
				}
			}
		}

		return (int) value;
	}

	// The cached seed under the other names the callers use.
	public static int generate() { return seed(); }
	public static int getValue() { return seed(); }
	public static int next() { return seed(); }
	public static int nextInt() { return seed(); }
	public static int nextValue() { return seed(); }
	public static int value() { return seed(); }
}
