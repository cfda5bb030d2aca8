/*
 * Parcelable creator whose two methods go through dispatch, either to rebuild a MortgageAdvisors
 * from a Parcel or to allocate a typed array of the requested size.
 */
package com.cyterex.absa.homeowner;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyterex.absa.homeowner.service.MortgageAdvisors;

/**
 * Parcelable.Creator that rebuilds {@link MortgageAdvisors} objects and arrays from a Parcel.
 */
public final class MortgageAdvisorsCreator implements Parcelable.Creator {
	public MortgageAdvisorsCreator() {
	}

	@Override
	public Object createFromParcel(Parcel source) {
		return dispatch(220524, source);
	}

	@Override
	public Object[] newArray(int size) {
		return (Object[]) dispatch(207182, size);
	}

	public Object dispatch(int i, Object... args) {
		switch (i % (0xeb67ebb2 ^ SeedProvider.getSeed())) {
		case 376:
			Parcel p0 = (Parcel) args[0];
			return new MortgageAdvisors(p0);
		case 1086:
			int i0 = (Integer) args[0];
			// The new array's slots start as null.
			return new MortgageAdvisors[i0];
		}
		// An id that matches neither case returns null, and newArray passes that on as a null
		// array.
		return null;
	}
}
