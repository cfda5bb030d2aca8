/*
 * Watches a text input on a PropertySearchFilterPanel. Once text is present it clears the input
 * layout's error, and after each edit it hands the text to the panel, strips line breaks in place
 * and hides the panel's indicator view when fewer than three characters remain. Each TextWatcher
 * callback boxes its arguments and passes them through dispatch to handle, which picks a case from
 * the call code's remainder against a modulus built from SeedProvider.value(); codes matching no
 * case return null. The class also holds two 64-entry Base64 alphabet tables that differ only in
 * their last two characters.
 */
package com.cyterex.absa.homeowner;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

public class InputTextWatcher implements TextWatcher {
    // Standard Base64 alphabet.
    public static byte[] BASE64_ALPHABET = {'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L', 'M', 'N',
            'O', 'P', 'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z', 'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'i',
            'j', 'k', 'l', 'm', 'n', 'o', 'p', 'q', 'r', 's', 't', 'u', 'v', 'w', 'x', 'y', 'z', '0', '1', '2', '3',
            '4', '5', '6', '7', '8', '9', '+', '/'};
    // URL-safe Base64 alphabet.
    public static byte[] BASE64_URL_ALPHABET = {'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L', 'M', 'N',
            'O', 'P', 'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z', 'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'i',
            'j', 'k', 'l', 'm', 'n', 'o', 'p', 'q', 'r', 's', 't', 'u', 'v', 'w', 'x', 'y', 'z', '0', '1', '2', '3',
            '4', '5', '6', '7', '8', '9', '-', '_'};
    /**
     * Owner whose inputLayout, indicatorView and static dispatchStatic are used by the change
     * cases.
     */
    public final PropertySearchFilterPanel panel;

    private Object handle(int i, Object... objArr) {
        switch (i % (0xeb67ebb2 ^ SeedProvider.value())) {
            case 281: {
                // beforeTextChanged
                CharSequence text = (CharSequence) objArr[0];
                int start = (Integer) objArr[1];
                int count = (Integer) objArr[2];
                int after = (Integer) objArr[3];
                // Nothing is done before a change; the arguments are unpacked and then ignored.
                return null;
            }
            case 1419: {
                // onTextChanged: clears the error once text is entered
                CharSequence text = (CharSequence) objArr[0];
                int start = (Integer) objArr[1];
                int before = (Integer) objArr[2];
                int count = (Integer) objArr[3];
                // The error is cleared only when the text is non-empty and an error is showing, so
                // typing into an input that has no error makes no call on the layout.
                if (!(text == null || text.length() <= 0 || this.panel.inputLayout.getError() == null)) {
                    this.panel.inputLayout.setError(null);
                }
                return null;
            }
            case 241: {
                // afterTextChanged: removes line breaks, scanning from the end
                Editable editable = (Editable) objArr[0];
                // The panel receives the text as it was before the line breaks below are removed.
                PropertySearchFilterPanel.dispatchStatic(121808, this.panel, editable.toString());
                // The scan starts at the end position, one past the last character.
                int length = editable.length();
                // The editable is changed in place; walking from the end means each removal cannot
                // shift positions that are still to be checked. A removal fires this watcher again,
                // which may remove earlier line breaks, so the position is kept within the text.
                while (length > 0) {
                    int previous = MBConstants.and(length, -1);
                    if (editable.subSequence(previous, length).toString().equals("\n")) {
                        editable.replace(previous, length, "");
                    }
                    length = Math.min(length - 1, editable.length());
                }
                // Fewer than three characters left after stripping hides the indicator with
                // INVISIBLE, which keeps its layout space; an indicator that is already hidden is
                // left alone.
                if (editable.length() < 3 && this.panel.indicatorView.getVisibility() == View.VISIBLE) {
                    this.panel.indicatorView.setVisibility(View.INVISIBLE);
                    return null;
                }
                return null;
            }
            default:
                return null;
        }
    }

    public InputTextWatcher(PropertySearchFilterPanel propertySearchFilterPanel) {
        this.panel = propertySearchFilterPanel;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        dispatch(211021, editable);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        dispatch(28385, charSequence, Integer.valueOf(i), Integer.valueOf(i2), Integer.valueOf(i3));
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Arguments are boxed so they fit the Object varargs of dispatch, and each callback uses
        // its own fixed code.
        dispatch(106809, charSequence, Integer.valueOf(i), Integer.valueOf(i2), Integer.valueOf(i3));
    }

    public Object dispatch(int i, Object... objArr) {
        return handle(i, objArr);
    }
}
