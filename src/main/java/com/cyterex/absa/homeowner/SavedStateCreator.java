/*
 * A Parcelable creator for SlidingMenu.SavedState. createFromParcel and newArray both go through
 * an internal handler. Case 376 builds a state from the Parcel, and case 1086 builds an array of
 * the given size.
 */
package com.cyterex.absa.homeowner;

import android.os.Parcel;
import android.os.Parcelable;

import com.slidingmenu.lib.SlidingMenu;

public final class SavedStateCreator implements Parcelable.Creator
{
    private Object handle(int id, Object... args)
    {
        switch (id % (0xeb67ebb2 ^ SeedProvider.currentSeed()))
        {
            case 376:
                return new SlidingMenu.SavedState((Parcel) args[0], null);

            case 1086:
                return new SlidingMenu.SavedState[((Integer) args[0]).intValue()];
        }

        return null;
    }

    @Override
    public Object createFromParcel(Parcel in)
    {
        return handle(147922, in);
    }

    @Override
    public Object[] newArray(int size)
    {
        // The cast needs the handler to return an array. A null result casts to null without
        // error.
        return (Object[]) handle(108818, size);
    }

    public Object dispatch(int id, Object... args) {
        return handle(id, args);
    }
}
