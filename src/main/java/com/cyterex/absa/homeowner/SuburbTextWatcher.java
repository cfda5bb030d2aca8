/*
 * Keeps separators in a multi-suburb text field as the user edits. Before each change the old text
 * is saved in view.previousText. After the change the new text is compared with it. Separators are
 * re-added by appendSeparator in three situations: a deletion that removes a trailing separator,
 * the suburb list reaching five entries, and typing the tab character. The first situation also
 * passes the last typed part to the view's listener.
 */
package com.cyterex.absa.homeowner;

import android.text.Editable;
import android.text.TextWatcher;

import uk.co.cyterex.components.customviews.CustomMultiSuburbAutoCompleteTextview;

public class SuburbTextWatcher implements TextWatcher {
    public final CustomMultiSuburbAutoCompleteTextview view;

    public SuburbTextWatcher(CustomMultiSuburbAutoCompleteTextview view) {
        this.view = view;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        this.handle(89237, editable);
    }

    @Override
    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
        this.handle(58831, sequence, start, count, after);
    }

    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
        this.handle(123203, sequence, start, before, count);
    }

    private java.lang.Object handle(int i, java.lang.Object... args) {
        switch (i % (0xeb67ebb2 ^ SeedProvider.getSeed())) {
            case 241: {
                Editable editable = (Editable) args[0];
                // A null or empty text skips all checks, which also keeps the charAt calls below
                // in range.
                if (editable != null && editable.length() > 0) {
                    int previousLength = this.view.previousText.length();
                    int currentLength = editable.length();
                    // Shrinking text is handled only here and always ends with break, so the two
                    // checks below run only when the text did not get shorter.
                    if (previousLength > currentLength) {
                        // Text got shorter at the cursor right after a separator.
                        if (this.view.getSelectionStart() == currentLength
                                && this.view.previousText.charAt(previousLength - 1) == this.view.separator
                                && editable.charAt(currentLength - 1) != this.view.separator) {
                            CustomMultiSuburbAutoCompleteTextview.appendSeparator(91344, this.view, this.view.separator, 1);
                            // String.split reads the separator as a regular expression and drops
                            // trailing empty strings.
                            String[] parts = editable.toString().toString().split("" + this.view.separator);
                            String lastPart = parts[parts.length - 1];
                            this.view.listener.dispatch(58542, lastPart);
                        }
                        break;
                    }

                    // Applies only when the shared SuburbList holds exactly five suburbs, the text
                    // does not already end with a separator, and the text really changed.
                    if (((SuburbList) OverlayPageListener.current(163942)).suburbs.size() == 5
                            && editable.charAt(editable.length() - 1) != this.view.separator
                            && !this.view.previousText.equals(editable.toString())) {
                        CustomMultiSuburbAutoCompleteTextview.appendSeparator(91344, this.view, this.view.separator, 0);
                        break;
                    }

                    // Typing the view's tab character appends that character through
                    // appendSeparator instead of the normal separator.
                    if (editable.charAt(editable.length() - 1) == this.view.tabCharacter) {
                        CustomMultiSuburbAutoCompleteTextview.appendSeparator(91344, this.view, this.view.tabCharacter, 0);
                    }
                }
                break;
            }
            case 281: {
                CharSequence sequence = (CharSequence) args[0];
                ((Integer) args[1]).intValue();
                ((Integer) args[2]).intValue();
                ((Integer) args[3]).intValue();
                // Saved before each edit so that afterTextChanged can compare the old and new
                // lengths and last characters.
                this.view.previousText = sequence.toString();
                break;
            }
            case 1419: {
                // This case only unboxes its arguments and changes no state.
                CharSequence sequence = (CharSequence) args[0];
                ((Integer) args[1]).intValue();
                ((Integer) args[2]).intValue();
                ((Integer) args[3]).intValue();
                break;
            }
            default:
                return null;
        }

        return null;
    }

    public java.lang.Object dispatch(int i, java.lang.Object... args) {
        return this.handle(i, args);
    }
}
