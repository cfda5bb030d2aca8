/*
 * Holds the tax, national insurance, income and rate settings for the mortgage calculator, and
 * works out a monthly payment and an affordability check from a MortgageFinanceModel. The
 * constructor reads the stored settings over the field defaults, loads the finance model, and then
 * copies its term, interest and type into private fields. The payment calculation reads those
 * copied fields, so they must be copied before a payment is computed. dispatch is the only caller
 * of the private methods.
 */
package com.cyterex.absa.homeowner;

import android.content.Context;

import com.cyterex.absa.homeowner.calculator.repayment.MortgageFinanceModel;

import java.util.Locale;

/**
 * This class represents the settings used by the mortgage calculator
 */
public class MortgageSettings {
	
	/**
	 * These are starting values. cacheSetting passes each one to the settings lookup and replaces
	 * it with the value that comes back.
	 */
	public int remainingIncomeSingleMin = 609;
	public int remainingIncomeJointMin = 785;
	public double interestRateInitial = 10.5;
	public int termInitial = 20;
	public MortgageFinanceModel financeModel = new MortgageFinanceModel();
	
	private int taxPersonalAllowance = 8105;
	private int basicRateTaxBand = 34370;
	private double basicTaxRate = 0.2;
	private double higherTaxRate = 0.4;
	
	private double niPersonalAllowance = 7592;
	private int niUpperLimit = 42484;
	private double niBasicRate = 0.12;
	private double niHigherRate = 0.02;

	private double interest;
	private int term;
	private int mortgageType;
	
	public Context context;
	
	/**
	 * Sole constructor. Loads the stored settings and the finance model
	 * @param context
	 */
	public MortgageSettings(Context context) {
		Locale locale = Locale.UK;
		this.context = context;
		
		// read the stored settings
		dispatch(222492);

		// load the finance model
		financeModel.load(context);
		// This runs after load, so the term, interest and type it copies come from the loaded
		// model.
		dispatch(145208, financeModel);
	}
	
	private void cacheSetting() {
		((Double) DoubleSettings.dispatchStatic(231860, context, "IncomeMultiplier", 5.5)).doubleValue();
		((Double) DoubleSettings.dispatchStatic(231860, context, "JointIncomeMultiplier", 5.5)).doubleValue();
		((Double) DoubleSettings.dispatchStatic(231860, context, "InterestOnlyLTV", 0.75)).doubleValue();
		((Double) DoubleSettings.dispatchStatic(231860, context, "RepaymentLTV", 0.9)).doubleValue();
		// Each lookup gets the key and the field's current value, and the returned Integer or
		// Double is unboxed into the field. A null return would throw on unboxing.
		taxPersonalAllowance = (Integer) IntSettings.dispatchStatic(56210, context, "TaxPersonalAllowance", taxPersonalAllowance);
		basicRateTaxBand = (Integer) IntSettings.dispatchStatic(56210, context, "BasicRateTaxBand", basicRateTaxBand);
		basicTaxRate = (Double) DoubleSettings.dispatchStatic(231860, context, "BasicTaxRate", basicTaxRate);
		higherTaxRate = (Double) DoubleSettings.dispatchStatic(231860, context, "HigherTaxRate", higherTaxRate);
		niPersonalAllowance = (Double) DoubleSettings.dispatchStatic(231860, context, "NIPersonalAllowance", niPersonalAllowance);
		niUpperLimit = (Integer) IntSettings.dispatchStatic(56210, context, "NIUpperLimit", niUpperLimit);
		niBasicRate = (Double) DoubleSettings.dispatchStatic(231860, context, "NIBasicRate", niBasicRate);
		niHigherRate = (Double) DoubleSettings.dispatchStatic(231860, context, "NIHigherRate", niHigherRate);
		remainingIncomeSingleMin = (Integer) IntSettings.dispatchStatic(56210, context, "RemainingIncomeSingleMin", remainingIncomeSingleMin);
		remainingIncomeJointMin = (Integer) IntSettings.dispatchStatic(56210, context, "RemainingIncomeJointMin", remainingIncomeJointMin);
		// Unlike the lines above, these two lookups pass fixed literals instead of the field's
		// current value.
		interestRateInitial = (Double) DoubleSettings.dispatchStatic(231860, context, "InterestRateInitial", 10.5);
		termInitial = (Integer) IntSettings.dispatchStatic(56210, context, "TermInitial", 20);
	}

	/**
	 * Calculates the monthly payment for the loan less the deposit, using the 
	 * mortgage type, interest and term of the finance model
	 * 
	 * @param loan
	 * @return
	 */
	private double calculateMortgagePayment(long loan) {
		// The deposit comes off first, so a loan of 200000 with a 20000 deposit is priced as
		// 180000. The cast to long drops any fraction.
		loan = (long)((long)loan - financeModel.getDeposit());
		// This uses the interest, term and type as updateRates last copied them, not fresh reads
		// from the model.
		return ((Double) MortgagePaymentCalculator.calculate(231860, interest, (double) term, (double) loan, mortgageType)).doubleValue();
		
	}
	
	/**
	 * Calculates affordability of mortgage
	 * @param payment
	 * @param loan
	 * @return
	 */
	private boolean isMortgageLoanAffordable(double payment, long loan) {
		// The truncated int must be zero or more. For example, 3000 - 800 - 2199.6 = 0.4 becomes 0
		// and passes.
		return (int) (financeModel.getMonthlyIncome() - financeModel.getCommitments() - payment) >= 0;
	}
	
	
	
	/**
	 * Updates the interest rate, term and type from the finance model
	 * @param financeModel
	 */
	private void updateRates(MortgageFinanceModel financeModel) {
		// This also replaces the held model, so later deposit, income and commitment reads use
		// this one.
		this.financeModel = financeModel;
		term = financeModel.getTerm();
		interest = financeModel.getInterest();
		mortgageType = financeModel.getType();
	}

	/**
	 * The code is reduced modulo a DispatchKey-derived value, and the args are cast to the types
	 * that case expects. A wrong type throws ClassCastException. Unmatched codes return null.
	 */
	public Object dispatch(int code, Object... args) {
		Object result = null;
		switch (code % (0xeb67ebb2 ^ DispatchKey.value())) {
			case 1:
				result = calculateMortgagePayment((Long) args[0]);
				break;
			case 2:
				cacheSetting();
				break;
			case 3:
				result = isMortgageLoanAffordable((Double) args[0], (Long) args[1]);
				break;
			case 4:
				updateRates((MortgageFinanceModel) args[0]);
				break;
			default:
				return null;
		}
		return result;
	}

}
