/*
 * Handles a click on an advisor list row by showing a dialog that offers to call the advisor at
 * this listener's position. Both onClick and dispatch go through handle, which branches on a key
 * computed from the caller's int and SeedProvider. Only key 1180 shows the dialog, and every other
 * key returns null. The two supplied dialog listeners are passed on unchanged.
 */
package com.cyterex.absa.homeowner;

import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.cyterex.absa.homeowner.customviews.DialogHelper;

public class CallAdvisorClickListener4 implements View.OnClickListener {
    public final AdvisorListAdapter3 advisorList;
    public final int position;
    public final DialogInterface.OnClickListener positiveListener;
    public final DialogInterface.OnClickListener negativeListener;

    public CallAdvisorClickListener4(AdvisorListAdapter3 advisorList, int position, DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener) {
        this.advisorList = advisorList;
        this.position = position;
        this.positiveListener = positiveListener;
        this.negativeListener = negativeListener;
    }

    private Object handle(int a, Object... args) {
        // The key is the remainder of a divided by SeedProvider.next() XOR 0xeb67ebb2, so the
        // branch depends on that value as well as the caller's; a zero divisor would throw
        // ArithmeticException.
        int key = a % (int)(SeedProvider.next() ^ 0xeb67ebb2);
        switch (key) {
            case 1180: {
                View view = (View) args[0];
                // position must be a valid index into mAdvisors or get throws; the resource string
                // is a format pattern that receives the phone number.
                String message = String.format(
                        advisorList.fragment.getActivity().getResources().getString(R.string.call_from_advisors),
                        advisorList.fragment.advisors.mAdvisors.get(position).mPhoneNumber);

                FragmentActivity activity = advisorList.fragment.getActivity();
                DialogHelper.showDialog(70438, activity,
                        advisorList.fragment.getActivity().getResources().getString(R.string.call_absa_advisor_title),
                        message,
                        R.string.cont,
                        -1,
                        positiveListener,
                        negativeListener);

                return null;
            }
            default: {
                return null;
            }
        }
    }

    @Override
    public void onClick(View v) {
        this.handle(167462, v);
    }

    /**
     * Gives outside callers the same key-based routing that onClick uses.
     */
    public Object dispatch(int a, Object... args) {
            return handle(a, args);
        }
}
