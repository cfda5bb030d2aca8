package com.cyterex.absa.homeowner;

public class PropertyFilterParams {
    public int bedrooms;
    public int bathrooms;
    public double distance;
    public int priceMin;
    public int priceMax;
    public int slotOne;
    public int slotTwo;
    // The moving costs and the initiation fee of the transfer cost calculator.
    public int removalsCost;
    public int homeImprovementsCost;
    public int furnitureCost;
    public int otherCost;
    public double initiationFee;

    public PropertyFilterParams(CostCalculator owner) {
    }
}
