/*
 * Pairs a header object and a data object as the two top-level JSON members payHdr and payData,
 * with plain accessors and no checks. Either one stays null when its key is absent.
 */
package com.cyterex.absa.homeowner.dip.models.serverdata.authquestions;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SuccessResponseModel implements Serializable {
    /**
     * The declared id keeps serialized instances readable after fields are added or removed.
     */
    private static final long serialVersionUID = -1401822209960578268L;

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
