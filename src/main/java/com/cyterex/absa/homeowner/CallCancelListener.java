/*
 * Handles the cancel button of the confirm-call dialog for one advisor row. onClick forwards to
 * dispatch, which reads the advisor's company name at the stored position and reports a
 * cancel-call action when the name is not null. It then cancels the dialog. The position must
 * still index the fragment's advisor list when the click arrives.
 */
package com.cyterex.absa.homeowner;

import android.content.DialogInterface;

public class CallCancelListener implements DialogInterface.OnClickListener {

    public final FindAdvisorsListAdapter adapter;
    public final int position;
    
   
	
	public CallCancelListener(FindAdvisorsListAdapter adapter,
			int position) {
		
		this.adapter = adapter;
        this.position = position;
	}
	
	// The remainder of the call id selects the case.
	private Object dispatch(int callId, Object...args){
		
		switch (callId % (0xeb67ebb2 ^ CipherCallConstants.key())) {
			case 1179:
			
				DialogInterface dialog = (DialogInterface)args[0];
				int which = (Integer)args[1];
		
				// The advisor is looked up at click time, so whatever entry holds this position at
				// that moment is reported.
				String moName = adapter.fragment.advisors.mAdvisors.get(position).mCompanyName;
		        String logMessage = "Call cancel : MO Name:" + moName;
		            if(moName != null){
		            	// The name is lowercased before formatting: "Home Loans" becomes "cancel
		            	// call home loans mortgage originator".
		            	moName = moName.toLowerCase();
		            	String actionLocation = String.format("cancel call %1$s mortgage originator",moName);
	                    String locationMessage = "actionLocation:" + actionLocation;
	                    LeadsDownFragmentSub.trackAction(170975, moName, actionLocation, "mortgage originator", "mortgage originator: " + actionLocation, "mortgage originator: " + actionLocation);
		
		            	
		            }
		            
	            // The dialog is cancelled even when the name is null and nothing is tracked.
	            dialog.cancel();
 
	        	
	        	return null;
		
			
		default:
			
			break;
		}
		
		return null;
	}
 
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dispatch(120621, new Object[]{dialog,which});
    }
	
	public Object dispatchEntry(int callId, Object...args){
		return dispatch(callId, args);
	}
}
