/*
 * Rebuilds MortgageFinanceModel objects from a Parcel for Android's Parcelable machinery. Both
 * Creator methods pass their argument through handle, which either constructs a model from the
 * parcel or allocates a typed array.
 */
package com.cyterex.absa.homeowner;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyterex.absa.homeowner.calculator.repayment.MortgageFinanceModel;

public final class MortgageFinanceModelCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel in) {
        return this.handle(103424, new Object[]{in});
    }

    public Object dispatch(int key, Object... args) {
        return this.handle(key, args);
    }

    private Object handle(int key, Object... args) {
        switch (key % (SeedProvider.seed() ^ 0xEB67EBB2)) {
            case 376: {
                return new MortgageFinanceModel((Parcel) args[0]);
            }
            case 1086: {
                // A MortgageFinanceModel[] is an Object[], so the cast in newArray succeeds. Its
                // slots start as null, and a negative size throws NegativeArraySizeException.
                return new MortgageFinanceModel[((Integer) args[0]).intValue()];
            }
        }

        return null;
    }

    @Override
    public Object[] newArray(int size) {
        return (Object[]) this.handle(211866, new Object[]{Integer.valueOf(size)});
    }
}
