package com.cyterex.absa.homeowner;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.Locale;

/**
 * Base watcher of the amount fields: after each edit it rewrites the field's digits as a whole
 * amount with thousands separators ("1,500"); the field draws its own currency prefix.
 * Subclasses run it first through super.afterTextChanged, then check their own fields; call codes
 * they do not handle end in dispatch here, which ignores them.
 */
public class CustomEtWatcher implements TextWatcher {
    public EditText owner;
    // Re-entry guard: setText fires this watcher again while the field is rewritten.
    private boolean formatting;

    public CustomEtWatcher() {
    }

    public CustomEtWatcher(EditText owner) {
        this.owner = owner;
    }

    private void format() {
        if (formatting || owner == null) {
            return;
        }
        String text = owner.getText().toString();
        String digits = text.replaceAll("[^0-9]", "");
        // Longer than a long holds: left as typed.
        if (digits.isEmpty() || digits.length() > 18) {
            return;
        }
        formatting = true;
        String formatted = String.format(Locale.US, "%,d", Long.parseLong(digits));
        if (!formatted.equals(text)) {
            owner.setText(formatted);
            owner.setSelection(owner.getText().length());
        }
        formatting = false;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        format();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public Object dispatch(int code, Object... args) {
        return null;
    }
}
