/*
 * Watches the note text field of an AddNotesDialogFragment, and each TextWatcher callback passes
 * its arguments to one private handler keyed by an integer selector. The handler takes the
 * selector modulo a value mixed from SeedProvider.seedValue(), so the branch that runs depends on
 * that remainder, and dispatch reaches the same branches directly. Only the after-change branch
 * acts: it asks the fragment to refresh its state and clears the field's error once the text fits
 * the length limit.
 */
package com.cyterex.absa.homeowner;

import android.text.Editable;
import android.text.TextWatcher;

import com.cyterex.absa.homeowner.search.details.AddNotesDialogFragment;

public class AddNotesTextWatcher implements TextWatcher {

    /**
     * The dialog whose note field and state this watcher reads and updates; the watcher keeps a
     * reference to it.
     */
    public final AddNotesDialogFragment fragment;

    public AddNotesTextWatcher(AddNotesDialogFragment fragment) {
        this.fragment = fragment;
    }

    private Object handle(int i, Object... arguments) {
        switch (i % (0xeb67ebb2 ^ SeedProvider.seedValue())) {
            case 241: {
                Editable editable = (Editable) arguments[0];
                AddNotesDialogFragment.refreshState(89004, fragment);
                // The limit is inclusive, so 250 characters clears the error, while at 251 any
                // error set elsewhere stays.
                if (fragment.noteEditText.getText().length() <= 250) {
                    fragment.noteEditText.setError(null);
                }
                break;
            }
            // The before-change and on-change branches only cast their arguments, so a wrong
            // argument type throws ClassCastException here.
            case 281: {
                CharSequence sequence = (CharSequence) arguments[0];
                ((Integer) arguments[1]).intValue();
                ((Integer) arguments[2]).intValue();
                ((Integer) arguments[3]).intValue();
                break;
            }
            case 1419: {
                CharSequence sequence = (CharSequence) arguments[0];
                ((Integer) arguments[1]).intValue();
                ((Integer) arguments[2]).intValue();
                ((Integer) arguments[3]).intValue();
                break;
            }
            // Any other remainder does nothing and returns null.
            default:
                return null;
        }
        return null;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        handle(182917, editable);
    }

    @Override
    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
        handle(49463, sequence, start, count, after);
    }

    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
        handle(223909, sequence, start, before, count);
    }

    public Object dispatch(int i, Object... arguments) {
        return handle(i, arguments);
    }
}
