/*
 * Asks the user, in a themed alert dialog on the property details screen, whether to call the
 * estate agent. A click is routed through handle, which picks a case from the remainder of the
 * dispatch id modulo a value derived from SeedProvider.current(). The case that builds the dialog
 * resolves the button texts and title from the fragment and hands them to the two button
 * listeners.
 */
package com.cyterex.absa.homeowner;

import android.app.AlertDialog;
import android.view.ContextThemeWrapper;
import android.view.View;

import com.cyterex.absa.homeowner.search.details.PropertyDetailsFragment;
import com.cyterex.absa.homeowner.search.details.PropertyDetailsDialogListener;
import com.cyterex.absa.homeowner.search.details.PropertyDetailsDialogListener2;

public final class CallAgentClickListener implements View.OnClickListener {
    private final PropertyDetailsFragment fragment;

    public CallAgentClickListener(PropertyDetailsFragment propertyDetailsFragment) {
        this.fragment = propertyDetailsFragment;
    }

    private Object handle(int i, Object... objArr) {
        // An id whose remainder matches no case returns null and shows nothing.
        switch (i % (0xeb67ebb2 ^ SeedProvider.current())) {
            default:
                return null;
            case 1180:
                View view = (View) objArr[0];
                PropertyDetailsFragment propertyDetailsFragment = this.fragment;
                // The ok text goes to the positive listener and the cancel text to the negative
                // one, and both also get the property details title.
                String string = propertyDetailsFragment.getString(R.string.text_call_estate_agent_ok);
                String string2 = propertyDetailsFragment.getString(R.string.text_call_estate_agent_cancel);
                String string3 = propertyDetailsFragment.getResources().getString(R.string.title_activity_property_details);
                // The dialog is themed by wrapping the fragment's activity field with
                // CalenderDialogTheme, so that field must be set when the click arrives.
                new AlertDialog.Builder(new ContextThemeWrapper(propertyDetailsFragment.activity, R.style.CalenderDialogTheme)).setTitle(propertyDetailsFragment.getString(R.string.call_agent)).setMessage(propertyDetailsFragment.getString(R.string.call_agent_question)).setPositiveButton(R.string.call, new PropertyDetailsDialogListener2(propertyDetailsFragment, string, string3)).setNegativeButton(R.string.dialog_cancel, new PropertyDetailsDialogListener(propertyDetailsFragment, string2, string3)).show();
                return null;
        }
    }

    @Override
    public final void onClick(View view) {
        handle(99544, new Object[]{view});
    }

    /**
     * Gives other callers the same id-based routing as onClick.
     */
    public Object dispatch(int i, Object... objArr) {
        return handle(i, objArr);
    }
}
