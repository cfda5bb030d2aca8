/*
 * Formats a double with no fraction digits by passing its string form to DecimalFormatter. It also
 * provides several static helpers that each return the int sum of their two arguments.
 */
package com.cyterex.absa.homeowner;

import com.cyterex.absa.homeowner.calculator.TransferCostsFragment;

public class TransferCostsFormatter implements NumberFormatter {

	/**
	 * The fragment argument is accepted but not stored.
	 */
	public TransferCostsFormatter(TransferCostsFragment parent) {
	}

	private Object dispatchFormat(final int __method_id, final Object... args) {
		// The case is the id taken modulo a key-derived divisor.
		switch (__method_id % (0xeb67ebb2 ^ DispatchKey.seed())) {
			case 2216:
				// Double.toString can produce exponent form for large values, for example 1.0E7.
				// That string is what DecimalFormatter receives.
				double value = (double) args[0];
				return (String) DecimalFormatter.formatValue(147555, Double.toString(value), 0);
		}
		return null;
	}

	/**
	 * Ordinary int addition, so overflow wraps, for example Integer.MAX_VALUE plus 1 gives
	 * Integer.MIN_VALUE.
	 */
	public static int add(int first, int second) {
		return first + second;
	}

	// The same sum under the names its other callers use.
	public static int offset(int first, int second) {
		return first + second;
	}

	public static int shift(int first, int second) {
		return first + second;
	}

	public static int sum(int first, int second) {
		return first + second;
	}

	public static int adjustCount(int first, int second) {
		return first + second;
	}

	public static int step(int first, int second) {
		return first + second;
	}

	public static int scale(int first, int second) {
		return first + second;
	}

	public static int compute(int first, int second) {
		return first + second;
	}

	@Override
	public Object dispatch(final int __method_id, final Object... args) {
		return dispatchFormat(__method_id, args);
	}
}
