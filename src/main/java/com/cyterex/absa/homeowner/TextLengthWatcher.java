package com.cyterex.absa.homeowner;

import android.text.Editable;
import android.text.TextWatcher;

public class TextLengthWatcher implements TextWatcher {
    public final PropertySearchFilterPanel panel;

    public TextLengthWatcher(PropertySearchFilterPanel panel) {
        this.panel = panel;
    }

    // Routes a selector to the matching handler branch.
    private Object handle(int selector, Object... args) {
        switch (selector % (0xeb67ebb2 ^ DispatchKey.value())) {
        case 241: {
            Editable s = (Editable) args[0];
            // The error is set only at 20 or more non-blank-edged characters. Below that it is
            // cleared.
            if (s.toString().trim().length() >= 20) {
                panel.inputLayout.setError(panel.host.getResources().getString(
                        ResourceIds.errorMessage));
            } else {
                panel.inputLayout.setError(null);
            }

            int start = s.length();
            // The scan walks backwards so that removing a character never shifts characters still
            // to be checked. For example, "a\nb" loses index 1 and becomes "ab".
            while (start > 0) {
                int end = start;
                start = MathOps.add(end, -1);
                if (s.subSequence(start, end).toString().equals("\n")) {
                    // Editing s fires this watcher again. That pass may remove earlier newlines,
                    // so the scan position is kept within the shortened text.
                    s.replace(start, end, "");
                    start = Math.min(start, s.length());
                }
            }
            break;
        }
        case 281:
            break;
        case 1419:
            // The filter is refreshed only for a remainder of 1419.
            PropertySearchFilterPanel.onFilterChanged(220170, panel);
            break;
        default:
            return null;
        }
        return null;
    }

    public static long xor(long first, long second) {
        return first ^ second;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        handle(139597, s, start, before, count);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
            int after) {
        handle(23701, s, start, count, after);
    }

    @Override
    public void afterTextChanged(Editable s) {
        handle(194627, s);
    }

    public Object dispatch(int selector, Object... args) {
        return handle(selector, args);
    }

}
