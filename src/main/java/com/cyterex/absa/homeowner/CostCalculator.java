package com.cyterex.absa.homeowner;

import android.content.Context;

import java.util.ArrayList;

/**
 * CostCalculator calculates bond costs, transfer costs and transfer duty pricing information
 * <p/>
 * The calculations look up the band a price falls into in the price band lists below
 * and combine that band's values with the rates in CalculatorField.
 */
public class CostCalculator {

    /**
     * This field initializer runs before the constructor body, so the loader is built while
     * context and params are still null.
     */
    public Runnable worker = new FeeSettingsLoader(this);
    public PropertyFilterParams params;
    public Context context;
    // The context the fee settings are read from (FeeSettingsLoader).
    public Context settings;

    // Bond price and finance cost variables

    // bond rates (for rent)
    public ArrayList<String> ratesRent;
    // bond rates (for sale)
    public ArrayList<String> ratesSale;
    // ascending array of price band limits (for rent)
    public ArrayList<String> priceBandsRent;
    // ascending array of price band limits (for sale)
    public ArrayList<String> priceBandsSale;
    // bond costs (to associate with the bond band limits)
    public ArrayList<String> bondCosts;
    // lower bounds for rent
    public ArrayList<String> lowerBoundsRent;
    // lower bounds for sale
    public ArrayList<String> lowerBoundsSale;
    // upper bounds for rent
    public ArrayList<String> upperBoundsRent;
    // upper bounds for sale
    public ArrayList<String> upperBoundsSale;

    // Transfer duty and cost variables

    // Transfer cost band limits (primary) and the costs for those bands (secondary)
    public ArrayList<String> transferBandsPrimary;
    public ArrayList<String> transferBandsSecondary;
    // Transfer duty band limits
    public ArrayList<String> transferBandLimits;
    public ArrayList<String> transferBandFixedCosts;
    public ArrayList<String> transferRates;
    public ArrayList<String> purchasePrices;

    // ascending array of bond band limits
    public ArrayList<String> bondBands;

    public CostCalculator(Context c) {
        context = c;
        settings = c;
        params = new PropertyFilterParams(this);
        // run() is called directly, so the loader executes on the calling thread and finishes
        // before the constructor returns. No new thread is started.
        new Thread(worker).run();
    }

    public Object dispatch(int op, Object... args) {
        return compute(op, args);
    }

    public Object invoke(int op, Object... args) {
        return compute(op, args);
    }

