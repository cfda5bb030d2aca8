package com.cyterex.absa.homeowner;

public class MortgageDetails {
    public int index = -1;
    public double propertyValue;
    public double loanAmount;
    public String deposit, term, rate;
    public String fee, insurance;
    public String owner, title, issuer, status;
    public String propertyType, label, description, reference, notes;
    public String currency;
    public long timestamp;

    private MortgageDetails() {}

    public MortgageDetails(AccessMarker marker) {
        this();
    }
}
