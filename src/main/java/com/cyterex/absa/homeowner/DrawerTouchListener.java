/*
 * Passes each touch on the drawer to the controller's listener without consuming it, and holds a
 * static string transform that works code point by code point.
 */
package com.cyterex.absa.homeowner;

import android.view.MotionEvent;
import android.view.View;

public class DrawerTouchListener implements android.view.View.OnTouchListener {

	public static double sharedValue = 0.0;

	public final DrawerAnimationController controller;

	public DrawerTouchListener(DrawerAnimationController pController) {
		controller = pController;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return (Boolean) dispatch(106811, v, event);
	}

	public Object dispatch(int i, Object... args) {
		switch (i % (0xeb67ebb2 ^ SeedProvider.getSeed())) {
		case 1421:
			View v0 = (View) args[0];
			MotionEvent e0 = (MotionEvent) args[1];
			controller.listener.dispatch(135740, e0);
			// Returning false lets the drawer carry on handling the touch itself.
			return false;
		}
		return null;
	}

	/**
	 * Passes each code point through its CharCodec, subtracts a plus the position, adds b and
	 * encodes the result back. The table is sized by char count, which is never less than the
	 * number of code points.
	 */
	public static String unscramble(String code, short a, short b) {
		final int[] table = new int[code.length()];
		final StringCharCursor cursor = new StringCharCursor(code);

		int index = 0;
		while (cursor.hasNext()) {
			int base = cursor.nextCodePoint();
			CharCodec codec = CharCodec.forCodePoint(base);
			int p1 = codec.decodeValue(base);

			p1 -= a + index;

			int mask = b;
			int contrib;

			// adds b to p1 using only bit operations
			do {
				contrib = p1 ^ mask;
				mask = (p1 & mask) << 1;
				p1 = contrib;
			} while (mask != 0);

			table[index++] = codec.encodeValue(p1);
		}

		// Only the first index entries are filled, since a surrogate pair yields one entry from
		// two chars.
		return new String(table, 0, index);
	}

}
