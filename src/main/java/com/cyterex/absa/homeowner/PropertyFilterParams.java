package com.cyterex.absa.homeowner;

public class PropertyFilterParams {
    public int bedrooms;
    public int bathrooms;
    public double distance;
    public int priceMin;
    public int priceMax;
    public int slotOne;
    public int slotTwo;

    public PropertyFilterParams(FilterSettings owner) {
    }
}
