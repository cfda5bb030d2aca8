/*
 * Data block of a successful final result reply, with one string per JSON key. Gson builds it
 * through the implicit no-argument constructor, so every field starts as an empty string, and a
 * key missing from the JSON leaves that empty string in place. A key sent with an explicit JSON
 * null overwrites the default with null, so callers cannot assume non-null values. Fields are
 * public and also have plain getters and setters; both routes reach the same value, and no setter
 * checks or converts its argument.
 */
package com.cyterex.absa.homeowner.dip.models.serverdata.creditbureau;

import com.google.gson.annotations.SerializedName;

public class PayDataFinalResultModel {

    /**
     * The empty-string default lets a caller tell an absent key from a present one only by
     * comparing with "", because an empty value sent by the server looks the same.
     */
    @SerializedName("applicationNo")
    public String applicationNo = "";
    @SerializedName("processCode")
    public String processCode = "";
    @SerializedName("processMessage")
    public String processMessage = "";
    @SerializedName("errorDetail")
    public String errorDetail = "";
    @SerializedName("refKey")
    public String refKey = "";
    @SerializedName("blazeStatus")
    public String blazeStatus = "";
    @SerializedName("initSystemDecis")
    public String initSystemDecis = "";
    /**
     * Kept as text exactly as received; anyone doing arithmetic with this value must parse it and
     * handle text that is not a number.
     */
    @SerializedName("initMlOfferAmount")
    public String initMlOfferAmount = "";
    @SerializedName("initMlOfferInst")
    public String initMlOfferInst = "";
    /**
     * Stored as a string like every other field here, so a term such as "20" needs parsing before
     * it can be compared or computed with.
     */
    @SerializedName("termInYearsOff")
    public String termInYearsOff = "";
    @SerializedName("letterCode")
    public String letterCode = "";
    /**
     * Held as one string; if the server sends several codes, splitting them is left to the caller.
     */
    @SerializedName("reasonCodes")
    public String reasonCodes = "";
    @SerializedName("reasonDesc")
    public String reasonDesc = "";
    /**
     * The rate arrives as text and is not parsed here, so its format is whatever the server sends.
     */
    @SerializedName("interestRate")
    public String interestRate = "";
    @SerializedName("serviceIndicator")
    public String serviceIndicator = "";

    public String getApplicationNo() {
        return applicationNo;
    }

    public void setApplicationNo(String applicationNo) {
        this.applicationNo = applicationNo;
    }

    public String getProcessCode() {
        return processCode;
    }

    public void setProcessCode(String processCode) {
        this.processCode = processCode;
    }

    public String getProcessMessage() {
        return processMessage;
    }

    public void setProcessMessage(String processMessage) {
        this.processMessage = processMessage;
    }

    public String getErrorDetail() {
        return errorDetail;
    }

    public void setErrorDetail(String errorDetail) {
        this.errorDetail = errorDetail;
    }

    public String getRefKey() {
        return refKey;
    }

    public void setRefKey(String refKey) {
        this.refKey = refKey;
    }

    public String getBlazeStatus() {
        return blazeStatus;
    }

    public void setBlazeStatus(String blazeStatus) {
        this.blazeStatus = blazeStatus;
    }

    public String getInitSystemDecis() {
        return initSystemDecis;
    }

    public void setInitSystemDecis(String initSystemDecis) {
        this.initSystemDecis = initSystemDecis;
    }

    public String getInitMlOfferAmount() {
        return initMlOfferAmount;
    }

    public void setInitMlOfferAmount(String initMlOfferAmount) {
        this.initMlOfferAmount = initMlOfferAmount;
    }

    public String getInitMlOfferInst() {
        return initMlOfferInst;
    }

    public void setInitMlOfferInst(String initMlOfferInst) {
        this.initMlOfferInst = initMlOfferInst;
    }

    public String getTermInYearsOff() {
        return termInYearsOff;
    }

    public void setTermInYearsOff(String termInYearsOff) {
        this.termInYearsOff = termInYearsOff;
    }

    public String getLetterCode() {
        return letterCode;
    }

    public void setLetterCode(String letterCode) {
        this.letterCode = letterCode;
    }

    public String getReasonCodes() {
        return reasonCodes;
    }

    public void setReasonCodes(String reasonCodes) {
        this.reasonCodes = reasonCodes;
    }

    public String getReasonDesc() {
        return reasonDesc;
    }

    public void setReasonDesc(String reasonDesc) {
        this.reasonDesc = reasonDesc;
    }

    public String getInterestRate() {
        return interestRate;
    }

    public void setInterestRate(String interestRate) {
        this.interestRate = interestRate;
    }

    public String getServiceIndicator() {
        return serviceIndicator;
    }

    public void setServiceIndicator(String serviceIndicator) {
        this.serviceIndicator = serviceIndicator;
    }
}
