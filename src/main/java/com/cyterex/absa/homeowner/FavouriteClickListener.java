/*
 * Holds a click listener and a static helper for the favourite button. The listener forwards the
 * clicked view to handle, whose matching case reads the view and returns without further action.
 * updateButton changes the button's background and its accessibility description together, so both
 * match the favourite state. Both paths choose their case by reducing the selector modulo a
 * seed-mixed value.
 */
package com.cyterex.absa.homeowner;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;

public class FavouriteClickListener implements View.OnClickListener   {
     
    public FavouriteClickListener(final DashboardFragment p_FFragment) {
   		
   	}

	private Object handle(int selector, Object... args) {
		 switch (selector % (0xeb67ebb2 ^ SeedProvider.seed())) {

 		case 1180: {
 			View view = (View) args[0];
	        return null;
	    }
		 }
		 return null;
	}  
	
	@Override
	public void onClick(View p_View) {
		// The clicked view is passed as the only argument.
		handle(137016, p_View);	     
	}

    public Object dispatch(int selector, Object... args) {
        return handle(selector, args);
    }

    /**
     * Case 2: shows the favourite button as selected or not, with a matching
     * content description. Arguments: the button, whether the item is a
     * favourite, and a context for the strings.
     */
    public static Object updateButton(int selector, Object... args) {
    	// Arguments come in the order button, Boolean, context; a null Boolean throws on unboxing,
    	// and the method returns null, so callers rely only on its side effects.
    	switch(selector%(0xeb67ebb2 ^ SeedProvider.seed())) {
    	
    	case 2: {
    	    ImageButton  button=(ImageButton)args[0];
    	    boolean b = (Boolean)args[1];
    	    Context context= (Context)args[2];
    	    // The description names the opposite of the current state: a favourite gets the remove
    	    // string, and any other item gets the add string.
    	    if (b) {
    	        button.setBackgroundResource(R.drawable.favourites_button_logo_selected);
    	        button.setContentDescription(context.getResources().getString(R.string.remove_from_favourites));
    	    } else {
    	        button.setBackgroundResource(R.drawable.favourites_button_logo);
    	        button.setContentDescription(context.getResources().getString(R.string.add_to_favourites));
    	    }
    	}
    	}
		return null;
    }
}
