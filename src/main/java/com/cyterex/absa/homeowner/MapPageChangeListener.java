/*
 * Keeps the map overlay's pager controls in step with scrolling. On each scroll event it passes a
 * value derived from the position to the overlay's adapter and shows or hides the previous and
 * next arrows. All three ViewPager callbacks and dispatch go through dispatchPageChange, whose key
 * is the id reduced by a SeedProvider seed.
 */
package com.cyterex.absa.homeowner;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.cyterex.absa.homeowner.customviews.PropertyMapOverlay;

public class MapPageChangeListener implements ViewPager.OnPageChangeListener
{
	public final PropertyMapOverlay overlay;
	
	public MapPageChangeListener(PropertyMapOverlay overlay)
	{
		this.overlay = overlay;
	}
	
	private Object dispatchPageChange(int variable_id, Object... arguments)
	{
		// the key, reduced by the runtime seed, selects the callback
		switch (variable_id % (0xeb67ebb2 ^ SeedProvider.nextSeed()))
		{
		case 1332:
			int position = (int) arguments[0];
			return null;
		// Only this branch changes anything; the position, offset and pixel arguments must be
		// Integer, Float and Integer, or the casts throw ClassCastException.
		case 1333:
			position = (int) arguments[0];
			float positionOffset = (float) arguments[1];
			int positionOffsetPixels = (int) arguments[2];
			
			overlay.adapter.dispatch(220149, IntOps.add(position, 1));
			// The previous arrow is hidden only at position 0, the first page.
			overlay.previousArrow.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
			// The next arrow is hidden only when position equals the value IntSum.of gives for
			// markers.size() and -1, so it is re-evaluated on every scroll as markers change.
			overlay.nextArrow.setVisibility(
					position != IntSum.of(overlay.markers.size(), -1) ? View.VISIBLE : View.INVISIBLE);
			
			return null;
		case 1334:
			position = (int) arguments[0];
			return null;
		}
		return null;
	}
	
	@Override
	public void onPageScrollStateChanged(int state)
	{
		dispatchPageChange(165272,
				state);
	}
	
	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels)
	{
		dispatchPageChange(137169,
				position, positionOffset, positionOffsetPixels);
	}
	
	@Override
	public void onPageSelected(int position)
	{
		dispatchPageChange(27096,
				position);
	}
	
	public Object dispatch(int variable_id, Object... arguments)
	{
		return dispatchPageChange(variable_id, arguments);
	}
}
