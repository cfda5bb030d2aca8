/*
 * Handles the save click in the add-notes dialog by calling AddNotesDialogFragment.saveNote with
 * the view, the activity and the attachment count of the notes screen. Clicks and dispatch calls
 * go through handleClick, which acts only when the reduced case number is 1180. A static putParam
 * stores one string under a key in a private SharedPreferences file.
 */
package com.cyterex.absa.homeowner;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.cyterex.absa.homeowner.search.details.AddNotesDialogFragment;

/**
 * Listens for the click that saves a note.
 *
 */
public class NotesClickListener implements View.OnClickListener {

    public final AddNotesDialogFragment fragment;

    public NotesClickListener(AddNotesDialogFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Case 1180 opens the photo choice for the note being added, with the notes screen's
     * attachment count.
     */
    private Object handleClick(int switchCase, Object... args) {
        switch (switchCase % (0xeb67ebb2 ^ SeedProvider.next())) {
            case 1180: {
                View view = (View) args[0];
                AddNotesDialogFragment f = this.fragment;
                // The attachment count is read at click time, so propertyNotesFragment must be set
                // by then.
                AddNotesDialogFragment.saveNote(147558, view, f.getActivity(), f.propertyNotesFragment.attachmentCount);
                return null;
            }
            default: {
                return null;
            }
        }
    }

    public static Object putParam(int switchCase, Object... args) {
        switch (switchCase % (0xeb67ebb2 ^ SeedProvider.next())) {
            case 2: {
                Context context = (Context) args[0];
                String param = (String) args[1];
                String value = (String) args[2];
                // The file name is fixed, so every call reads and writes the same store, and a
                // repeated key overwrites the earlier value.
                SharedPreferences params = context.getSharedPreferences("com.cyterex.absa.homeowner.get_params", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = params.edit();
                edit.putString(param, value);
                // commit writes before returning, so the value is stored once putParam returns;
                // its boolean success result is ignored.
                edit.commit();
                return null;
            }
            default: {
                return null;
            }
        }
    }

    @Override
    public void onClick(View view) {
        handleClick(59730, view);
    }

    public Object dispatch(int switchCase, Object... args) {
        return handleClick(switchCase, args);
    }
}
