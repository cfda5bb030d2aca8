/*
 * Rebuilds UnderlinePageIndicator$SavedState objects from a Parcel and allocates arrays of them,
 * as Android's Parcelable.Creator contract requires. Both overrides pass a fixed key and their
 * argument to handleEvent, whose case comes from the key's remainder against a divisor computed
 * from DispatchSeed.
 */
package com.cyterex.absa.homeowner;

import android.os.Parcel;
import android.os.Parcelable;

import com.viewpagerindicator.UnderlinePageIndicator$SavedState;

public final class UnderlineSavedStateCreator implements Parcelable.Creator {

    private Object handleEvent(int a, Object... b) {
        switch (a % (0xeb67ebb2 ^ DispatchSeed.value())) {
            case 376:
                Parcel in = (Parcel) b[0];
                return new UnderlinePageIndicator$SavedState(in, null);
            case 1086:
                int size = (int) b[0];
                // The array is created with the SavedState element type rather than plain Object.
                return new UnderlinePageIndicator$SavedState[size];
            default:
                return null;
        }
    }

    @Override
    public Object createFromParcel(Parcel in) {
        return handleEvent(44874, in);
    }

    @Override
    public Object[] newArray(int size) {
        return (Object[]) handleEvent(87740, size);
    }

    public Object invoke(int i, Object... j) {
        return handleEvent(i, j);
    }
}
