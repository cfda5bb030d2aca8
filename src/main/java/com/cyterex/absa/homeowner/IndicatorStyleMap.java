/*
 * Maps TitlePageIndicator.IndicatorStyle ordinals to small case numbers for switch statements. A
 * static block sets Triangle to 1 and Underline to 2. Any other ordinal stays 0.
 */
package com.cyterex.absa.homeowner;

import com.viewpagerindicator.TitlePageIndicator;

// Case indices for switches over the title indicator style.
public class IndicatorStyleMap
{
    public static final int[] $SwitchMap$com$viewpagerindicator$TitlePageIndicator$IndicatorStyle = new int[TitlePageIndicator.IndicatorStyle.values().length];

	static
	{
		// Each entry has its own try, so a constant missing at run time (NoSuchFieldError) leaves
		// only that slot at 0.
		try
		{
			$SwitchMap$com$viewpagerindicator$TitlePageIndicator$IndicatorStyle[TitlePageIndicator.IndicatorStyle.Triangle.ordinal()] = 1;
		}
		catch (NoSuchFieldError e)
		{
		}
		try
		{
			$SwitchMap$com$viewpagerindicator$TitlePageIndicator$IndicatorStyle[TitlePageIndicator.IndicatorStyle.Underline.ordinal()] = 2;
		}
		catch (NoSuchFieldError e)
		{
		}
	}
}
