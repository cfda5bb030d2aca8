/*
 * On click, creates a dialog from the stored title and message resources, stores it on the loan
 * information fragment and shows it with the stored tag through the fragment's manager. A static
 * helper packs property, agent and customer-action strings into an event map and passes it to
 * SlideOutPanel together with a screen name. Both are reached through integer-coded dispatch
 * methods that return null.
 */
package com.cyterex.absa.homeowner;

import android.view.View;

import com.cyterex.absa.homeowner.customviews.DialogHelper;
import com.cyterex.absa.homeowner.dip.DipLoanInformationFragment;

import java.util.HashMap;
import java.util.Map;

public class DipLoanClickListener implements View.OnClickListener {
    public final DipLoanInformationFragment dipFragment;
    public final int titleRes;
    public final int messageRes;
    public final String dialogTag;

    public DipLoanClickListener(DipLoanInformationFragment dipFragment, int titleRes, int messageRes, String dialogTag) {
        this.dipFragment = dipFragment;
        this.titleRes = titleRes;
        this.messageRes = messageRes;
        this.dialogTag = dialogTag;
    }

    /**
     * Each argument goes under its own fixed key, and the customer-event flag is always "1". Null
     * arguments are stored as they are, since HashMap accepts null values.
     */
    private static void trackEvent(String propertyName, String agentName, String customerAction, String actionLocation, String customerActionPersist, String screenName) {
        Map<String, String> params = new HashMap<>();
        params.put("absa.propertyname", propertyName);
        params.put("absa.agentname", agentName);
        params.put("absa.customeraction", customerAction);
        params.put("absa.actionlocation", actionLocation);
        params.put("absa.customeractionpersist", customerActionPersist);
        params.put("absa.customerevent", "1");
        SlideOutPanel.track(180338, screenName, params);

    }

    public static Object staticDispatch(int i, Object... objects) {
        switch (i % (0xeb67ebb2 ^ SeedProvider.seed())) {
            case 2: {
                trackEvent((String) objects[0], (String) objects[1], (String) objects[2], (String) objects[3],
                        (String) objects[4], (String) objects[5]);
                return null;
            }
        }

        return null;
    }

    @Override
    public void onClick(View view) {
        // The new dialog replaces any helper the fragment held before, so the fragment refers to
        // the one most recently shown.
        dipFragment.dialogHelper = (DialogHelper) DialogHelper.create(98535, titleRes, messageRes);
        dipFragment.dialogHelper.show(dipFragment.getFragmentManager(), dialogTag);
    }


    private Object handle(int i, Object... objects) {
        switch (i % (0xeb67ebb2 ^ SeedProvider.seed())) {
            case 1180: {
                onClick((View) objects[0]);
                return null;
            }
        }


        return null;
    }

    public Object dispatch(int i, Object... objects) {
        return handle(i, objects);
    }
}
