/*
 * Keeps the repayment calculator's direction arrow in step with its bottom sheet. Sheet callbacks
 * go through dispatch, and on each state change the arrow is set to point down when the sheet is
 * expanded and up otherwise.
 */
package com.cyterex.absa.homeowner;

import android.support.design.widget.BottomSheetBehavior;
import android.view.View;

import com.cyterex.absa.homeowner.calculator.repayment.RepaymentCalculatorActivity;

public class RepaymentSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
	public final RepaymentCalculatorActivity activity;

	public RepaymentSheetCallback(
			final RepaymentCalculatorActivity that) {
		this.activity = that;
	}
	
	private Object dispatchImpl(int opcod, Object ... arg) {Object result = null;int baseseed = 0xEB67EBB2;int seed = SeedProvider.seed()^baseseed;int oper = opcod%seed;
	switch(oper){
		// Slide progress is not acted on; only state changes switch the arrow.
		case /*onSlide*/ 1 : {
			View bottomSheet = (View)arg[0];
			float slideOffset = (Float)arg[1];
		}break;
		case /*onStateChanged*/ 2 : {
			View bottomSheet = (View)arg[0];
			int newState = (Integer)arg[1];
			
			// 3 is BottomSheetBehavior.STATE_EXPANDED; every other state, including dragging and
			// settling, shows the up arrow.
			if (3==newState) {
				RepaymentCalculatorActivity.getDirectionArrowView(activity).setImageResource(R.drawable.ic_circle_arrow_down);
			}else{
				RepaymentCalculatorActivity.getDirectionArrowView(activity).setImageResource(R.drawable.ic_circle_arrow_up);
			}
		}break;
		default: result = null;
	}return result;}@Override public void onSlide(View bottomSheet, float slideOffset) {dispatch(44499/*onSlide*/, bottomSheet, slideOffset);}@Override public void onStateChanged(View bottomSheet, int newState) {dispatch(98366/*onStateChanged*/, bottomSheet, newState);}public Object dispatch(int opcod, Object ... arg) {return dispatchImpl(opcod, arg);}}
