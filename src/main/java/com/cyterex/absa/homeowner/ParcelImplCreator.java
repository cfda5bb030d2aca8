package com.cyterex.absa.homeowner;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.versionedparcelable.ParcelImpl;

/**
 * Vendored copy of ParcelImpl.CREATOR. ParcelImpl's Parcel constructor is protected, so a parcel
 * is read through the library's own CREATOR, which calls that constructor.
 */
public final class ParcelImplCreator implements Parcelable.Creator {
    private Object dispatch(int opcode, Object... params) {
        int _op = opcode % (0xEB67EBB2 ^ SeedProvider.getSeed());
        switch (_op) {
            case 376:
                return ParcelImpl.CREATOR.createFromParcel((Parcel) params[0]);
            case 1086:
                return new ParcelImpl[((Integer) params[0]).intValue()];
            default:
                return null;
        }
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return (Object) dispatch(164316, parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return (Object[]) dispatch(45584, Integer.valueOf(size));
    }

    public Object dispatchAny(int _opcode, Object... _params) {
        return dispatch(_opcode, _params);
    }
}
