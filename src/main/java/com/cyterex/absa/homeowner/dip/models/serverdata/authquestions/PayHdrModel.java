/*
 * Carries the result code and message that Gson reads from a reply's resCde and resMsg keys.
 */
package com.cyterex.absa.homeowner.dip.models.serverdata.authquestions;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson header of a bank reply: the result code ("00000" on success) and its message.
 */
public class PayHdrModel implements Serializable {
    /**
     * A fixed version id keeps serialized copies readable as long as the fields stay the same.
     */
    private static final long serialVersionUID = 1L;

    @SerializedName("resCde")
    @Expose
    private String resCde;
    @SerializedName("resMsg")
    @Expose
    private String resMsg;

    public String getResCde() {
        return resCde;
    }

    public void setResCde(String resCde) {
        this.resCde = resCde;
    }

    public String getResMsg() {
        return resMsg;
    }

    public void setResMsg(String resMsg) {
        this.resMsg = resMsg;
    }
}
