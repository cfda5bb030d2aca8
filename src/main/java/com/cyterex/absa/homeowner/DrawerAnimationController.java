/*
 * Drives the animations of a sliding drawer's option items and of a content view. The constructor
 * loads the slide and fade animations, makes itself their listener and attaches listeners to the
 * drawer. The three Animation callbacks feed dispatch, which tracks the animating flag and hides
 * groups or content when an animation ends. Other dispatch cases register items, find an item by
 * its view, start hiding a visible view, and activate an item by collapsing the others and sliding
 * its group in. Activation then notifies the listener and shows the content.
 */
package com.cyterex.absa.homeowner;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import uk.co.cyterex.components.customviews.MultiDirectionSlidingDrawer;

public class DrawerAnimationController implements Animation.AnimationListener {

	public static int sharedCounter = 0;
	public static double sharedValue = 0.0;

	public MultiDirectionSlidingDrawer drawer;
	public Context context;
	/**
	 * Items registered through dispatch; lookups search this list in order, and every activation
	 * walks all of it.
	 */
	public List<AnimatedItem> animatedItems = new ArrayList<AnimatedItem>();
	public Animation showAnimation;
	public Animation fadeInAnim;
	public Animation fadeOutAnim;
	public Animation slideInAnim;
	public View contentView;
	public boolean forceShow;
	public Dispatchable5 listener;
	/**
	 * Set from an animation's start until its end; while it is true, activation skips the item
	 * switching.
	 */
	public boolean animating;

	public DrawerAnimationController(Context ctx, Dispatchable5 pListener, MultiDirectionSlidingDrawer drawerLevel1Options,
			View content) {
		new ArrayList<>();
		new ArrayList<>();
		context = ctx;
		listener = pListener;

		showAnimation = AnimationUtils.loadAnimation(ctx, FilterRadioListener.slideAwayLeft);
		showAnimation.setAnimationListener(this);

		slideInAnim = AnimationUtils.loadAnimation(ctx, FilterRadioListener.slideInLeft);
		slideInAnim.setAnimationListener(this);

		fadeInAnim = new AlphaAnimation(0, 1);
		fadeInAnim.setDuration(300);
		fadeInAnim.setAnimationListener(this);

		fadeOutAnim = new AlphaAnimation(1, 0);
		fadeOutAnim.setDuration(300);
		fadeOutAnim.setAnimationListener(this);

		drawer = drawerLevel1Options;
		drawer.releaseClickListener = new RefreshClickListener(this);
		drawer.onOpenListener = new OptionsPanelCallback(this);
		drawer.setOnTouchListener(new DrawerTouchListener(this));
		contentView = content;
	}

	@Override
	public void onAnimationEnd(Animation pAnimation) {
		dispatch(153371, pAnimation);
	}

	@Override
	public void onAnimationRepeat(Animation pAnimation) {
		dispatch(223635, pAnimation);
	}

	@Override
	public void onAnimationStart(Animation pAnimation) {
		dispatch(80778, pAnimation);
	}

	public static Object showContent(int i, Object... args) {
		switch (i % (0xeb67ebb2 ^ SeedProvider.getSeed())) {
		case 7:
			DrawerAnimationController target = (DrawerAnimationController) args[0];
			boolean force = (Boolean) args[1];
			// Fades the content in only when it is not already visible, and while forceShow is set
			// only when force is true; for example, forceShow true with force false leaves the
			// content unchanged.
			if ((!target.forceShow || force) && target.contentView.getVisibility() != View.VISIBLE) {
				target.contentView.setVisibility(View.VISIBLE);
				target.contentView.startAnimation(target.fadeInAnim);
			}
			break;
		}
		return null;
	}

