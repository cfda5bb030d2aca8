/*
 * Click listener that makes a helper's radio buttons act as one exclusive group. A click is sent
 * with a key to a private switch, whose branch unchecks every button in the helper's list and then
 * checks the clicked view. A separate static adjust method sets a flag on ReflectiveAssetDrawable
 * when its argument exceeds NotesEditorActionListener.activeCount.
 */
package com.cyterex.absa.homeowner;

import android.view.View;
import android.widget.RadioButton;

public class RadioGroupClickListener implements View.OnClickListener {
    public static char[] hexDigits = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
    public final RadioGroupHelper group;

    public RadioGroupClickListener(RadioGroupHelper group) {
        this.group = group;
    }

    public Object dispatch(int placeholder, Object... fragmentIds) {
        return dispatchInternal(placeholder, fragmentIds);
    }

    private Object dispatchInternal(int placeholder, Object... fragmentIds) {
        switch (placeholder % (0xeb67ebb2 ^ SeedProvider.seed())) {
            case 1180:
                View view = (View) fragmentIds[0];
                // Clearing all buttons first means that any checked state left from an earlier
                // click is removed.
                for (RadioButton button : this.group.buttons) {
                    button.setChecked(false);
                }
                ((RadioButton) view).setChecked(true);
                return null;
            default:
                return null;
        }
    }

    @Override
    public void onClick(View view) {
        dispatchInternal(115938, new Object[]{view});
    }

    public static void adjust(int i) {
        // Values equal to activeCount take the else branch, which leaves every field unchanged.
        if (i > NotesEditorActionListener.activeCount) {
            ReflectiveAssetDrawable.flags = i;
        } else {
            SeedHolder.value = SeedHolder.value;
        }
    }
}
