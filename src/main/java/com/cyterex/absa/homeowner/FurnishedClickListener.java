/*
 * Handles taps on the furnished-status buttons of a PropertySearchFilterPanel. onClick forwards to
 * a seed-keyed dispatcher. That dispatcher refreshes the panel, checks the tapped button, writes
 * the matching rentalFurnished value into the panel's searchParams, and then calls the panel's
 * dispatch. A separate static trackEvent path builds an analytics tag map and hands it to
 * SlideOutPanel.track; logEvent reaches that same path under another name.
 */
package com.cyterex.absa.homeowner;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * Listener which handles click events for the furnished status buttons.
 *
 */
public class FurnishedClickListener implements View.OnClickListener {

    /** The property search filter panel. */
    public final PropertySearchFilterPanel propertySearchFilterPanel;

    /**
     * Class constructor.
     * @param panel The panel object containing the OnClickListener.
     */
    public FurnishedClickListener(final PropertySearchFilterPanel panel) {
        this.propertySearchFilterPanel = panel;
    }

    @Override
    public void onClick(View view) {
        dispatchClick(209618, view);
    }

    public Object dispatch(int _id, Object... _these) {
        return dispatchClick(_id, _these);
    }

    private Object dispatchClick(int _id, Object... _these) {
        // The id is reduced modulo a value built from SeedProvider.seed(); a remainder that
        // matches no case returns null and does nothing.
        switch (_id % (0xeb67ebb2 ^ SeedProvider.seed())) {
            case 1180 /* onClick */: {
                View view = (View) _these[0];
            	do {
            		// The panel refresh runs on every click before any button is checked, even
            		// when the view is none of the four buttons.
            		PropertySearchFilterPanel.refresh(128830, propertySearchFilterPanel);

            		if (view == propertySearchFilterPanel.anyButton) {
            			propertySearchFilterPanel.anyButton.setChecked(true);
            			// "Any" is stored as an empty string rather than null, so each button
            			// leaves a string in rentalFurnished.
            			propertySearchFilterPanel.searchParams.rentalFurnished = "";
            		} else if (view == propertySearchFilterPanel.furnishedButton) {
            			propertySearchFilterPanel.furnishedButton.setChecked(true);
            			propertySearchFilterPanel.searchParams.rentalFurnished = "furnished";
            		} else if (view == propertySearchFilterPanel.partFurnishedButton) {
            			propertySearchFilterPanel.partFurnishedButton.setChecked(true);
            			propertySearchFilterPanel.searchParams.rentalFurnished = "part-furnished";
            		} else if (view == propertySearchFilterPanel.unfurnishedButton) {
            			propertySearchFilterPanel.unfurnishedButton.setChecked(true);
            			propertySearchFilterPanel.searchParams.rentalFurnished = "unfurnished";
            		}
            	} while (false);

            	// Runs after searchParams is updated, so the panel's dispatch sees the new
            	// rentalFurnished value; when no button matched, the value is unchanged but this
            	// still runs.
            	propertySearchFilterPanel.dispatch(199082);
            	return null;
            }
            default: return null;
        }
    }


    /**
     * Expects four strings in this order: customer action, action location, persisted customer
     * event and page name. A shorter argument list throws ArrayIndexOutOfBoundsException, and a
     * non-string throws ClassCastException.
     */
    public static Object trackEvent(int _id, Object... _these) {
        switch (_id % (0xeb67ebb2 ^ SeedProvider.seed())) {
            default: return null;
            case 2 /* TrackEvent */: {
                String CustomerAction = (String) _these[0];
                String ActionLocation = (String) _these[1];
                String CustomerEvent = (String) _these[2];
                String pageName = (String)_these[3];
                Map<String, String> tagMap = new HashMap<String, String>();

                tagMap.put("absa.customeraction", CustomerAction);
                tagMap.put("absa.actionlocation", ActionLocation);
                tagMap.put("absa.customeractionpersist", CustomerEvent);
                // The customer-event tag is always "1"; the third argument goes to the persist key
                // instead.
                tagMap.put("absa.customerevent", "1");

                SlideOutPanel.track(180338, pageName, tagMap);
                return null;
            }
        }
    }

    // the form the save-search dialog calls
    public static Object logEvent(int _id, Object... _these) {
        // Uses the same seed-reduced switch as trackEvent, so the same ids select the tracking
        // case.
        return trackEvent(_id, _these);
    }
}
