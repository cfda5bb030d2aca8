package com.cyterex.absa.homeowner;

import android.text.TextUtils;

import java.text.NumberFormat;
import java.util.Locale;

public class CurrencyFormatter implements NumberFormatter {

	public Locale locale;

	public CurrencyFormatter(Locale locale) {
		this.locale = locale;
	}

	private Object formatCurrency(final int __method_id, final Object... args) {
		// The case is the id taken modulo a key-derived divisor.
		switch (__method_id % (0xeb67ebb2 ^ DispatchKey.seed())) {
			case 2216:
				double f = Double.valueOf(Double.toString((Double) args[0]));
				NumberFormat format = NumberFormat.getCurrencyInstance(locale);
				// Rounds to whole units, matching the zero fraction digits set below. For example,
				// 1234.5 becomes 1235.0.
				f = Math.round(f * Math.pow(10.0, 0)) / Math.pow(10.0, 0);
				format.setMaximumFractionDigits(0);
				format.setMinimumFractionDigits(0);
				String result = format.format(f);

				StringBuilder resultBuilder = new StringBuilder();
				// Keeps the first non-empty piece between 'R' characters and prefixes "R ". For
				// example, "R1 235" becomes "R 1 235".
				TextUtils.StringSplitter splitter = new TextUtils.SimpleStringSplitter('R');
				splitter.setString(result);
				for (String value : splitter) {
					if (!value.isEmpty()) {
						resultBuilder.append("R").append(" ").append(value);
						break;
					}
				}
				return resultBuilder.substring(0, resultBuilder.length()).toString();
		}
		return null;
	}

	@Override
	public Object dispatch(final int __method_id, final Object... args) {
		return formatCurrency(__method_id, args);
	}

	// Case 2: an amount text in whole units of the given locale's currency, the same way as the
	// slider text ("R 1 500"). Args: amount text, fraction digits (0), locale.
	public static Object format(final int __method_id, final Object... args) {
		switch (__method_id % (0xeb67ebb2 ^ DispatchKey.seed())) {
			case 2:
				return new CurrencyFormatter((Locale) args[2]).formatCurrency(74818, Double.valueOf((String) args[0]));
			default:
				return null;
		}
	}
}
