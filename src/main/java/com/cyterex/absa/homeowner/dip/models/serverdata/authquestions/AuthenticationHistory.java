/*
 * Carries one authentication history entry as Gson maps it from JSON: six text fields, each bound
 * to the key in its @SerializedName, with plain getters and setters and no checks or conversion.
 */
package com.cyterex.absa.homeowner.dip.models.serverdata.authquestions;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class shape, and
 * adding or removing a field makes earlier serialized copies unreadable.
 */
public class AuthenticationHistory implements Serializable {
    /**
     * The date stays as the raw string from the JSON; nothing here parses or validates its format.
     */
    @Expose
    @SerializedName("bureauDate")
    private String bureauDate;

    @Expose
    @SerializedName("subscriberName")
    private String subscriberName;

    @Expose
    @SerializedName("cellularNumber")
    private String cellularNumber;

    @Expose
    @SerializedName("authenticationStatus")
    private String authenticationStatus;

    /**
     * This value is a string, not a number, so a caller doing arithmetic must parse it and handle
     * text that is not numeric.
     */
    @Expose
    @SerializedName("authenticationPerc")
    private String authenticationPerc;

    @Expose
    @SerializedName("emailAddress")
    private String emailAddress;

    public String getBureauDate() {
        return bureauDate;
    }

    public void setBureauDate(String bureauDate) {
        this.bureauDate = bureauDate;
    }

    public String getSubscriberName() {
        return subscriberName;
    }

    public void setSubscriberName(String subscriberName) {
        this.subscriberName = subscriberName;
    }

    public String getCellularNumber() {
        return cellularNumber;
    }

    public void setCellularNumber(String cellularNumber) {
        this.cellularNumber = cellularNumber;
    }

    public String getAuthenticationStatus() {
        return authenticationStatus;
    }

    public void setAuthenticationStatus(String authenticationStatus) {
        this.authenticationStatus = authenticationStatus;
    }

    public String getAuthenticationPerc() {
        return authenticationPerc;
    }

    public void setAuthenticationPerc(String authenticationPerc) {
        this.authenticationPerc = authenticationPerc;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }
}
