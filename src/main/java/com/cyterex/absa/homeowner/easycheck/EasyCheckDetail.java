/*
 * Keeps the loan check answers in one lazily created shared object that both input fragments read
 * to prefill their forms: loan type and province as spinner positions, the amount as typed text,
 * the joint flag and the applicant records. getInstance creates the object on its first call and
 * returns that same object afterwards. resetAllField puts every field back to an empty value
 * without replacing the object.
 */
package com.cyterex.absa.homeowner.easycheck;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.cyterex.absa.homeowner.ItemRecord;

import java.util.ArrayList;

@SuppressLint("ParcelCreator")
public class EasyCheckDetail implements Parcelable {

    /**
     * Position in the loan type spinner. It starts at 0, the first entry, which checkInputs
     * rejects as no choice.
     */
    private int mLoanType;
    private int mProvince;
    private String mLoanAmount;
    private boolean isJointApplication;
    private ArrayList<ItemRecord> applicantInfoDetails;

    /**
     * Held statically, so answers outlive the fragments that show them until resetAllField clears
     * them.
     */
    private static EasyCheckDetail mEasyCheckDetail;

    public static EasyCheckDetail getInstance() {
        if (mEasyCheckDetail == null) {
            mEasyCheckDetail = new EasyCheckDetail();
        }
        return mEasyCheckDetail;
    }

    /**
     * Private, so other classes can obtain the object only through getInstance.
     */
    private EasyCheckDetail(){}

    public int getmLoanType() {
        return mLoanType;
    }

    public void setmLoanType(int mLoanType) {
        this.mLoanType = mLoanType;
    }

    public int getmProvince() {
        return mProvince;
    }

    public void setmProvince(int mProvince) {
        this.mProvince = mProvince;
    }

    public String getmLoanAmount() {
        return mLoanAmount;
    }

    public void setmLoanAmount(String mLoanAmount) {
        this.mLoanAmount = mLoanAmount;
    }

    public boolean isJointApplication() {
        return isJointApplication;
    }

    public void setJointApplication(boolean jointApplication) {
        isJointApplication = jointApplication;
    }

    public ArrayList<ItemRecord> getApplicantInfoVos() {
        return applicantInfoDetails;
    }

    public void setApplicantInfoVos(ArrayList<ItemRecord> applicants) {
        this.applicantInfoDetails = applicants;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
    }

    /**
     * The amount becomes an empty string rather than its initial null. Dropping the applicant list
     * makes the personal details form prefill from the stored profile instead.
     */
    public void resetAllField(){
        mLoanType = 0;
        mProvince = 0;
        mLoanAmount = "";
        isJointApplication = false;
        applicantInfoDetails = null;
    }
}
