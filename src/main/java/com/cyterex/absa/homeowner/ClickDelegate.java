/*
 * Forwards a click on a filter view to the panel. onClick goes through dispatch, which hands the
 * stored CachedViewInfo to the panel's dispatchEntry, so the panel decides what the click does.
 * The clicked view itself is not passed on.
 */
package com.cyterex.absa.homeowner;

import android.view.View;

public class ClickDelegate implements View.OnClickListener {

	public final PropertySearchFilterPanel panel;
	public final CachedViewInfo target;

	public ClickDelegate(final PropertySearchFilterPanel panel, final CachedViewInfo target) {
		this.panel = panel;
		this.target = target;
	}

	// The remainder of the call id selects the case.
	private Object dispatch(int callId, Object...args){
		switch(callId % (0xeb67ebb2 ^ CipherCallConstants.key())){
			
    		case 1180: // on click
    			
    			View view = (View)args[0];
    			// The target fixed at construction is sent, so one delegate serves one view's
    			// info.
    			panel.dispatchEntry(147549, target);	
    			
    			return null;
			
		}
		
		return null;
	}

	
	public Object dispatchEntry(int callId, Object...args){
    	return this.dispatch(callId, args);
    }
	
	@Override
	public void onClick(View v) {
		dispatch(12890, new Object[]{v});
		
	}
}
