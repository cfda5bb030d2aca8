/*
 * Success part of the final result reply: the same header type as the failure part, but with the
 * data block parsed as PayDataFinalResultModel instead of PayDataModel, so the two parts differ
 * only in their data.
 */
package com.cyterex.absa.homeowner.dip.models.serverdata.creditbureau;

import com.cyterex.absa.homeowner.dip.models.serverdata.authquestions.PayHdrModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FinalResultSuccessModel {

    @SerializedName("payHdr")
    @Expose
    private PayHdrModel payHdr;
    @SerializedName("payData")
    @Expose
    private PayDataFinalResultModel payData;


    public PayHdrModel getPayHdr() {
        return payHdr;
    }

    public void setPayHdr(PayHdrModel payHdr) {
        this.payHdr = payHdr;
    }

    public PayDataFinalResultModel getPayData() {
        return payData;
    }

    public void setPayData(PayDataFinalResultModel payData) {
        this.payData = payData;
    }

}
