/*
 * A RelativeLayout panel that shows favourites and also holds a static analytics sender. When
 * AnalyticsWorker reports that it is configured, the static branch copies the event data and
 * queues an AnalyticsTask on one shared single-thread executor, created on first use. Animation,
 * visibility and edit-mode callbacks all go through dispatch, whose code is reduced modulo a seed
 * derived from SeedProvider. These branches switch the rent or sale favourites tab into edit mode
 * and notify a listener when the panel becomes visible. When the panel is hidden, they reset
 * showFavourites and hide the container.
 */
package com.cyterex.absa.homeowner;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import com.cyterex.absa.homeowner.favourite.FavouritiesFragmentTab;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SlideOutPanel extends RelativeLayout implements android.view.animation.Animation.AnimationListener,EditModeListener{

	/**
	 * Copied into the favourites adapter's checkable flag in edit mode, and cleared whenever the
	 * panel stops being visible.
	 */
	public boolean showFavourites;
	public Context context;
	/**
	 * Set by the setListener branch, and called only when this panel itself becomes VISIBLE.
	 */
	private MadeVisibleListener listener;
	private TranslateAnimation slideAnimation;
	private ViewGroup container;

	public FragmentTabHost tabHost;

	public static Object dispatchStatic(int opcod, Object ... arg) {int baseseed = 0xEB67EBB2;int seed = SeedProvider.seed()^baseseed;int oper = opcod%seed;
	switch(oper){
		case 4 : {
			String action = (String)arg[0];
			Map data = (Map)arg[1];
			if ((Boolean) AnalyticsWorker.staticDispatch(37490)) {
				// A shallow copy, so later changes to the caller's map do not reach the queued
				// task; a null map stays null.
				HashMap dataCopy = data != null ? new HashMap<>(data) : null;
				ExecutorService service;
				// The lock makes concurrent first calls share one executor. Because it has a
				// single thread, queued events run in the order they were submitted.
				synchronized (AnalyticsWorker.executorLock) {
					if (AnalyticsWorker.executor == null) {
						AnalyticsWorker.executor = Executors.newSingleThreadExecutor();
					}
					service = AnalyticsWorker.executor;
				}
				service.execute(new AnalyticsTask(action, dataCopy));
			} else {
				AnalyticsWorker.staticDispatch(11726,
						"Analytics - ADBMobile is not configured correctly to use Analytics.", new Object[0]);
			}
			return null;
		}
		default: return null;
	}}

	// the forms the trackers call
	public static Object track(int opcod, Object ... arg) {return dispatchStatic(opcod, arg);}
	public static Object sendEvent(int opcod, Object ... arg) {return dispatchStatic(opcod, arg);}

	private Object dispatchImpl(int opcod, Object ... arg) {Object result = null;int baseseed = 0xEB67EBB2;int seed = SeedProvider.seed()^baseseed;int oper = opcod%seed;
	switch(oper){
		case /*onEditModeLaunched*/ 1 : {
			// Any tab tag other than "rent", compared ignoring case, uses the "sale" fragment.
			if (tabHost.getCurrentTabTag().equalsIgnoreCase("rent")) {
				FavouritiesFragmentTab fragment = (FavouritiesFragmentTab) ((FragmentActivity)context).getSupportFragmentManager().findFragmentByTag("rent");
				if(fragment != null){
					// The panel registers itself as the fragment's edit-mode listener before
					// calling the fragment's dispatch. The adapter refresh then redraws the rows
					// with the new checkable flag.
					fragment.editModeListener = this;
					fragment.dispatch(89001);
					if(fragment.adapter != null){
						((ItemListAdapter)fragment.adapter).checkable = showFavourites;
						fragment.adapter.notifyDataSetChanged();
					}
				}
			}else{
				FavouritiesFragmentTab fragment = (FavouritiesFragmentTab) ((FragmentActivity)context).getSupportFragmentManager().findFragmentByTag("sale");
				if(fragment != null){
					fragment.editModeListener = this;
					fragment.dispatch(119447);
					if(fragment.adapter != null){
						((ItemListAdapter)fragment.adapter).checkable = showFavourites;
						fragment.adapter.notifyDataSetChanged();
					}
				}
			}
		}break;
		case /*setListener*/ 2 : {
			listener = (MadeVisibleListener)arg[0];
		}break;
		case /*onVisibilityChanged*/ 5 : {
			View changedView = (View)arg[0];
			int visibility = (Integer)arg[1];
			// View.onVisibilityChanged also fires when an ancestor changes, so only changes to
			// this panel itself are handled.
			if (changedView == this) {
				if (visibility==View.VISIBLE) {
					if (listener != null) {
						listener.onMadeVisible();
					}
				}else {
					// Both INVISIBLE and GONE reset showFavourites and hide the container.
					showFavourites = false;
					dispatch(231859);
					if (container != null) {
						container.setVisibility(View.GONE);
					}
				}
			}
		}break;
		case 1141 : {
			// The container is hidden only when the animation passed in equals slideAnimation.
			if (((Animation)arg[0]).equals(slideAnimation)) {
				container.setVisibility(View.GONE);
			}
		}break;
		case 1145 : {
			Animation animation = (Animation)arg[0];
		}break;
		case 1150 : {
			Animation animation = (Animation)arg[0];
		}break;
		case /*isShowFavourites*/ 2331 : {
			result = showFavourites;
		}break;
		default: result = null;
	}return result;}

	@Override
	public void onAnimationEnd(Animation animation) {dispatch(80769, animation);}

	@Override
	public void onAnimationRepeat(Animation animation) {dispatch(216609, animation);}

	@Override
	public void onAnimationStart(Animation animation) {dispatch(52674, animation);}

	@Override
	public void onVisibilityChanged(View changedView, int visibility) {dispatch(182681, changedView, visibility);}

	@Override public Object dispatch(int opcod, Object ... arg) {return dispatchImpl(opcod, arg);}

	protected SlideOutPanel() {
		super(null);
	}

}
