/*
 * Models one authentication question: its id, text, status indicator, point value, required answer
 * count and a list of Option answers, all mapped by Gson from the annotated keys. The list starts
 * empty, so a newly constructed instance returns a non-null list.
 */
package com.cyterex.absa.homeowner.dip.models.serverdata.authquestions;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Question implements Serializable, Cloneable {
    @Expose
    @SerializedName("productAuthenticationQuestionID")
    private String productAuthenticationQuestionID;

    @Expose
    @SerializedName("question")
    private String question;

    @Expose
    @SerializedName("answerStatusInd")
    private String answerStatusInd;

    /**
     * The point value and the required answer count are kept as strings, so any comparison or
     * arithmetic needs the caller to parse them and handle text that is not a number.
     */
    @Expose
    @SerializedName("questionPointValue")
    private String questionPointValue;

    @Expose
    @SerializedName("requiredNoOfAnswers")
    private String requiredNoOfAnswers;



    /**
     * When the JSON has this key, Gson replaces the initial list with its own, and a JSON null or
     * setAnswers(null) leaves the field null.
     */
    @Expose
    @SerializedName("answers")
    private List<Option> answers = new ArrayList<Option>();

    public String getProductAuthenticationQuestionID() {
        return productAuthenticationQuestionID;
    }

    public void setProductAuthenticationQuestionID(String productAuthenticationQuestionID) {
        this.productAuthenticationQuestionID = productAuthenticationQuestionID;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getAnswerStatusInd() {
        return answerStatusInd;
    }

    public void setAnswerStatusInd(String answerStatusInd) {
        this.answerStatusInd = answerStatusInd;
    }

    public String getQuestionPointValue() {
        return questionPointValue;
    }

    public void setQuestionPointValue(String questionPointValue) {
        this.questionPointValue = questionPointValue;
    }

    public String getRequiredNoOfAnswers() {
        return requiredNoOfAnswers;
    }

    public void setRequiredNoOfAnswers(String requiredNoOfAnswers) {
        this.requiredNoOfAnswers = requiredNoOfAnswers;
    }

    public List<Option> getAnswers() {
        return answers;
    }

    public void setAnswers(List<Option> answers) {
        this.answers = answers;
    }

    /**
     * The copy shares this same answers list and its Option objects, so adding or changing an
     * answer through either instance shows in both.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
