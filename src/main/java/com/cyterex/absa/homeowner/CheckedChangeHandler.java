/*
 * Copies a compound button's checked state into an ImageItem's pending flag each time the button
 * is toggled; onCheckedChanged boxes the flag and routes it through dispatch to handle, which
 * selects a case from the code's remainder against a modulus built from SeedProvider.value().
 */
package com.cyterex.absa.homeowner;

import android.widget.CompoundButton;

public class CheckedChangeHandler implements CompoundButton.OnCheckedChangeListener {
    public ImageItem item;
    private Object handle(int i, Object... objArr) {
        switch (i % (0xeb67ebb2 ^ SeedProvider.value())) {
            case 1172:
                CompoundButton button = (CompoundButton) objArr[0];
                Boolean checked = (Boolean) objArr[1];
                // The flag boxed by Boolean.valueOf in onCheckedChanged is unboxed here; the
                // button itself is not used.
                this.item.pending = checked.booleanValue();
                return null;
            default:
                return null;
        }
    }

    /**
     * Only the second argument is stored as the item to update.
     */
    public CheckedChangeHandler(ImageItem owner, ImageItem imageItem) {
        this.item = imageItem;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        dispatch(36302, compoundButton, Boolean.valueOf(z));
    }

    public Object dispatch(int i, Object... objArr) {
        return handle(i, objArr);
    }
}