    private Object compute(int op, Object... args) {
        Object r = null;
        do {
            // Which case runs depends on op modulo a value computed at runtime. The surrounding
            // do/while(false) executes once.
            switch (op % (0xeb67ebb2 ^ DispatchKey.value())) {
                case 6:
                    // Sum up all values of the list
                    ArrayList<Integer> allPPs = (ArrayList) args[0];
                    // Adds every element as a double. An empty list gives 0.
                    double totalPP = 0;
                    double avgPP;
                    for (int i = 0; i < allPPs.size(); i++) {
                        totalPP = totalPP + allPPs.get(i);
                    }
                    avgPP = totalPP;
                    r = avgPP;
                    return r;
                case 5:
                    //calculate transfer duty based on price and the transfer duty band values
                    long pricePaid = (Long) args[0];
                    // Finds the first band whose limit is at least the price. It is -1 when the
                    // price is above every limit.
                    int firstIndex = (Integer) compute(46848, pricePaid, transferBandLimits);
                    int theZone = IndexMath.add(firstIndex, -1);
                    // get the amount by which the property price exceeds the limit of theZone
                    double rawAmount = 0;
                    // With no lower band, rawAmount stays 0, so only the second term and the fixed
                    // amount count.
                    if (theZone >= 0) {
                        long multiplicand = pricePaid;
                        long subtrahend = Long.parseLong(transferBandLimits.get(theZone));
                        rawAmount = multiplicand - subtrahend;
                    }
                    long transferDuty = 0;
                    // A price above the last limit produces a duty of 0. The four duty lists must
                    // be index-aligned.
                    if (firstIndex != -1) {
                        TransferDutyBand tdCategory = new TransferDutyBand
                                (
                                        Double.parseDouble(transferRates.get(firstIndex)),
                                        Long.parseLong(purchasePrices.get(firstIndex)),
                                        Long.parseLong(transferBandLimits.get(firstIndex)),
                                        Long.parseLong(transferBandFixedCosts.get(firstIndex))
                                );

                        // the larger of the two amounts, plus the fixed amount
                        double modeOne = rawAmount * tdCategory.transferRate;
                        double modeTwo = tdCategory.lowerBoundOfExemptBand * (1L - tdCategory.fixedAmount);
                        double total = Math.max(modeOne, modeTwo) + tdCategory.fixedAmount;
                        // Rounded to the nearest whole amount before being returned as a long.
                        transferDuty = Math.round(total);
                    }
                    r = transferDuty;
                    return r;
                case 4:
                    // calculate total transfer cost
                    long purchPrice = (Long) args[0];

                    /* the fixed amount */
                    long fixedAmount = (Long) dispatch(37474, purchPrice, true);
                    /* the Vat is calculated on the fixed amount */
                    double vatCost = (double) fixedAmount;
                    // VAT is taken on the first amount only and rounded on its own before it joins
                    // the sum.
                    vatCost = vatCost * CalculatorField.vatMultiplier;
                    long vatValue = Math.round(vatCost);

                    /* add the fixed amount to the fixed cost */
                    long costSum = (Long) dispatch(23425, purchPrice);
                    // Adds fixedAmount into costSum with XOR and a carry. For example, 5 and 3 go 6/2,
                    // 4/4, 8/0, giving 8.
                    while (fixedAmount != 0) {
                        long bb = costSum ^ fixedAmount;
                        fixedAmount = (costSum & fixedAmount) << 1;
                        costSum = bb;
                    }

                    /* add the transfer cost  */
                    long bandTransferCost = (Long) dispatch(91341, purchPrice, transferBandsPrimary, transferBandsSecondary);
                    // Same carry-based addition, folding the band transfer cost into costSum.
                    while (bandTransferCost != 0) {
                        long bb = costSum ^ bandTransferCost;
                        bandTransferCost = (costSum & bandTransferCost) << 1;
                        costSum = bb;
                    }

                    long transferCostWithVat = DefaultResourceLoader.add(costSum, vatValue);
                    r = transferCostWithVat;
                    return r;
                case 3:
                    // retrieve the transfer fee as listed in the array
                    long purchasePrice = (Long) args[0];
                    // bands and costs must be parallel lists. bands must be in ascending order for
                    // the lookup to hold.
                    ArrayList<String> bands = (ArrayList) args[1];
                    ArrayList<String> costs = (ArrayList) args[2];
                    int band = (int) compute(46848, purchasePrice,
                            bands);
                    long transferCost = 0;
                    // Returns 0 when the price exceeds every band limit. Non-numeric entries throw
                    // NumberFormatException.
                    if (band != -1) {
                        String current = costs.get(band);
                        transferCost = Long.parseLong(current);
                    }
                    r = transferCost;
                    return r;
                case 2:
                    // calculate total bond cost
                    long price = (Long) args[0];
                    boolean rentOrSale = (Boolean) args[1];
                    // get the bond cost and total value expression for the limits for the price supplied
                    BondRow e;
                    ArrayList<String> costsInBands;
                    int index;
                    if (rentOrSale) {
                        // rent bond calculations
                        costsInBands = priceBandsRent;
                        index = (int) compute(46848, price,
                                costsInBands);
                        if (index == -1) {
                            return 0L;
                        }
                        e = (BondRow) RowFactory.createRow(149891, lowerBoundsRent.get(index), upperBoundsRent.get(index), priceBandsRent.get(index),
                                ratesRent.get(index));
                    } else {
                        // sale bond cost calculations
                        costsInBands = priceBandsSale;
                        index = (int) compute(46848, price,
                                costsInBands);
                        if (index == -1) {
                            return 0L;
                        }
                        e = (BondRow) RowFactory.createRow(149891, lowerBoundsSale.get(index), upperBoundsSale.get(index), priceBandsSale.get(index),
                                ratesSale.get(index));
                    }
                    // prevBandLimit stays 0 for the first band, so the step count is measured from
                    // zero.
                    long prevBandLimit = 0;
                    long totalCost = 0;
                    if (index == -1) {
                        return 0L;
                    }
                    if (index != 0)
                        prevBandLimit = Long.parseLong(costsInBands.get(index - 1));
                    // the total value function comprises two parts: a fixed part and variable part
                    if (prevBandLimit >= 0) {
                        double deegs = (double) (price - prevBandLimit);
                        double rateValue = (double) e.stepSize;
                        // the multiplicand
                        long degree = Math.round(Math.ceil(deegs / rateValue));
                        long coEfficient = Math.round(Math.ceil(DefaultResourceLoader.add(e.baseCost,
                                (e.costPerStep * degree))));
                        totalCost = coEfficient;
                    } else {
                        double exemp = (double) price;
                        exemp = (exemp - ((double) CalculatorField.exemption));
                        totalCost = Math.round((Math.ceil(exemp / e.stepSize) *
                                e.costPerStep) + e.baseCost);
                    }
                    r = totalCost;
                    return r;
                case 1:
                    // calculate total bond cost with vat
                    long price2 = (Long) args[0];
                    // get the bond cost and total value expression for the limits for the price supplied
                    long sumOfCosts = (Long) dispatch(14054, price2, false);
                    double vatCalc = (double) (Long) dispatch(121786,
                            price2, false);
                    vatCalc = (vatCalc * CalculatorField.vatMultiplier);
                    // VAT is rounded to a whole amount before being combined with the cost sum.
                    long vatValueSecond = Math.round(vatCalc);
                    long bandFee = (Long) dispatch(74947, price2,
                            bondBands, bondCosts);

                    // The band fee is added to the cost before VAT is applied.
                    sumOfCosts = sumOfCosts + bandFee;
                    long value = Math.round(PropertySearchController.scale(sumOfCosts, vatValueSecond));
                    r = value;
                    return r;
                case 8:
                    //calculate index of the array for which the price is less than the upper bound for that band
                    // and greater than the previous band upper value
                    long searchPrice = (Long) args[0];
                    ArrayList<String> array = (ArrayList) args[1];
                    // Stays -1 if the list is empty or the price exceeds every limit.
                    int resultingIndex = -1;
                    int i = 0;
                    while (i < array.size()) {
                        // get the amount as Long for calculation
                        if (searchPrice <= Long.parseLong(array.get(i))) {
                            // index of the array corresponding to the amount of the row
                            resultingIndex = i;
                            break;
                        }
                        i = BinaryAdder.add(i, 1);
                    }
                    r = resultingIndex;
                    return r;
            }
            return r;
        } while (false);
    }

}
