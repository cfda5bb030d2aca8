/*
 * Clears the error shown on an EditText as soon as its text has been edited. Each TextWatcher
 * callback forwards its arguments, boxed, to dispatchLocal, which reduces the id modulo a
 * seed-derived value to choose a branch. One branch clears the error, and the other two only
 * unpack their arguments. The fragment passed to the constructor is not kept.
 */
package com.cyterex.absa.homeowner;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.cyterex.absa.homeowner.settings.MyContactDetailsFragment;

public class ErrorClearingTextWatcher implements TextWatcher {
    public EditText editText;

    public ErrorClearingTextWatcher(MyContactDetailsFragment fragment, EditText editText) {
        this.editText = editText;
    }
    private Object dispatchLocal(int methodId, Object... params) {
        final int currentCallReference = DispatchSeed.current();
        switch(methodId % (0xeb67ebb2 ^ currentCallReference)) {
            case 241:
                Editable p0 = (Editable) params[0];
                // Passing null to setError removes both the message and the error icon, so a
                // validation error disappears after any edit completes.
                editText.setError(null);
                break;
            case 281:
                CharSequence arg1 = (CharSequence) params[0];
                // The ints arrive boxed as Integer through the varargs call, and a null element
                // here would throw NullPointerException on unboxing.
                int arg2 = (int) ((Integer) params[1]);
                int arg3 = (int) ((Integer) params[2]);
                int arg4 = (int) ((Integer) params[3]);
                break;
            case 1419:
                CharSequence arg6 = (CharSequence) params[0];
                int arg7 = (int) ((Integer) params[1]);
                int arg8 = (int) ((Integer) params[2]);
                int arg9 = (int) ((Integer) params[3]);
                break;
        }
        return null;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        dispatchLocal(21319, editable);
    }

    @Override
    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
        dispatchLocal(126749, sequence, start, count, after);
    }

    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
        dispatchLocal(81047, sequence, start, before, count);
    }

    public Object dispatch(int i, Object... objects) {
        return dispatchLocal(i, objects);
    }
}
