/*
 * Holds one entry of the voidReasons list in QuestionsDTO, binding three JSON keys to boxed fields
 * that read back as null when a key is absent.
 */
package com.cyterex.absa.homeowner.dip.models.serverdata.authquestions;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape, and any member change
 * makes previously serialized instances unreadable.
 */
public class VoidReason implements Serializable {

	@SerializedName("voidReasonID")
	@Expose
	private Integer voidReasonID;

	@SerializedName("voidReason")
	@Expose
	private String voidReason;

	@SerializedName("isEnteredReasonYN")
	@Expose
	private Boolean isEnteredReasonYN;

	public Integer getVoidReasonID() {
		return voidReasonID;
	}

	public void setVoidReasonID(Integer voidReasonID) {
		this.voidReasonID = voidReasonID;
	}

	public String getVoidReason() {
		return voidReason;
	}

	public void setVoidReason(String voidReason) {
		this.voidReason = voidReason;
	}

	public Boolean getIsEnteredReasonYN() {
		return isEnteredReasonYN;
	}

	public void setIsEnteredReasonYN(Boolean isEnteredReasonYN) {
		this.isEnteredReasonYN = isEnteredReasonYN;
	}
}
