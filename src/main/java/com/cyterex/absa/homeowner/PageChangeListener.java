/*
 * Page scroll and selection callbacks plus an id-keyed dispatch; scroll-state changes are not part
 * of it.
 */
package com.cyterex.absa.homeowner;

public interface PageChangeListener
{
	void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels);
	
	void onPageSelected(int position);
	
	Object dispatch(int variable_id, Object... args);
}
