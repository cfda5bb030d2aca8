/*
 * Gson model for the final result reply, with the same outer success and failure keys as
 * CreditBureauResultResponse. The success side is parsed as FinalResultSuccessModel, while the
 * failure side reuses FailureResponseModel, so both replies share one error shape.
 */
package com.cyterex.absa.homeowner.dip.models.serverdata.creditbureau;

import com.google.gson.annotations.SerializedName;

public class FinalResultResponse {

    @SerializedName("successResponseModel")
    private FinalResultSuccessModel successResponseModel;
    @SerializedName("failureResponseModel")
    private FailureResponseModel failureResponseModel;

    public FinalResultSuccessModel getSuccessResponseModel() {
        return successResponseModel;
    }

    public void setSuccessResponseModel(FinalResultSuccessModel successResponseModel) {
        this.successResponseModel = successResponseModel;
    }

    public FailureResponseModel getFailureResponseModel() {
        return failureResponseModel;
    }

    public void setFailureResponseModel(FailureResponseModel failureResponseModel) {
        this.failureResponseModel = failureResponseModel;
    }

}
