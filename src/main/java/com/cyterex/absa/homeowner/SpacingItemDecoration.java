/*
 * Gives each RecyclerView item the same inset on all four sides, taken from a pixel size or a
 * dimension resource; getItemOffsets goes through dispatch. A static trackEvent builds an
 * analytics map from its arguments and hands it to SlideOutPanel.track.
 */
package com.cyterex.absa.homeowner;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cyterex.absa.homeowner.search.FloatingSearchDashboardFragment;

import java.util.HashMap;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

	/**
	 * Spacing in pixels; the Context constructor converts a dimension resource id into it.
	 */
	private final int spacing;

	public SpacingItemDecoration(FloatingSearchDashboardFragment pFloatingSearchDashboardFragment, Context context, int spacing) {
		// getDimensionPixelSize turns the dimension into a whole number of pixels.
		this(pFloatingSearchDashboardFragment, context.getResources().getDimensionPixelSize(spacing));
	}

	public SpacingItemDecoration(FloatingSearchDashboardFragment pFloatingSearchDashboardFragment, int spacing) {
		this.spacing = spacing;
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
	RecyclerView.State state) {
		dispatch(98366, outRect, view, parent, state);
	}

	public static Object trackEvent(int i, Object... args) {
		switch (i % (0xeb67ebb2 ^ SeedProvider.getSeed())) {
		case 9:
			String action0 = (String) args[0];
			String event = (String) args[1];
			String action1 = (String) args[2];
			String action2 = (String) args[3];
			String tag = (String) args[4];
			// The arguments must be five strings in this order: name, event, location, persist
			// value and tag. customerevent and mocall are always "1".
			HashMap<String, String> map = new HashMap<>();
			map.put("absa.customeraction", event);
			map.put("absa.actionlocation", action1);
			map.put("absa.customeractionpersist", action2);
			map.put("absa.customerevent", "1");
			map.put("absa.moname", action0);
			map.put("absa.mocall", "1");
			SlideOutPanel.track(180338, tag, map);
			break;
		}
		return null;
	}

	public Object dispatch(int i, Object... args) {
		switch (i % (0xeb67ebb2 ^ SeedProvider.getSeed())) {
		case 2:
			Rect r0 = (Rect) args[0];
			View v0 = (View) args[1];
			RecyclerView r1 = (RecyclerView) args[2];
			RecyclerView.State s0 = (RecyclerView.State) args[3];
			super.getItemOffsets(r0, v0, r1, s0);
			// This replaces whatever the super call set. For example, a spacing of 8 gives 8 on
			// every side, so two neighbouring items end up 16 pixels apart.
			r0.set(spacing, spacing, spacing, spacing);
			break;
		}
		return null;
	}
}
