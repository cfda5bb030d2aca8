/*
 * Handles continue on the email dialog for an advisor row. It reports a continue-email action for
 * the advisor's company name when that name is not null. It then builds a mailto SENDTO intent for
 * the advisor's email and opens it through a chooser titled "Send email...". No permission check
 * is involved, so the chooser opens on the same click.
 */
package com.cyterex.absa.homeowner;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public class EmailContinueListener implements DialogInterface.OnClickListener {

    public final FindAdvisorsListAdapter adapter;
    public final int position;

    public EmailContinueListener(FindAdvisorsListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
    
    // The remainder of the call id selects the case.
    private Object dispatch(int callId, Object...args){
		switch (callId % (0xeb67ebb2 ^ CipherCallConstants.key())) {
			case 1179:
				
				DialogInterface dialog = (DialogInterface)args[0];
				int which = (Integer)args[1];
				// The name and the email address are both read from the live list at the stored
				// position when the click happens.
				String moName = adapter.fragment.advisors.mAdvisors.get(position).mCompanyName;
	            String logMessage = "Email continue : MO Name:" + moName;
	            if(moName != null){
	            	moName = moName.toLowerCase();
	            	String actionLocation = String.format("continue email %1$s mortgage originator",moName);
                    String locationMessage = "actionLocation:" + actionLocation;
                    FindPriceDownFragmentSub.trackAction(229518, moName, actionLocation, "mortgage originator", "mortgage originator: " + actionLocation, "mortgage originator: " + actionLocation);	            	
	            }
	            
	            // Uri.fromParts takes the address as the scheme-specific part and encodes it, so
	            // special characters do not break the URI. SENDTO with a mailto URI targets apps
	            // that handle email addresses.
	            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto",adapter.fragment.advisors.mAdvisors.get(position).mEmail, null));
                adapter.fragment.getActivity().startActivity(Intent.createChooser(intent, "Send email..."));
				return null;
		}
		
		return null;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
              
    	dispatch(207275, new Object[]{dialog,which});
    }
    
    public Object dispatchEntry(int callId, Object...args){
    	return dispatch(callId, args);
    }
}
