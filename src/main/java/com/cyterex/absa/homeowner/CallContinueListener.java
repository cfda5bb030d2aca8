/*
 * Handles the continue button of the call dialog for one advisor row. It reports a continue-call
 * action for the advisor's company name when that name is not null. It then builds an ACTION_CALL
 * intent for the advisor's phone number. The intent is started only if CALL_PHONE is already
 * granted; otherwise the permission is requested and no call is placed on this click.
 */
package com.cyterex.absa.homeowner;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

public class CallContinueListener implements DialogInterface.OnClickListener {

    public final FindAdvisorsListAdapter adapter;
    public final int position;

    public CallContinueListener(FindAdvisorsListAdapter adapter,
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
				
				// Both the name and, below, the phone number are read from the live list at this
				// position when the click happens.
				String moName = adapter.fragment.advisors.mAdvisors.get(position).mCompanyName;
	            String logMessage = "Call continue : MO Name:" + moName;
	            if(moName != null){
	            	moName = moName.toLowerCase();
	            	// The lowercased name is inserted into the pattern: "Home Loans" gives
	            	// "continue call home loans mortgage originator".
	            	String actionLocation = String.format("continue call %1$s mortgage originator",moName);
                    String locationMessage = "actionLocation:" + actionLocation;
                    LeadsDownFragmentSub.trackAction(170975, moName, actionLocation, "mortgage originator", "mortgage originator: " + actionLocation, "mortgage originator: " + actionLocation);

	            	
	            }
					Intent intent = new Intent(Intent.ACTION_CALL);
			          // The stored number is appended to "tel:" as it stands, so 0111234567 gives
			          // tel:0111234567.
			          intent.setData(Uri.parse("tel:"
													
													+ adapter.fragment.advisors.mAdvisors.get(
													position).mPhoneNumber));
					if (ContextCompat.checkSelfPermission(adapter.fragment.getActivity(),
			                  Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
			          // Request code 1 is what the activity's permission result callback receives.
			          // The intent built above is not kept, so granting the permission does not
			          // start a call by itself.
			          ActivityCompat.requestPermissions(adapter.fragment.getActivity(),
			                  new String[]{Manifest.permission.CALL_PHONE}, 1);
			      } else {
			          adapter.fragment.getActivity().startActivity(intent);
			      }
					return null;
		
		}
		
		return null;
    }
   
    @Override
    public void onClick(DialogInterface dialog, int which) {
              
    	dispatch(129989, new Object[]{dialog,which});
    }
    
    public Object dispatchEntry(int callId, Object...args){
    	return dispatch(callId, args);
    }
}
