/*
 * Holds one set of fixed monthly expense amounts as whole-number long values, a stored total, a
 * calculated flag and a free-text description. The class does no arithmetic: the total is whatever
 * a caller stores with setTotalMonthlyFixedExpenses, and isCalculated is only a flag callers set,
 * so keeping the total in step with the parts is up to them.
 */
package com.cyterex.absa.homeowner.dip.models;

public class FixedMonthlyExpensesCalculatorModel {
	
	/**
	 * Every amount starts at 0 and accepts any long, negatives included; nothing here checks the
	 * range.
	 */
	private long homeLoanInstallment;
	private long loanAgreement;
	private long creditCardInstalment;
	private long assetFinance;
	private long otherFixedMonthlyExpenses;
	private long totalMonthlyFixedExpenses;
	private long retailAccounts;
	
	/**
	 * False for a new model until a caller sets it.
	 */
	private boolean isCalculated;
	
	private String totalMonthlyFixedExpensesSpecify;
	
	/**
	 * Starts the description as an empty string so readers get a non-null value; all amounts stay
	 * at 0.
	 */
	public FixedMonthlyExpensesCalculatorModel()
	{
		this.totalMonthlyFixedExpensesSpecify="";
	}
	
	public boolean isCalculated() {
		return isCalculated;
	}
	public void setCalculated(boolean isCalculated) {
		this.isCalculated = isCalculated;
	}
	
	
	
	public long getHomeLoanInstallment() {
		return homeLoanInstallment;
	}
	public void setHomeLoanInstallment(long homeLoanInstallment) {
		this.homeLoanInstallment = homeLoanInstallment;
	}
	public long getLoanAgreement() {
		return loanAgreement;
	}
	public void setLoanAgreement(long loanAgreement) {
		this.loanAgreement = loanAgreement;
	}
	public long getCreditCardInstalment() {
		return creditCardInstalment;
	}
	public void setCreditCardInstalment(long creditCardInstalment) {
		this.creditCardInstalment = creditCardInstalment;
	}
	public long getAssetFinance() {
		return assetFinance;
	}
	public void setAssetFinance(long assetFinance) {
		this.assetFinance = assetFinance;
	}
	public long getOtherFixedMonthlyExpenses() {
		return otherFixedMonthlyExpenses;
	}
	public void setOtherFixedMonthlyExpenses(long otherFixedMonthlyExpenses) {
		this.otherFixedMonthlyExpenses = otherFixedMonthlyExpenses;
	}
	public long getTotalMonthlyFixedExpenses() {
		return totalMonthlyFixedExpenses;
	}
	public void setTotalMonthlyFixedExpenses(long totalMonthlyFixedExpenses) {
		this.totalMonthlyFixedExpenses = totalMonthlyFixedExpenses;
	}
	public long getRetailAccounts() {
		return retailAccounts;
	}
	public void setRetailAccounts(long retailAccounts) {
		this.retailAccounts = retailAccounts;
	}

	public String getTotalMonthlyFixedExpensesSpecify() {
		return totalMonthlyFixedExpensesSpecify;
	}

	public void setTotalMonthlyFixedExpensesSpecify(
			String totalMonthlyFixedExpensesSpecify) {
		this.totalMonthlyFixedExpensesSpecify = totalMonthlyFixedExpensesSpecify;
	}
	
}
