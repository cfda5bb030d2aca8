/*
 * Carries one fraud reason read by Gson: an id, its text and a flag, each mapped from the JSON key
 * in its annotation, with plain accessors.
 */
package com.cyterex.absa.homeowner.dip.models.serverdata.authquestions;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FraudReason implements Serializable {
    /**
     * The id and the flag use wrapper types, so an absent JSON key leaves null, and unboxing that
     * null into int or boolean throws NullPointerException.
     */
    @Expose
    @SerializedName("fraudReasonID")
    private Integer fraudReasonID;
    @Expose
    @SerializedName("fraudReason")
    private String fraudReason;

    @Expose
    @SerializedName("isEnteredReasonYN")
    private Boolean isEnteredReasonYN;

    public Integer getFraudReasonID() {
        return fraudReasonID;
    }

    public void setFraudReasonID(Integer fraudReasonID) {
        this.fraudReasonID = fraudReasonID;
    }

    public String getFraudReason() {
        return fraudReason;
    }

    public void setFraudReason(String fraudReason) {
        this.fraudReason = fraudReason;
    }

    public Boolean getIsEnteredReasonYN() {
        return isEnteredReasonYN;
    }

    public void setIsEnteredReasonYN(Boolean isEnteredReasonYN) {
        this.isEnteredReasonYN = isEnteredReasonYN;
    }
}