	public Object dispatch(int i, Object... args) {
		switch (i % (0xeb67ebb2 ^ SeedProvider.getSeed())) {
		case 1141:
			Animation a0 = (Animation) args[0];
			// Any animation that ends clears the flag, whichever animation it was.
			animating = false;
			// After the slide-away, groups of collapsed items are hidden so they take no space;
			// expanded groups stay.
			if (a0.equals(showAnimation)) {
				Iterator<AnimatedItem> iterator = animatedItems.iterator();
				AnimatedItem item;
				while (iterator.hasNext()) {
					item = iterator.next();
					if (!item.expanded && item.group != null) {
						item.group.setVisibility(View.GONE);
					}
				}
			}
			// View animations don't change visibility, so the content is set GONE here once the
			// fade-out ends.
			if (a0.equals(fadeOutAnim)) {
				contentView.setVisibility(View.GONE);
			}
			break;
		case 1145:
			Animation a1 = (Animation) args[0];
			break;
		case 1150:
			Animation a2 = (Animation) args[0];
			animating = true;
			break;
		// Registers an item for a view, with its group and two background resources; a null view
		// adds nothing and returns null.
		case 1:
			View v0 = (View) args[0];
			ViewGroup g0 = (ViewGroup) args[1];
			int i0 = (Integer) args[2];
			int i1 = (Integer) args[3];
			if (v0 == null)
				return null;
			AnimatedItem item = new AnimatedItem(this);
			item.itemView = v0;
			item.inactiveBackground = i0;
			item.defaultBackground = i1;
			item.group = g0;
			animatedItems.add(item);
			return item;
		// Returns the first registered item whose view equals the argument, or null if none does.
		case 2:
			View v3 = (View) args[0];
			Iterator<AnimatedItem> iterator2 = animatedItems.iterator();
			AnimatedItem item2;
			while (iterator2.hasNext()) {
				item2 = iterator2.next();
				if (item2.itemView.equals(v3)) {
					return item2;
				}
			}
			return null;
		// Returns true when there is nothing visible to hide. Otherwise it starts the slide-away
		// on the view and returns false, and the groups are hidden later when that animation ends.
		case 3:
			View v4 = (View) args[0];
			boolean can = true;
			if (v4 != null && v4.getVisibility() == View.VISIBLE) {
				can = false;
				v4.startAnimation(showAnimation);
			}
			return can;
		// An item that is already active is left alone, and the content is not shown either.
		case 4:
			AnimatedItem item3 = (AnimatedItem) args[0];
			if (item3.active) {
				return null;
			}
			if (!animating) {
				Iterator<AnimatedItem> itemIter = animatedItems.iterator();
				AnimatedItem target;
				while (itemIter.hasNext()) {
					target = itemIter.next();
					// Every item, the chosen one included, gets this call first; each other item's
					// expanded flag then takes the result of trying to hide its group.
					target.dispatch(16395);
					if (!target.equals(item3)) {
						target.expanded = (Boolean) dispatch(103051, target.group);
					}
				}
				// Only a hidden group is slid in and marked expanded; a group that is already
				// visible keeps its state.
				if (item3.group != null && item3.group.getVisibility() != View.VISIBLE) {
					item3.expanded = true;
					item3.group.startAnimation(slideInAnim);
					item3.group.setVisibility(View.VISIBLE);
				}
				// An active item is disabled and gets activeBackground; an inactive one is enabled
				// and gets inactiveBackground. A background id of zero or less is not applied.
				if (item3.active) {
					if (item3.label != null) {
						item3.label.setEnabled(false);
					}
					item3.itemView.setEnabled(false);
					if (item3.activeBackground > 0) {
						item3.itemView.setBackgroundResource(item3.activeBackground);
					}
				} else {
					if (item3.label != null) {
						item3.label.setEnabled(true);
					}
					item3.itemView.setEnabled(true);
					if (item3.inactiveBackground > 0) {
						item3.itemView.setBackgroundResource(item3.inactiveBackground);
					}
				}
				listener.dispatch(91306, item3);
			}
			// The content is shown with force true even when the switch above was skipped because
			// an animation was running.
			showContent(93687, this, true);
			break;
		}
		return null;
	}

	// showContent under the name its callers use.
	public static Object setForceShow(int i, Object... args) {
		return showContent(i, args);
	}
}
