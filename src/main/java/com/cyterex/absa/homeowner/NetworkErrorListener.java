/*
 * Ends the flow after a connection warning. A click on the warning dialog's button goes through
 * dispatch, which calls onBackPressed on the activity of the task's fragment and leaves the
 * details screen. The task is used only to reach that fragment.
 */
package com.cyterex.absa.homeowner;

import android.content.DialogInterface;

public class NetworkErrorListener implements DialogInterface.OnClickListener {

    public final AdditionalDetailsLoadTask task;
    
    public NetworkErrorListener(AdditionalDetailsLoadTask task) {
    	
        this.task = task;
    }
    
    // The remainder of the call id selects the case.
    private Object dispatch(int callId, Object...args){
    	switch (callId % (0xeb67ebb2 ^ CipherCallConstants.key())) {
    	case 1179:
    		
    		DialogInterface dialog = (DialogInterface)args[0];
    		int which = (Integer)args[1];
    		
        	// Which button was pressed is read but ignored; any click leads back.
        	task.fragment.activity.onBackPressed();
        	return null;
        	
        
		default:
			break;
		}
    	
    	return null;
    }

   
    
	@Override

	public void onClick(DialogInterface dialog, int which) {

		dispatch(78465, new Object[]{dialog,which});
    }
	
	public Object dispatchEntry(int callId, Object...args){
		return dispatch(callId, args);
	}
	
}
