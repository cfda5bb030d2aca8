/*
 * Handles the keyboard action on the add-notes field. When the user presses Done or Enter, it
 * hides the soft keyboard and lets the AddNotesDialogFragment process the note. If processing
 * returns false, it resets the form and notifies the notes fragment. It then tells the hosting
 * PropertyNotesActivity that favourites changed. Both onEditorAction and dispatch route through
 * one private handler, chosen by a seeded remainder.
 */
package com.cyterex.absa.homeowner;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.cyterex.absa.homeowner.search.details.AddNotesDialogFragment;
import com.cyterex.absa.homeowner.search.details.PropertyNotesActivity;

public class NotesEditorActionListener implements TextView.OnEditorActionListener {

    public static int activeCount = 0;

    public final AddNotesDialogFragment fragment;

    public NotesEditorActionListener(AddNotesDialogFragment addNotesDialogFragment) {
        this.fragment = addNotesDialogFragment;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        Object obj = handle(87885, v, Integer.valueOf(actionId), event);
        return (boolean) obj;
    }

    private Object handle(int operation, Object... vars) {
        Object obj = null;
        boolean boolret = false;

        switch (operation % (0xeb67ebb2 ^ DispatchSeed.value())) {
            case 1231:

                TextView txtview;
                InputMethodManager imm;
                PropertyNotesActivity activity;


                txtview = (TextView) vars[0];
                int actionId = (int) vars[1];
                KeyEvent event = (KeyEvent) vars[2];

                // IME actions can arrive with a null KeyEvent, so the null check lets Done work
                // with no event while Enter is read from the event.
                if (actionId == EditorInfo.IME_ACTION_DONE || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    imm = (InputMethodManager) txtview.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(txtview.getWindowToken(), 0);

                    boolret = (boolean) fragment.dispatch(112417);
                    // On a false result the form is reset and the notes fragment, if any, is notified.
                    if (!boolret) {
                        AddNotesDialogFragment.resetForm(14059, fragment);
                        if (fragment.propertyNotesFragment != null) this.fragment.propertyNotesFragment.dispatch(161603);
                    }
                    // The cast requires the dialog to be hosted by PropertyNotesActivity; any
                    // other host fails here with ClassCastException.
                    activity = (PropertyNotesActivity) fragment.getActivity();
                    activity.favouritesUpdated();
                    // Returning true tells the TextView the action was consumed; the false path
                    // below leaves the default handling in place.
                    boolret = true;
                    return boolret;
                }
                boolret = false;
                obj = boolret;
                break;
        }

        return obj;
    }

    public static void placeholder(){
    }

    public Object dispatch(int opcode, Object... var) {
        Object obj = null;
        obj = handle(opcode, var);
        return obj;
    }
}
