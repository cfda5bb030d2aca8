/*
 * Reacts to page selection on a CustomViewAbove by setting its sliding menu's enabled flag, and
 * passes any other dispatch code on to AnalyticsTracker.
 */
package com.cyterex.absa.homeowner;

import com.slidingmenu.lib.CustomViewAbove;

public class SlidingMenuPageListener extends AnalyticsTracker{
    // Sets the menu's flag on pages 0 and 2 and clears it on page 1.
    public final CustomViewAbove viewAbove;

	public SlidingMenuPageListener(
			final CustomViewAbove that) {
		this.viewAbove = that;
	}

	private Object dispatchImpl(int opcod, Object ... arg) {Object result = null;int baseseed = 0xEB67EBB2;int seed = SeedProvider.seed()^baseseed;int oper = opcod%seed;
	switch(oper){
		case /*onPageSelected*/ 1334 : {
			int position = (Integer)arg[0];
			// With no sliding menu attached, page selection changes nothing.
			if (viewAbove.slidingMenu!=null) {
				switch (position) {
				case 2:
				case 0:
					viewAbove.slidingMenu.enabled = true;
					break;
				case 1:
					viewAbove.slidingMenu.enabled = false;
					break;

				// Any other position, e.g. page 3, leaves the flag as it was.
				default:
					break;
				}
			}
		}break;
		default: result = super.dispatch(oper, arg);
	}return result;}@Override public void onPageSelected(int position) {dispatch(104382/*onPageSelected*/, position);}@Override public Object dispatch(int opcod, Object ... arg) {return dispatchImpl(opcod, arg);}}
