package com.cyterex.absa.homeowner;

/**
 * One fee row of a price band from the app parameters (bond and transfer costs): the value, the
 * multiplier, the band limit and the offset. The web service stores them as cost, multiplier,
 * limitValue and constant; the cost calculator reads the same values as baseCost, costPerStep
 * and stepSize.
 */
public class BondRow {
    public final long cost;
    public final long multiplier;
    public final long limitValue;
    public final long constant;

    public final long baseCost;
    public final long costPerStep;
    public final long stepSize;

    public BondRow(long value, long multiplier, long band, long offset) {
        this.cost = value;
        this.multiplier = multiplier;
        this.limitValue = band;
        this.constant = offset;
        this.baseCost = value;
        this.costPerStep = multiplier;
        this.stepSize = offset;
    }
}
