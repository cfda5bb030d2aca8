/*
 * Holds one parsed response with a success part and a failure part, each a nested model that Gson
 * fills from the JSON key named in its annotation; callers read whichever part is present through
 * the getters.
 */
package com.cyterex.absa.homeowner.dip.models.serverdata.authquestions;

import com.cyterex.absa.homeowner.dip.models.serverdata.creditbureau.FailureResponseModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AuthQuestionDataModel implements Serializable {
    private static final long serialVersionUID = 1L;
    @Expose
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
