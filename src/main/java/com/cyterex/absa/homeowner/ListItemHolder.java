/*
 * Handles clicks on advisor list rows and also holds static fields shared across screens. A click
 * stores the row's advisor index, taken from the view tag, on the advisor fragment. It then has
 * DialogHelper show a note dialog that uses the fragment's own directions OK and cancel listeners.
 */
package com.cyterex.absa.homeowner;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cyterex.absa.homeowner.customviews.DialogHelper;
import com.cyterex.absa.homeowner.home_loan_advisor.AbsaAdvisorFragment;

public class ListItemHolder implements View.OnClickListener {
    public static String label;
    /**
     * These static fields belong to the class, not to an instance, so every holder and screen
     * reads the same values. limit starts at 42 and count at 0.
     */
    public static int limit = 42;
    public static int count = 0;
    public final AdvisorListAdapter adapter;
    public static EditText editText = null;
    public static String pendingText = null;
    // More shared values, set and read by other screens' helpers.
    public static TextView textView;
    public static Object pendingResult;
    public static String value;
    public static double sharedLimit;
    public static double scaleFactor = 1.0;
    public static EditText searchField;

    public ListItemHolder(AdvisorListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        FragmentActivity fragmentActivity = adapter.fragment.getActivity();
        // Title and message are resolved from string resources first, because the helper receives
        // them as strings.
        String title = adapter.fragment.getResources().getString(R.string.please_note);
        String message = adapter.fragment.getResources().getString(R.string.call_note_msg);
        AbsaAdvisorFragment fragment = adapter.fragment;
        // The row's tag must be an Integer: another type throws ClassCastException, and a null tag
        // throws NullPointerException on unboxing.
        fragment.advisorIndex = (Integer) view.getTag();
        DialogHelper.build(70438, fragmentActivity, title, message,
                R.string.cont, -1, fragment.directionsOkListener, fragment.directionsCancelListener);
    }

    // Routes a call by its key to the matching handler.
    public Object invoke(int i, Object... args) {
        switch (i % (0xeb67ebb2 ^ DispatchKey.value())) {
            case 1180:
                onClick((View) args[0]);
                return null;
            default:
                return null;
        }
    }
}
