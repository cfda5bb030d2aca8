/*
 * Holds a response that pairs a reference key and a service indicator with a nested QuestionsDTO,
 * plus status, risk and error text. Gson fills the annotated fields from the named JSON keys and,
 * under its default naming, the unannotated ones from keys equal to their field names.
 */
package com.cyterex.absa.homeowner.dip.models.serverdata.authquestions;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PayDataModel implements Serializable, Cloneable {

    private static final long serialVersionUID = 1L;

    @SerializedName("refKey")
    private String refKey;

    @SerializedName("serviceIndicator")
    private String serviceIndicator;

    @Expose
    @SerializedName("questionsDTO")
    private QuestionsDTO questionsDTO;

    /**
     * These fields start as empty strings, and Gson keeps that value when the JSON lacks the key,
     * because it builds the object through the implicit no-argument constructor, which runs the
     * initializers.
     */
    private String processCode = "";
    private String processMessag = "";
    private String errorDetail = "";

    @SerializedName("applicantRisk")
    private String applicantRisk = "";

    @SerializedName("statusCde")
    private String statusCde = "";

    public String getRefKey() {
        return refKey;
    }


    public void setRefKey(String refKey) {
        this.refKey = refKey;
    }


    public String getServiceIndicator() {
        return serviceIndicator;
    }

    public void setServiceIndicator(String serviceIndicator) {
        this.serviceIndicator = serviceIndicator;
    }


    public QuestionsDTO getQuestionsDTO() {
        return questionsDTO;
    }


    public void setQuestionsDTO(QuestionsDTO questionsDTO) {
        this.questionsDTO = questionsDTO;
    }

    public String getProcessCode() {
        return processCode;
    }

    public void setProcessCode(String processCode) {
        this.processCode = processCode;
    }

    public String getProcessMessag() {
        return processMessag;
    }

    public void setProcessMessag(String processMessag) {
        this.processMessag = processMessag;
    }

    public String getErrorDetail() {
        return errorDetail;
    }

    public void setErrorDetail(String errorDetail) {
        this.errorDetail = errorDetail;
    }

    public String getApplicantRisk() {
        return applicantRisk;
    }

    public void setApplicantRisk(String applicantRisk) {
        this.applicantRisk = applicantRisk;
    }

    /**
     * The shallow copy shares the same QuestionsDTO object with the original, while each string
     * field can be replaced on either copy independently.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * The accessors are named for statusCode, while the field and its JSON key are statusCde.
     */
    public String getStatusCode() {
        return statusCde;
    }

    public void setStatusCode(String statusCde) {
        this.statusCde = statusCde;
    }
}
