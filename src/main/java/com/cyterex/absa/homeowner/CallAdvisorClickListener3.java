package com.cyterex.absa.homeowner;

import android.content.DialogInterface;
import android.view.View;

import com.cyterex.absa.homeowner.customviews.DialogHelper;

/**
 * OnClickListener for the Advisor "call" button. Triggered when user clicks on it.
 *
 */
public class CallAdvisorClickListener3 implements View.OnClickListener {
    public final int position; // position of the advisor
    public final FindAdvisorsListAdapter adapter;
    public final DialogInterface.OnClickListener continueListener;
    public final DialogInterface.OnClickListener cancelListener;

    private Object onClick(int op, Object... args) {
    	   switch(op % (0xeb67ebb2 ^ DispatchSeed.seed())) {
    	   case 1180:
    		    View view = (View)args[0];
	            String message = String.format(
	                    adapter.fragment.getActivity().getResources().getString(R.string.call_from_mortgage), adapter.fragment.advisors.mAdvisors.get(position).mCompanyName,
	                    adapter.fragment.advisors.mAdvisors.get(position).mPhoneNumber);

	            DialogHelper.showDialog(70438, adapter.fragment.getActivity(),
	                    adapter.fragment.getActivity().getResources().getString(R.string.call_absa_mortgage_title),
	                    message, R.string.cont, -1, continueListener, cancelListener);
    	   }
    	return null;
    }
    /**
     * Class constructor
     * @param adapter, instance of FindAdvisorListAdapter 
     * @param position, position of the advisor on the list
     * @param continueListener, listener for the positive (or continue) button of the dialog
     * @param cancelListener, listener for the negative (or cancel) button of the dialog
     */
    public CallAdvisorClickListener3(FindAdvisorsListAdapter adapter, int position, DialogInterface.OnClickListener continueListener,
            DialogInterface.OnClickListener cancelListener) {
        this.adapter = adapter;
        this.position = position;
        this.continueListener = continueListener;
        this.cancelListener = cancelListener;
    }
    
    /**
     * Triggered when user clicks on the "call advisor" button. An alert dialog will be displayed to user asking for a confirmation.
     * 
     * @param v the View which was clicked
     */
    @Override
    public void onClick(View v) {
    	onClick(169804, v);
    }
    
	public Object dispatch(int op, Object... args) {
    	 return onClick(op, args);
	}
}
