/*
 * Builds the support-call confirmation dialog for a DipReferenceFragment on click, and offers a
 * static test of a string against a content-URI media-type check. Every call goes through
 * dispatchLocal or dispatchStatic. Each reduces the given id modulo a value mixed from
 * DispatchSeed.current() and runs the matching case. A remainder that matches no case does nothing
 * and returns null. onClick forwards the view through dispatchLocal, and dispatch exposes the same
 * routing to other callers.
 */
package com.cyterex.absa.homeowner;

import android.app.Activity;
import android.app.AlertDialog;
import android.net.Uri;
import android.view.View;

import com.cyterex.absa.homeowner.customviews.DialogHelper;
import com.cyterex.absa.homeowner.dip.DipReferenceFragment;

public class CallAbsaClickListener2 implements View.OnClickListener {
    public final DipReferenceFragment dipFragment;

    public CallAbsaClickListener2(DipReferenceFragment dipReferenceFragment) {
        dipFragment = dipReferenceFragment;
    }

    public static Object dispatchStatic(int i, Object... objects) {
        switch (i % (0xeb67ebb2 ^ DispatchSeed.current())) {
            case 2:
                Activity activity = (Activity) objects[0];
                String str = (String) objects[1];
                // A null string yields false without touching the activity. The media-type lookup
                // on the parsed Uri runs only for strings starting with "content", and passes only
                // when it resolves to 2.
                return str != null && (str.endsWith("") || (str.startsWith("content") && ((Integer) FinanceSliderSeekListener.resolveMediaType(210782, activity, Uri.parse(str))).intValue() == 2));
        }
        return null;
    }

    private Object dispatchLocal(int methodId, Object... params) {
        final int currentCallReference = DispatchSeed.current();
        switch(methodId % (0xeb67ebb2 ^ currentCallReference)) {
            case 1180:
                View view = (View) params[0];
                DipReferenceFragment fragment =  this.dipFragment;

                // The fragment must still be attached, because getActivity() is dereferenced for
                // each resource lookup. The support number is the only argument passed to
                // String.format for the message template.
                String supportNumber = fragment.getActivity().getResources().getString(R.string.absa_tech_support);
                Object[] formatArgs = new Object[]{supportNumber};
                String call_absa_alert_msg = fragment.getActivity().getResources().getString(R.string.call_absa_alert_msg);

                String message = String.format(call_absa_alert_msg, formatArgs);
                // The fragment supplies both button callbacks, so what the call and cancel buttons
                // do is decided by its callSupportListener and cancelListener, not by this class.
                AlertDialog dialog = (AlertDialog) DialogHelper.createDialog(131329, fragment.getActivity(),
                        fragment.getActivity().getResources().getString(R.string.call_absa_title),
                        message,
                        fragment.callSupportListener, fragment.cancelListener);

        }
        return null;
    }

    @Override
    public void onClick(View view) {
        dispatchLocal(209618, view);
    }

    public Object dispatch(int i, Object... objects) {
        return dispatchLocal(i, objects);
    }
}
