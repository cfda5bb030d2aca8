/*
 * Forwards page changes from a pager to a SlidingMenu's open and close listeners. onPageScrolled,
 * onPageSelected and dispatch all go through handlePageEvent, where the call-site code picks the
 * branch. Only the selection branch acts on the menu, and the menu reference is fixed at
 * construction.
 */
package com.cyterex.absa.homeowner;

import com.slidingmenu.lib.SlidingMenu;

import java.util.Arrays;

public class SlidingMenuPageChangeListener implements PageChangeListener {

	public final SlidingMenu menu;

	public SlidingMenuPageChangeListener(SlidingMenu menu) {
		this.menu = menu;
	}

	/**
	 * Throws a NullPointerException whose trace starts at a computed offset. If that offset is
	 * past the end of the trace, copyOfRange throws its own exception instead.
	 */
	public static void throwNullPointerException() {
		NullPointerException exception = new NullPointerException();
		StackTraceElement[] stackTrace = exception.getStackTrace();
		// Trims the leading stack frames before throwing.
		exception.setStackTrace(Arrays.copyOfRange(stackTrace, IntOps.combine(IntSource.value(3), 3), stackTrace.length));
		throw exception;
	}

	private Object handlePageEvent(int callSite, Object... arguments) {
		{
			// The call-site code, reduced by the runtime seed, selects the branch.
			switch (callSite % (0xeb67ebb2 ^ SeedProvider.seed())) {
				case 1333: {

					final int position = (Integer) arguments[0];
					final float positionOffset = (Float) arguments[1];
					final int positionOffsetPixels = (Integer) arguments[2];
				}
				break;
				case 1334: {

					int position = (Integer) arguments[0];
					// Selecting page 0 calls onOpen on menu.ࡠ, and page 1 calls onClose on
					// menu._ᫀ, each only when that listener is set. Any other position does
					// nothing.
					if (position == 0 && menu.ࡠ != null) {
						menu.ࡠ.onOpen();
					} else if (position == 1 && menu._ᫀ != null) {
						menu._ᫀ.onClose();

					}
				}
				break;
				default:
			}
			return null;
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		this.handlePageEvent(50515, position, positionOffset, positionOffsetPixels);
	}

	@Override
	public void onPageSelected(int position) {
		this.handlePageEvent(130144, position);
	}

	@Override
	public Object dispatch(int callSite, Object... arguments) {
		// Lets other code call a branch directly; it must supply the same boxed arguments, in
		// order, that the overridden callbacks pass.
		return this.handlePageEvent(callSite, arguments);
	}
}
