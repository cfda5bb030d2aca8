/*
 * Shows a please-note dialog with the call-note message and a Continue button, wired to the two
 * listeners passed in by the caller. Both onClick and dispatch go through handle. Only a selector
 * remainder of 1180 shows the dialog; any other remainder returns null and does nothing.
 */
package com.cyterex.absa.homeowner;

import android.content.DialogInterface;
import android.view.View;

import com.cyterex.absa.homeowner.customviews.DialogHelper;

public class CallNoteClickListener implements View.OnClickListener {

    /**
     * The field is static and mutable, so every instance shares this one CallNoteState.
     */
    public static CallNoteState state = new CallNoteState();
    public final AdvisorListAdapter3 adapter;
    public final DialogInterface.OnClickListener continueListener;
    public final DialogInterface.OnClickListener cancelListener;

    public CallNoteClickListener(AdvisorListAdapter3 adapter, DialogInterface.OnClickListener continueListener, DialogInterface.OnClickListener cancelListener) {
        this.adapter = adapter;
        this.continueListener = continueListener;
        this.cancelListener = cancelListener;
    }

    // Routes a selector to the matching handler branch.
    private Object handle(int selector, Object... args) {
        switch (selector % (0xeb67ebb2 ^ DispatchKey.value())) {
        case 1180:
            // The title and message are looked up through the adapter's fragment at click time, so
            // that fragment must still have its resources available.
            DialogHelper.showDialog(70438, adapter.fragment.activity, adapter.fragment.getResources().getString(R.string.please_note), adapter.fragment.getResources().getString(R.string.call_note_msg),
                    R.string.cont, -1, continueListener, cancelListener);
            return null;
        default:
            return null;
        }
    }

    @Override
    public void onClick(View v) {
        handle(193224, v);
    }

    public Object dispatch(int selector, Object... args) {
        return handle(selector, args);
    }

}
