/*
 * Holds a mortgage's figures and a property listing's details as public fields filled in by other
 * code, with no behaviour of its own.
 */
package com.cyterex.absa.homeowner;

public class MortgageDetails {
    /**
     * Starts at -1 rather than 0.
     */
    public int index = -1;
    public double propertyValue;
    public double loanAmount;
    public String deposit, term, rate;
    public String fee, insurance;
    public String owner, title, issuer, status;
    public String propertyType, label, description, reference, notes;
    public String currency;
    public long timestamp;
    // The listing shown on the details screen, as ListingLoaderTask reads it from the provider.
    public String listingId;
    public int rowId;
    public long price;
    public String priceModifier, address, publishedDate, bedrooms, bathrooms, overlayBanner;
    public String agentName, agentPhone, agentAddress, agentPostcode, agentLogoUrl;
    public double latitude, longitude;

    private MortgageDetails() {}

    /**
     * The only public constructor needs an AccessMarker, which it ignores, so objects can be built
     * only by code that holds one.
     */
    public MortgageDetails(AccessMarker marker) {
        this();
    }
}
