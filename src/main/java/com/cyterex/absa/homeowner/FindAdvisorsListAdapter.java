/*
 * Backs the advisors list. Each BaseAdapter method forwards to dispatch with a call id whose
 * remainder picks the case. Every case reads the fragment's advisors.mAdvisors list live, so the
 * count and rows follow that list at the moment the view asks. getView fills a row with the
 * company name, an icon, and email and call icons that appear only for non-blank values. It wires
 * both icons to dialog listeners built for that row's position.
 */
package com.cyterex.absa.homeowner;

import android.content.DialogInterface.OnClickListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyterex.absa.homeowner.advisors.FindAdvisorsListFragment;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class FindAdvisorsListAdapter extends  BaseAdapter {

    private final LayoutInflater inflater;
    /**
     * The fragment supplies the advisor data and the activity that this adapter and its row
     * listeners use.
     */
    public final FindAdvisorsListFragment fragment;

    public FindAdvisorsListAdapter(FindAdvisorsListFragment fragment) {
    	this.fragment = fragment;
		// The inflater is taken from the fragment's activity at construction, so the fragment must
		// already be attached.
		inflater = this.fragment.getActivity().getLayoutInflater();
	}
    
    // The remainder of the call id selects the case.
    private Object dispatch(int callId, Object...args){
		switch(callId % (0xeb67ebb2 ^ CipherCallConstants.key())){
			
			case 597:
				
				// The list's size is the row count.
				return fragment.advisors.mAdvisors.size();
				
			case 677:
				
				((Integer)args[0]).intValue();
				return null;
			
			case 680:
				
				((Integer)args[0]).intValue();
				// Every position reports the id 0.
				return 0L;
				
			case 839:
				
				int position = (Integer)args[0];
				View convertView = (View)args[1];
				ViewGroup parent = (ViewGroup)args[2];
				
				View v = convertView;

		        if (v == null) {

		            // Inflating with a null parent means the row root's layout parameters from XML
		            // are not applied.
		            v = inflater.inflate(R.layout.mortgage_originator_list_row, null);
		        }

		        final TextView textView = (TextView) v.findViewById(R.id.title_view);
		        textView.setText(fragment.advisors.mAdvisors.get(position).mCompanyName);
		        final ImageView imageViewEmail = (ImageView) v.findViewById(R.id.advisor_email_icon);
		        final ImageView imageView = (ImageView) v.findViewById(R.id.advisor_call_icon);
		        final ImageView imageViewMO = (ImageView) v.findViewById(R.id.mo_icon);
		        // -1 means no icon: the image view is reset to the row layout's placeholder first, so a
		        // recycled row shows what a new row shows.
		        imageViewMO.setImageResource(R.drawable.placeholder_image);
		        if(fragment.advisors.mAdvisors.get(position).mIconId != -1){
		        	imageViewMO.setImageResource(fragment.advisors.mAdvisors.get(position).mIconId);
	
		        }
		        
		        // set Visible email icon if email is not null or blank
		        if (fragment.advisors.mAdvisors.get(position).mEmail != null && fragment.advisors.mAdvisors.get(position).mEmail.trim().length() > 0) {
		        	imageViewEmail.setVisibility(View.VISIBLE);
                } else {

                	// INVISIBLE keeps the icon's space in the row. An email of "  " trims to
                	// length 0 and hides the icon.
                	imageViewEmail.setVisibility(View.INVISIBLE);
                }
		        // New listeners are made on every getView call with the current position, so a
		        // recycled row does not keep an earlier row's position.
		        final OnClickListener emailClickContinueListner = new EmailContinueListener(this, position);

                final OnClickListener emailClickCancelListener = new EmailCancelListener(this, position);
                
                // A phone number made only of spaces counts as blank, the same rule as for email.
                if (fragment.advisors.mAdvisors.get(position).mPhoneNumber != null && fragment.advisors.mAdvisors.get(position).mPhoneNumber.trim().length() > 0) {

                    imageView.setVisibility(View.VISIBLE);
                } else {

                    imageView.setVisibility(View.INVISIBLE);
                }
		        
                final OnClickListener callClickCancelListener = new CallCancelListener(this, position);
                final OnClickListener callClickContinueListener = new CallContinueListener(this, position);
                
                // The email icon's listener receives only the two handlers, which already hold the
                // position. The call icon's listener is also given the position directly.
                imageViewEmail.setOnClickListener(new MortgageEmailDialogListener(this, emailClickContinueListner, emailClickCancelListener));

                imageView.setOnClickListener(new CallAdvisorClickListener3(this, position, callClickContinueListener, callClickCancelListener));
                
                return v;
		}
		
		return null;
	}

	/**
	 * Calls a reflected method after making it accessible. An exception thrown inside the target
	 * is rethrown as its own type instead of being wrapped in InvocationTargetException. Other
	 * reflection errors pass through unchanged.
	 */
	public static Object invokeMethod(Method method, Object target, Object...args) throws Throwable{
    	try {
			method.setAccessible(true);
			return method.invoke(target, args);
		} catch(InvocationTargetException e) {
			
			Throwable cause = e.getCause();
			throw cause;
		}
	}
	
    
    @Override
	public int getCount() {
		// A call id with no matching case would return null, and unboxing null here throws, so
		// this id must hit the count case.
		return (Integer)this.dispatch(59147);
	}

	@Override
	public Object getItem(int position) {
		return (Object)this.dispatch(117777, new Object[]{position});
	}

	@Override
	public long getItemId(int position) {
		return (Long)this.dispatch(49862, new Object[]{position});
	}

	@Override
	public View getView(int position, View convertView ,ViewGroup parent) {
		return (View)this.dispatch(54705, new Object[]{position,convertView,parent});
	}
	
	public Object dispatchEntry(int callId, Object...args){
		return this.dispatch(callId, args);
	}
}
