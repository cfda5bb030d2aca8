/*
 * Handles clicks for a DashboardFragment. onClick passes the view to dispatch, which reduces the
 * code modulo a seed derived from SeedProvider.seed() to pick a switch branch. The onClick branch
 * starts a CurrentLocationAction through SliderAutoRepeat on the fragment's activity.
 */
package com.cyterex.absa.homeowner;

import android.view.View;

public class DashboardClickListener3 implements View.OnClickListener {
    public final DashboardFragment fragment;

    public DashboardClickListener3(DashboardFragment dashboardFragment) {
        fragment = dashboardFragment;
    }
    
    private Object dispatchImpl(int opcod, Object ... arg) {Object result = null;int baseseed = 0xEB67EBB2;int seed = SeedProvider.seed()^baseseed;int oper = opcod%seed;
	switch(oper){
		case /*onClick*/ 1180 : {
			View v = (View)arg[0];
			SliderAutoRepeat.runWith(201414, fragment.getActivity(), new CurrentLocationAction(this));
		}default: result = null;
	}return result;}@Override public void onClick(View v) {dispatch(188540/*onClick*/, v);}public Object dispatch(int opcod, Object ... arg) {return dispatchImpl(opcod, arg);}}
