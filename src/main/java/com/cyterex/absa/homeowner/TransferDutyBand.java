package com.cyterex.absa.homeowner;

/**
 * One transfer duty band from the app parameters: the rate, the constant, the band limit and the
 * amount added on top. The cost calculator reads the rate, constant and added amount under its
 * own names (transferRate, lowerBoundOfExemptBand, fixedAmount).
 */
public class TransferDutyBand {
    public final double value;
    public final long constant;
    public final long limitValue;
    public final long addConstant;

    public final double transferRate;
    public final long lowerBoundOfExemptBand;
    public final long fixedAmount;

    public TransferDutyBand(double value, long constant, long limitValue, long addConstant) {
        this.value = value;
        this.constant = constant;
        this.limitValue = limitValue;
        this.addConstant = addConstant;
        this.transferRate = value;
        this.lowerBoundOfExemptBand = constant;
        this.fixedAmount = addConstant;
    }
}
