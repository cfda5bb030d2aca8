/*
 * Gson model for the credit bureau result reply, holding a success part and a failure part under
 * the JSON keys named in the annotations; a part whose key is absent from the JSON stays null, so
 * callers must check each getter for null.
 */
package com.cyterex.absa.homeowner.dip.models.serverdata.creditbureau;

import com.cyterex.absa.homeowner.dip.models.serverdata.authquestions.SuccessResponseModel;
import com.google.gson.annotations.SerializedName;

public class CreditBureauResultResponse {

    @SerializedName("successResponseModel")
    private SuccessResponseModel successResponseModel;
    @SerializedName("failureResponseModel")
    private FailureResponseModel failureResponseModel;

    public SuccessResponseModel getSuccessResponseModel() {
        return successResponseModel;
    }

    public void setSuccessResponseModel(SuccessResponseModel successResponseModel) {
        this.successResponseModel = successResponseModel;
    }

    public FailureResponseModel getFailureResponseModel() {
        return failureResponseModel;
    }

    public void setFailureResponseModel(FailureResponseModel failureResponseModel) {
        this.failureResponseModel = failureResponseModel;
    }
}
