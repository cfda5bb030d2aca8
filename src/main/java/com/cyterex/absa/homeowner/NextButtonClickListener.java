/*
 * Next button handler for the EasyCheck input fragment. A click logs an event through
 * HomeownerHelper, sets the fragment's nextClicked flag, and then advances the holder's flipper to
 * its next view. The class also keeps public static ids of integer resources next to two mutable
 * static fields.
 */
package com.cyterex.absa.homeowner;

import android.view.View;

import com.cyterex.absa.homeowner.easycheck.EasyCheckInputFragment;

public class NextButtonClickListener implements View.OnClickListener {
	/**
	 * These are resource ids, not the integer values; resolve them with Resources.getInteger.
	 */
	public static int activityShortDur = R.integer.abc_config_activityShortDur;
	public static int underlineFadeLength = R.integer.default_underline_indicator_fade_length;
	public static int titleLinePosition = R.integer.default_title_indicator_line_position;
	public static int activityDefaultDur = R.integer.abc_config_activityDefaultDur;
	public static int notificationInfoMaxNum = R.integer.status_bar_notification_info_maxnum;
	public static int cancelButtonAlpha = R.integer.cancel_button_image_alpha;
	public static int tooltipAnimTime = R.integer.config_tooltipAnimTime;
	public static int underlineFadeDelay = R.integer.default_underline_indicator_fade_delay;
	public static int titleFooterStyle = R.integer.default_title_indicator_footer_indicator_style;
	public static int circleOrientation = R.integer.default_circle_indicator_orientation;
	public static double ratio = 0.0;
	public static String text = "";
	public final EasyCheckInputFragment fragment;
	/**
	 * The flipper is read from this holder on every click, so whatever flipper the holder has at
	 * that moment is the one advanced.
	 */
	public final FlipperHolder flipperHost;

	public NextButtonClickListener(EasyCheckInputFragment fragment, FlipperHolder flipperHost) {
        this.fragment = fragment;
        this.flipperHost = flipperHost;
    }
	
	@Override
	public void onClick(View clickedView) {
        HomeownerHelper.trackEvent(98400, fragment.getActivity());
		// Only set here, never cleared by this listener, so it stays true after the first click.
		fragment.nextClicked = true;
        flipperHost.flipper.showNext();
	}

	public Object dispatch(int opcode, Object... args) {
		// opcodes are matched modulo the runtime dispatch key
		switch (opcode % (0xeb67ebb2 ^ DispatchKey.get())) {
			case 1180:
				onClick((View) args[0]);
				return null;
			default:
				return null;
		}
	}

}
