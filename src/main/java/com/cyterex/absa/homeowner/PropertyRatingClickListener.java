/*
 * Opens the rating screen for the property shown in a details fragment. A click forwards to
 * dispatch, which passes the listing id to MyRatingActivity twice: as a direct extra, and inside a
 * bundle under RATINGS_DATA. It then starts the activity for result with request code 101. The
 * fragment receives that code when the rating screen finishes.
 */
package com.cyterex.absa.homeowner;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cyterex.absa.homeowner.search.details.MyRatingActivity;
import com.cyterex.absa.homeowner.search.details.PropertyDetailsFragment;

public final class PropertyRatingClickListener implements View.OnClickListener {

    private final PropertyDetailsFragment fragment;
    
    public PropertyRatingClickListener(PropertyDetailsFragment fragment) {

        this.fragment = fragment;
    }
    
    // The remainder of the call id selects the case.
    private Object dispatch(int callId, Object...args){
    	switch(callId % (0xeb67ebb2 ^ CipherCallConstants.key())){
    		case 1180: // on click
    		{
    			
    			
    			View v = (View)args[0];
    			PropertyDetailsFragment fragm = fragment;
    			Bundle b=new Bundle();
    			// The same listing id goes under "property_id" both in the bundle and as a plain
    			// extra, so it can be read either way.
    			b.putString("property_id", fragm.details.listingId);
    			Intent intent = new Intent(fragm.context, MyRatingActivity.class).putExtra("property_id", fragm.details.listingId).putExtra("RATINGS_DATA", b);
    			
                // Starting from the fragment rather than its activity delivers the result to the
                // fragment's onActivityResult with code 101.
                fragm.startActivityForResult(intent, 101);
    		}
    	       	
    	}
    	
    	return null;
    }
    
    @Override
	public final void onClick(View view) {
    	dispatch(38652, new Object[]{view});
		
	}
    
    public Object dispatchEntry(int callId, Object... args){
    	return dispatch(callId, args);
    }
    
}
