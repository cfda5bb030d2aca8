/*
 * Gson model for the failure part of a credit bureau reply, pairing a header with a data block;
 * the same type is reused by both CreditBureauResultResponse and FinalResultResponse.
 */
package com.cyterex.absa.homeowner.dip.models.serverdata.creditbureau;

import com.cyterex.absa.homeowner.dip.models.serverdata.authquestions.PayDataModel;
import com.cyterex.absa.homeowner.dip.models.serverdata.authquestions.PayHdrModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FailureResponseModel {

    @SerializedName("payHdr")
    @Expose
    private PayHdrModel payHdr;
    @SerializedName("payData")
    @Expose
    private PayDataModel payData;

    public PayHdrModel getPayHdr() {
        return payHdr;
    }

    public void setPayHdr(PayHdrModel payHdr) {
        this.payHdr = payHdr;
    }

    public PayDataModel getPayData() {
        return payData;
    }

    public void setPayData(PayDataModel payData) {
        this.payData = payData;
    }
}
