/*
 * Opens the estate agent screen for the listing shown in a property details fragment, and offers a
 * static lookup of the contact phone number. onClick puts the listing id in a Bundle, nests that
 * Bundle in the Intent as AGENT_DATA, and starts EstateAgentActivity for a result with request
 * code 101. findContactNumber reads a stored preference through PropertyMapPresenter, giving a
 * string resource as the default value.
 */
package com.cyterex.absa.homeowner;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cyterex.absa.homeowner.search.details.EstateAgentActivity;
import com.cyterex.absa.homeowner.search.details.PropertyDetailsFragment;

public final class EstateAgentClickListener2 implements View.OnClickListener {

    private final PropertyDetailsFragment fragment;
    
    public EstateAgentClickListener2(PropertyDetailsFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Bundle bundle = new Bundle();
        // fragment.details must be set before any click, or reading listingId throws a
        // NullPointerException.
        bundle.putString("property_id", fragment.details.listingId);
        Activity activity = fragment.activity;
        Intent intent = new Intent(activity, EstateAgentActivity.class);
        // The page key carries the same 101 that is used as the request code below, so both ends
        // can tell this launch apart.
        intent.putExtra("AGENT_PAGE_NAME_KEY", 101);
        intent.putExtra("AGENT_DATA", bundle);
        // Started from the activity rather than the fragment, so the reply arrives in the
        // activity's onActivityResult with request code 101.
        activity.startActivityForResult(intent, 101);
    }

    /**
     * Looks up the stored contact phone number, falling back to the default string resource.
     */
    public static Object findContactNumber(int opcode, Object... args) {
        // opcodes are matched modulo the runtime dispatch key
        switch (opcode % (0xeb67ebb2 ^ DispatchKey.get())) {
            // This is the only case; every other remainder falls through and returns null.
            case 2: {
                // args[0] must be a Context: it supplies the resources for the default text and is
                // passed on to the preference lookup together with the unchanged code 63236.
                Context context = (Context) args[0];
                return (String) PropertyMapPresenter.getPreference(63236, context,
                        "TelNoAddBarclaysContact", context.getResources().getString(R.string.barclays_no_contact));
            }
            default:
                return null;
        }
    }

    public Object dispatch(int opcode, Object... args) {
        // opcodes are matched modulo the runtime dispatch key
        switch (opcode % (0xeb67ebb2 ^ DispatchKey.get())) {
            case 1180:
                onClick((View) args[0]);
                return null;
            default:
                return null;
        }
    }
}
