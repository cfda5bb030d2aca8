/*
 * Runs as a Runnable that copies fee settings from the calculator's settings into static
 * CalculatorField values and into list fields on the calculator. Each table setting is a
 * colon-separated string that is split into a new ArrayList of string pieces. The groups covered
 * are transfer duty, transfer cost, transfer deed fees, bond cost and bond deed fees. Each list
 * field gets a new list object, and no existing list is edited in place. The calculator's settings
 * must be ready before run, and any code reading these lists sees the new values only after the
 * load has finished.
 */
package com.cyterex.absa.homeowner;

import java.util.ArrayList;
import java.util.Arrays;

public class FeeSettingsLoader implements Runnable {
    public final CostCalculator calculator;

    public FeeSettingsLoader(CostCalculator calculator) {
        this.calculator = calculator;
    }

    public static String decodeBlank() {
        int code = KeySeed.value();
        return StringCipher.transform("", (short) ((code | 0xffffe5db) & (~code | ~-6693)));
    }

    // Routes an operation code to its handler; the load of the fee settings is the only one here.
    private Object invoke(int code, Object... args) {
        switch (code % (0xeb67ebb2 ^ DispatchKey.seed())) {
            case 1615:
                {
                    // fetchDouble receives an operation code, the settings, a key and 100000.0 as
                    // the default for the unit size.
                    CalculatorField.conveyancerFeesUnitSize = (Double) RatingAdapter.fetchDouble(74966, calculator.settings, "ConveyancerFeesUnitSizeValue", 100000.0d);
                    // The default is a multiplier, not a percent: with VAT_PERCENT at its starting
                    // 15.0 it is 15.0 / 100 = 0.15.
                    CalculatorField.vatMultiplier = (Double) RatingAdapter.fetchDouble(74966, calculator.settings, "VatPercentage", (SortOptionListener.VAT_PERCENT / 100.0d));
                    String transferDutyValue = SettingsStore.getString(calculator.settings, "TransferDutyValue", "");
                    String transferDutyConstant = SettingsStore.getString(calculator.settings, "TransferDutyConstant", "");
                    String transferDutyLimitValue = SettingsStore.getString(calculator.settings, "TransferDutyLimitValue", "");
                    String transferDutyAddConstant = SettingsStore.getString(calculator.settings, "TransferDutyAddConstant", "");
                    // Splitting on colons turns "100:200:300" into the three strings "100", "200"
                    // and "300". split drops trailing empty pieces, so "100:200:" gives two. The
                    // values stay as strings here. Wrapping the result in an ArrayList makes the
                    // list resizable, which the fixed-size Arrays.asList view is not.
                    calculator.transferBandLimits = new ArrayList<>(Arrays.asList(transferDutyLimitValue.split(":")));
                    calculator.transferRates = new ArrayList<>(Arrays.asList(transferDutyValue.split(":")));
                    calculator.purchasePrices = new ArrayList<>(Arrays.asList(transferDutyConstant.split(":")));
                    calculator.transferBandFixedCosts = new ArrayList<>(Arrays.asList(transferDutyAddConstant.split(":")));
                    // Each assignment replaces the list object on the calculator, so code still
                    // holding a reference to an older list keeps seeing the old values.
                    String transferCostLimitValue = SettingsStore.getString(calculator.settings, "TransferCostLimitValue", "");
                    String transferCost = SettingsStore.getString(calculator.settings, "TransferCost", "");
                    String transferCostConstant = SettingsStore.getString(calculator.settings, "TransferCostConstant", "");
                    String transferCostMultiplier = SettingsStore.getString(calculator.settings, "TransferCostMultiplier", "");
                    calculator.priceBandsRent = new ArrayList<>(Arrays.asList(transferCostLimitValue.split(":")));
                    calculator.lowerBoundsRent = new ArrayList<>(Arrays.asList(transferCost.split(":")));
                    calculator.ratesRent = new ArrayList<>(Arrays.asList(transferCostConstant.split(":")));
                    calculator.upperBoundsRent = new ArrayList<>(Arrays.asList(transferCostMultiplier.split(":")));
                    // Transfer deed fees come as two settings, a limit string and a fee string,
                    // split into the two transferBands lists.
                    String transferDeedFeesLimitValue = SettingsStore.getString(calculator.settings, "TransferCostDeedFeesLimitValue", "");
                    String transferDeedFees = SettingsStore.getString(calculator.settings, "TransferCostDeedFees", "");
                    calculator.transferBandsPrimary = new ArrayList<>(Arrays.asList(transferDeedFeesLimitValue.split(":")));
                    calculator.transferBandsSecondary = new ArrayList<>(Arrays.asList(transferDeedFees.split(":")));
                    // Bond cost uses the same four-key layout as the transfer cost group, but
                    // fills the Sale lists instead of the Rent lists.
                    String bondCostLimitValue = SettingsStore.getString(calculator.settings, "BondCostLimitValue", "");
                    String bondCost = SettingsStore.getString(calculator.settings, "BondCost", "");
                    String bondCostConstant = SettingsStore.getString(calculator.settings, "BondCostConstant", "");
                    String bondCostMultiplier = SettingsStore.getString(calculator.settings, "BondCostMultiplier", "");
                    calculator.priceBandsSale = new ArrayList<>(Arrays.asList(bondCostLimitValue.split(":")));
                    calculator.lowerBoundsSale = new ArrayList<>(Arrays.asList(bondCost.split(":")));
                    calculator.ratesSale = new ArrayList<>(Arrays.asList(bondCostConstant.split(":")));
                    calculator.upperBoundsSale = new ArrayList<>(Arrays.asList(bondCostMultiplier.split(":")));
                    // Bond deed fees follow the same two-setting layout as transfer deed fees,
                    // filling bondBands and bondCosts.
                    String bondDeedLimitValue = SettingsStore.getString(calculator.settings, "BondCostDeedLimitValue", "");
                    String bondDeedFees = SettingsStore.getString(calculator.settings, "BondCostDeedFees", "");
                    calculator.bondBands = new ArrayList<>(Arrays.asList(bondDeedLimitValue.split(":")));
                    calculator.bondCosts = new ArrayList<>(Arrays.asList(bondDeedFees.split(":")));
                    return null;
                }
            default:
                return null;
        }
    }

    @Override
    public void run() {
        // No arguments are passed, because the load reads only the calculator field.
        invoke(172581);
    }

    /**
     * Public entry into the same code routing, so a caller can run the load on its own thread
     * instead of through run.
     */
    public Object dispatch(int code, Object... args) {
        return invoke(code, args);
    }
}
