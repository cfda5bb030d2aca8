/*
 * Produces one cached int by running a generator ten times from a fixed starting state and keeping
 * the last output. The generator is a mix of adds, xor-shifts and multiplications.
 */
package com.cyterex.absa.homeowner;

public class ConstantProvider {
	public static long state = 2798438934379957099L;

	public static volatile boolean initialized = false;
	public static long value = 1;
	public static Object lock = new Object();

	public static long nextValue() {
		// Advances state by a fixed step, then scrambles the new value with two xor-shift-multiply
		// rounds and a final xor-shift. Signed >> copies the sign bit into the high bits.
		state += -7046029254386353131L;
		long z = state;
		z = (z ^ (z >> 30)) * -4658895280553007687L;
		z = (z ^ (z >> 27)) * -7723592293110705685L;
		return z ^ (z >> 31);
	}

	public static int constant() {
		// The volatile flag lets later calls skip the lock. The second check inside the lock stops
		// two racing first callers from running the loop twice. The result is the low 32 bits of
		// value.
		if (!initialized) {
			synchronized (lock) {
				if (!initialized) {
					for (long i = 0; i < 10; i++) {
						value = nextValue();
					}
					initialized = true;
				}
			}
		}

		return (int) value;
	}

	// The cached constant under the other names the callers use.
	public static int getConstant() { return constant(); }
	public static int getValue() { return constant(); }
	public static int value() { return constant(); }
}
