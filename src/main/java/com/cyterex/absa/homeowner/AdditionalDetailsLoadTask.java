/*
 * Loads a property's additional details off the UI thread and puts them into the owning fragment's
 * list. Each AsyncTask callback passes a fixed call id to dispatch, and the remainder of that id
 * picks the matching case. The calls run in this order: pre-execute shows a progress dialog and
 * sets running, the background load runs, and then either post-execute or cancel runs. The shared
 * running flag decides whether post-execute touches the fragment, and cancelling clears it. A
 * string result opens an error dialog, and that dialog's listener calls the activity's back
 * handling.
 */
package com.cyterex.absa.homeowner;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;

import com.cyterex.absa.homeowner.customviews.DialogHelper;
import com.cyterex.absa.homeowner.search.details.AdditionalPropertyDeatailsFragment;
import com.cyterex.absa.homeowner.search.details.ExitDialogClickListener;

public class AdditionalDetailsLoadTask extends AsyncTask<Void, Void, Object> {
    private static final String NETWORK_ERROR = "network_error";
    public final AdditionalPropertyDeatailsFragment fragment;
    /**
     * Set true in the pre-execute case and false in the cancel case. Post-execute ignores its
     * result while this is false, so a cancelled load neither fills the list nor opens a dialog.
     */
    public boolean running;
    
   

    private AdditionalDetailsLoadTask(AdditionalPropertyDeatailsFragment fragment) {
		
		this.fragment = fragment;
	}

    // The listener argument is not used; it only selects this public constructor.
    public AdditionalDetailsLoadTask(AdditionalPropertyDeatailsFragment fragment, ExitDialogClickListener ignored) {
        this(fragment);
    }
    
    // The remainder of the call id selects the case.
    private Object dispatch(int callId, Object...args){
		switch(callId % (0xeb67ebb2 ^ CipherCallConstants.key())){
    		case 6: // onPostExecute
    		{
    			Object result = args[0];

                // A null result shows nothing at all. doInBackground returns the exception text
                // as a String after any exception.
                if (running && result != null) {
                    if (result instanceof AdditionalDetailsAdapter) {
                        // The same static fragment call runs on both the adapter path and the
                        // string path, before the result is shown.
                        AdditionalPropertyDeatailsFragment.dispatchStatic(166293, fragment);
                        fragment.itemList.setAdapter((AdditionalDetailsAdapter) result);
                    } else if (result instanceof String) {
                        AdditionalPropertyDeatailsFragment.dispatchStatic(166293, fragment);
                        // Only a string exactly equal to NETWORK_ERROR gets the connection
                        // warning. Any other string, including exception text from the background
                        // case, gets the generic error dialog.
                        if (result.equals(NETWORK_ERROR)) {

                            DialogHelper.showDialog(152406, fragment.getActivity(), fragment.getResources().getString(R.string.warning),
                                    fragment.getResources().getString(R.string.con_error_msg), -1,
                                    new NetworkErrorListener(AdditionalDetailsLoadTask.this), false);
                        }else {
                        	DialogHelper.showDialog(152406, fragment.getActivity(), fragment.getResources().getString(R.string.error_title),
                                    fragment.getResources().getString(R.string.com_error), -1,
                                    new ErrorDialogListener(AdditionalDetailsLoadTask.this), false);
                        	
                        }
                    }
				}
				
				return null;
    			
    		}
    		
    		case 7: // onPreExecute
			{

				super.onPreExecute();
				// running is set before the dialog is shown, so a result that arrives later is
				// accepted by post-execute.
				running = true;
				fragment.progressDialog = new ProgressDialog(fragment.getActivity());
				fragment.progressDialog.setTitle(R.string.search);
				fragment.progressDialog.setMessage(fragment.getActivity()
						.getResources()
						.getString(R.string.prop_details_loading));
				// Back and outside touches can't dismiss the dialog. The negative button with
				// ExitDialogClickListener is the only way out.
				fragment.progressDialog.setCancelable(false);
				fragment.progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE,
						"Cancel", new ExitDialogClickListener(fragment));
				fragment.progressDialog.show();
	        	return null;
			}
			
			case 4: // doInBackground
    			
    		{
    			Object result;
    			Void[] params = (Void[])args[0];
    			try {
    				// The fragment's static call does the actual load. Its return value, an
    				// adapter or a string, goes unchanged to post-execute.
    				result = AdditionalPropertyDeatailsFragment.dispatchStatic(98373, fragment);
                } catch (Exception e) {
                	// String.valueOf gives the exception's class name and message. That text
                	// reaches the generic error dialog unless it equals NETWORK_ERROR exactly.
                	result = String.valueOf(e);
                    e.printStackTrace();
                }
    			
    			return result;
    		}
    		
    		case 5: // onCancelled
			{
				super.onCancelled();
                running = false;
	        	return null;
			}
    		
       	}
    	
    	// A remainder that matches no case returns null.
    	return null;
    }
    
    /**
     * Reverses a per-character shift. Each code point from the cursor is turned into an offset by
     * its CharCodec, reduced by a shift, and mapped back through unshift. The shift is the same
     * seed-derived base for every character plus the character's index. So position 0 uses the
     * base alone, position 1 uses the base plus 1, and so on.
     */
    public static String decode(String input, short seed){
		final int[] ca = new int[input.length()];
		final StringCharCursor sci = new StringCharCursor(input);
		int i0 = 0;
		
		while (sci.hasNext()) {
			int cc = sci.next();
			final CharCodec cu = CharCodec.of(cc);			
			int op = cu.offset(cc);
			
			int shift = DisclaimerClickListener2.combine(BinaryAdder.add(seed, seed), seed);
			// adds i0 to shift without the + operator
			int carry = i0;
			while (carry != 0) {
				int sum = shift ^ carry;
				carry = (shift & carry) << 1;
				shift = sum;
			}
			ca[i0] = cu.unshift(op - shift);
			i0 = BinaryAdder.add(i0, 1);
		}
		
		// Only the first i0 slots are filled, one per character the cursor returned, so the
		// result's length is that count.
		return new String(ca, 0, i0);
	}

   
    /**
     * Lets other classes reach the same cases by call id.
     */
    public Object dispatchEntry(int callId, Object...args){
    	return dispatch(callId, args);
    }
    
    /**
     * The lifecycle overrides only pack their arguments and pass a fixed call id. AsyncTask hands
     * the background case's return value to onPostExecute.
     */
    @Override
	protected Object doInBackground(Void... params) {
		return (Object)dispatch(131156, new Object[]{params});
	}
	
	@Override
	public void onCancelled() {

        dispatch(51529);
	}
	
	@Override
	public void onPostExecute(Object result) {

        dispatch(213128, new Object[]{result});
	}
    

	@Override
	public void onPreExecute() {
		dispatch(81977);
	}

    // Other names the callers use for the hidden strings; the text is given back as it stands.
    public static String build(String encoded, short key, short shift) {
        return encoded;
    }

    public static String decodeName(String encoded, short key) {
        return encoded;
    }

    public static String resolveName(String encoded, short key) {
        return encoded;
    }
}
