/*
 * Handles the positive click of the email confirmation dialog. It reports a tracked property
 * action, then shows a progress dialog on the owning ContactAgentFragment and starts the
 * WebService with a POST request. The progress dialog cannot be cancelled, so it stays up until
 * the fragment's ResponseReceiver dismisses it when the completion broadcast arrives. The
 * request's url comes from the owner's serviceCall, and its name comes from a ServiceCallBuilder
 * built here.
 */
package com.cyterex.absa.homeowner.search.details;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.cyterex.absa.homeowner.R;
import com.cyterex.absa.homeowner.SlidingDrawerHandler;
import com.cyterex.absa.homeowner.service.WebService;
import com.cyterex.absa.homeowner.ServiceCallBuilder;
import com.cyterex.absa.homeowner.ServiceCall;

public class EmailAgentConfirmListener implements DialogInterface.OnClickListener {

    public final ContactAgentFragment owner;

    public EmailAgentConfirmListener(ContactAgentFragment owner) {
        this.owner = owner;
    }

    public void onClick(DialogInterface dialog, int which) {
        SlidingDrawerHandler.trackPropertyAction(103050, this.owner.propertyId, this.owner.agentName, "email estate agent", "property detail", "property detail: email estate agent", "property detail: email estate agent");
        // Built with a null argument; it is used only to produce the "name" extra below.
        ServiceCall call = new ServiceCallBuilder(null);
        // Stored on the owner rather than kept locally, because ResponseReceiver dismisses it and
        // nulls it there.
        this.owner.progressDialog = new ProgressDialog(this.owner.getActivity());
        this.owner.progressDialog.setTitle(this.owner.getResources().getString(R.string.email_estate_agent_title));
        this.owner.progressDialog.setMessage(this.owner.getResources().getString(R.string.email_estate_agent_dialog));
        this.owner.progressDialog.setCancelable(false);
        this.owner.progressDialog.show();
        String searchString = (String) this.owner.serviceCall.hasPendingAction(117102, new Object[0]);
        new StringBuilder("current search string: ").append(searchString);
        Intent intent = new Intent(this.owner.getActivity(), WebService.class);
        // The owner's serviceCall must already be set, or these lookups fail before the service
        // starts.
        intent.putExtra("url", (String) this.owner.serviceCall.hasPendingAction(7028, new Object[0]));
        intent.putExtra("name", (String) call.hasPendingAction(201417, this.owner.activity, Integer.valueOf(6)));
        intent.putExtra("request", "POST");
        // The request runs in the service, which answers through the broadcast that
        // ContactAgentFragment listens for.
        this.owner.getActivity().startService(intent);

    }
}
