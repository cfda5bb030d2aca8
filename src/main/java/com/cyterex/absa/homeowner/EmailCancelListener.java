/*
 * Handles cancel on the email dialog for an advisor row. It cancels the dialog first, then reads
 * the advisor's company name at the stored position and reports a cancel-email action when the
 * name is not null. Unlike the call listeners, it reports through FindPriceDownFragmentSub with
 * its own id.
 */
package com.cyterex.absa.homeowner;

import android.content.DialogInterface;

public class EmailCancelListener implements DialogInterface.OnClickListener {

    public final FindAdvisorsListAdapter adapter;
    public final int position;

    public EmailCancelListener(FindAdvisorsListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
    
    // The remainder of the call id selects the case.
    private Object dispatch(int callId, Object...args){
    	
		switch (callId % (0xeb67ebb2 ^ CipherCallConstants.key())) {
		case 1179: 
    		
			DialogInterface dialog = (DialogInterface)args[0];
    		int which = (Integer)args[1];
    		
    	
	            // Cancelling comes before the lookup, so the dialog closes even if reading the
	            // advisor throws.
	            dialog.cancel();
	            
	            String moName = adapter.fragment.advisors.mAdvisors.get(position).mCompanyName;
	            String logMessage = "Email cancel : MO Name:" + moName;
	            if(moName != null){
	            	// The lowercased name is inserted into the pattern: "Home Loans" gives "cancel
	            	// email home loans mortgage originator".
	            	moName = moName.toLowerCase();
	            	String actionLocation = String.format("cancel email %1$s mortgage originator",moName);
                    String locationMessage = "actionLocation:" + actionLocation;
                    FindPriceDownFragmentSub.trackAction(229518, moName, actionLocation, "mortgage originator", "mortgage originator: " + actionLocation, "mortgage originator: " + actionLocation);

	            	
	            }
            
            return null;

		default:
			break;
		}
		
		return null;
    }
    
   
    @Override
    public void onClick(DialogInterface dialog, int which) {
        
    	dispatch(40993, new Object[]{dialog,which});
        
    }
    
    public Object dispatchEntry(int callId, Object...args){
    	return dispatch(callId, args);
    }

}
