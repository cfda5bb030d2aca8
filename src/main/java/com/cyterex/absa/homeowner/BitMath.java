package com.cyterex.absa.homeowner;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyterex.absa.homeowner.service.MortgageAdvisors.MortgageAdvisor;

/**
 * Parcelable.Creator that rebuilds MortgageAdvisor objects and arrays from a Parcel; it also holds
 * the bitwise and its callers use.
 */
public class BitMath implements Parcelable.Creator<MortgageAdvisor> {
    @Override
    public MortgageAdvisor createFromParcel(Parcel source) {
        return new MortgageAdvisor(source);
    }

    @Override
    public MortgageAdvisor[] newArray(int size) {
        return new MortgageAdvisor[size];
    }

    public static int and(int first, int second) {
        return first & second;
    }
}
