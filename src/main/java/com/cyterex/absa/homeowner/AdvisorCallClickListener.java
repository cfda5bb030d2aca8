/*
 * Handles the confirm button of the call-an-advisor dialog: it logs an event with the company name
 * of the advisor at the stored position, then either asks for the CALL_PHONE permission or starts
 * a call intent for that advisor's number. The advisor is read from the adapter's fragment list
 * when the button is pressed, so that list must still hold the row then.
 */
package com.cyterex.absa.homeowner;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

public class AdvisorCallClickListener implements DialogInterface.OnClickListener {
    public final AdvisorListAdapter3 adapter;
    public final int position;

    public AdvisorCallClickListener(AdvisorListAdapter3 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        FilterPageChangeListener.logEvent(72604, this.adapter.fragment.advisors.mAdvisors.get(position).mCompanyName, "call to advisor", "find an advisor",
                "find an advisor: call to advisor", "find an advisor: call to advisor");
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("" + this.adapter.fragment.advisors.mAdvisors.get(position).mPhoneNumber));
        // Without the runtime CALL_PHONE grant, the permission is requested with request code 1.
        // This method does not start the call after asking.
        if (ContextCompat.checkSelfPermission(adapter.fragment.getActivity(),
                android.Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(adapter.fragment.getActivity(), new String[]{android.Manifest.permission.CALL_PHONE}, 1);
        } else {
            adapter.fragment.getActivity().startActivity(intent);
        }
    }

    // Routes an encoded call id to the matching member.
    public Object dispatch(int id, Object... args) {
        // Only a remainder of 1179 runs onClick, with args[0] cast to the dialog and args[1]
        // unboxed as the button id. Any other id returns null and does nothing.
        switch (id % (0xeb67ebb2 ^ DispatchSeed.value())) {
            case 1179:
                onClick((DialogInterface) args[0], (Integer) args[1]);
                return null;
            default:
                return null;
        }
    }
}
