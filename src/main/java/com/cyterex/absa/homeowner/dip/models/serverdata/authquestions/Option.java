/*
 * Models one selectable answer to a question, with its id, text and a flag, mapped by Gson from
 * the keys in the annotations; clone gives a field-by-field copy.
 */
package com.cyterex.absa.homeowner.dip.models.serverdata.authquestions;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Option implements Serializable, Cloneable {
    @Expose
    @SerializedName("answerID")
    private Integer answerID;

    @Expose
    @SerializedName("answer")
    private String answer;

    @Expose
    @SerializedName("isEnteredAnswerYN")
    private Boolean isEnteredAnswerYN;

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public Integer getAnswerID() {
        return answerID;
    }

    public void setAnswerID(Integer answerID) {
        this.answerID = answerID;
    }

    public Boolean getIsEnteredAnswerYN() {
        return isEnteredAnswerYN;
    }

    public void setIsEnteredAnswerYN(Boolean isEnteredAnswerYN) {
        this.isEnteredAnswerYN = isEnteredAnswerYN;
    }

    /**
     * Object.clone copies each field; Integer, String and Boolean are immutable, so the copy can
     * be changed through its setters without touching the original.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
