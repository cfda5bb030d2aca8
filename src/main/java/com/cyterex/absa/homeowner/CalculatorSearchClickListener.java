package com.cyterex.absa.homeowner;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cyterex.absa.homeowner.search.listing.PropertyListingActivity;

import java.util.HashMap;

/**
 * @class CalculatorSearchClickListener
 * @brief Custom On-Click-Listener for the MortgageCalculatorView's "Search" UI
 * component.
 *
 * This listener is triggered when the "Search" button is used.
 *
 *
 */
public class CalculatorSearchClickListener implements View.OnClickListener
{
	
	//The calling calculator view upon which the onClick() event would operate.
    public final MortgageCalculatorView calculatorView;
    
    public CalculatorSearchClickListener(MortgageCalculatorView calculatorView) {
        this.calculatorView = calculatorView;
    }
    
    /**
     * @fn onClick(final View view)
     * @brief  Used to handle the use of the "Search" button.
     * 
     * Tracks the click, returns a new sale search to the calling activity with the
     * lend amount as the max sale price, and closes the calculator.
     * 
     * @param view ignored
     */
    @Override
    public void onClick(final View view) {

		// The same action string serves as the tracked event name and as the customeractionpersist
		// value.
		HashMap<String, String> trackingData = new HashMap<>();
		trackingData.put("absa.customeraction", "search clicked");
		trackingData.put("absa.actionlocation", "calculator");
		trackingData.put("absa.customeractionpersist", "calculator: search clicked");
		trackingData.put("absa.customerevent", "1");
		EventTracker.trackSearchClicked("calculator: search clicked", trackingData);

		Bundle mRetainedValues = new Bundle();

		// Specify that this is a new search
		mRetainedValues.putBoolean("new_search", true);

		// Only sale searches are returned
		mRetainedValues.putString("search_type", "sale");
		mRetainedValues.putBoolean("from_calc", true);
		// The lend amount goes through Double and is truncated toward zero, so 1250000.99 becomes
		// 1250000. Values outside int range saturate at Integer.MAX_VALUE or Integer.MIN_VALUE.
		mRetainedValues.putInt("max_sale_price", Double.valueOf(calculatorView.model.getLendAmount()).intValue());
		
		// Send the data back to the new search activity
		((Activity)calculatorView.context).setResult(PropertyListingActivity.EXPLICIT_LAUNCH_PROPERTY_LISTING, new Intent().putExtra("SEARCH_DATA",
                mRetainedValues));

        // Close the calculator
        ((Activity)calculatorView.context).finish();
    }

    // Returns the bitwise exclusive or of both values
    public static long xor(long first, long second) {
        // Equals first ^ second. The left term keeps bits set only in first, and the right term,
        // where all-ones ^ first is ~first, keeps bits set only in second. For example, 12 (1100)
        // and 10 (1010) give 6 (0110).
        return ~second & first | (0xffffffffffffffffL ^ first) & second;
    }
}
