/*
 * Handles a dialog button click by reporting a tracked property action for cancelling the agent
 * email. It takes the property id and agent name from the owning ContactAgentFragment, and does
 * nothing else.
 */
package com.cyterex.absa.homeowner.search.details;

import android.content.DialogInterface;

import com.cyterex.absa.homeowner.SlidingDrawerHandler;

public class CancelEmailListener implements DialogInterface.OnClickListener {

    public final ContactAgentFragment owner;

    public CancelEmailListener(ContactAgentFragment owner) {
        this.owner = owner;
    }

    public void onClick(DialogInterface dialog, int which) {
        // The owner's fields are read at click time, so agentName is whatever onCreateView loaded
        // from the listing row, or null if no row matched.
        SlidingDrawerHandler.trackPropertyAction(103050, this.owner.propertyId, this.owner.agentName, "cancel email estate agent", "property detail", "property detail: cancel email estate agent", "property detail: cancel email estate agent");

    }

}
