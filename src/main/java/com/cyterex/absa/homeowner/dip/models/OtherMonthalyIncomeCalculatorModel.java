/*
 * Holds one set of extra monthly income amounts, a stored total, a calculated flag and a
 * description of the other income. No method combines the amounts; totalOtherMonthlyIncome holds
 * only what a caller sets.
 */
package com.cyterex.absa.homeowner.dip.models;

public class OtherMonthalyIncomeCalculatorModel {
	
	/**
	 * Amounts are longs starting at 0, with no range check on what the setters accept.
	 */
	private long commission;
	private long rentalIncome;
	private long maintebance;
	private long overtime;
	private long otherMonthlyIncome;
	private long totalOtherMonthlyIncome;
	/**
	 * Starts false; nothing in the class changes it except setCalculated.
	 */
	private boolean isCalculated;
	
	private String otherMonthlyIncomeSpecify;
	
	/**
	 * The description starts as an empty string, not null; amounts stay 0 and the flag false.
	 */
	public OtherMonthalyIncomeCalculatorModel()
	{
		this.otherMonthlyIncomeSpecify="";
	}
	
	public boolean isCalculated() {
		return isCalculated;
	}

	public void setCalculated(boolean isCalculated) {
		this.isCalculated = isCalculated;
	}

	public long getCommission() {
		return commission;
	}
	public void setCommission(long commission) {
		this.commission = commission;
	}
	public long getRentalIncome() {
		return rentalIncome;
	}
	public void setRentalIncome(long rentalIncome) {
		this.rentalIncome = rentalIncome;
	}
	public long getOtherMonthlyIncome() {
		return otherMonthlyIncome;
	}
	public void setOtherMonthlyIncome(long otherMonthlyIncome) {
		this.otherMonthlyIncome = otherMonthlyIncome;
	}
	public long getTotalOtherMonthlyIncome() {
		return totalOtherMonthlyIncome;
	}
	public void setTotalOtherMonthlyIncome(long totalOtherMonthlyIncome) {
		this.totalOtherMonthlyIncome = totalOtherMonthlyIncome;
	}
	public long getMaintebance() {
		return maintebance;
	}
	public void setMaintebance(long maintebance) {
		this.maintebance = maintebance;
	}
	public long getOvertime() {
		return overtime;
	}
	public void setOvertime(long overtime) {
		this.overtime = overtime;
	}
	
	public String getOtherMonthlyIncomeSpecify() {
		return otherMonthlyIncomeSpecify;
	}
	public void setOtherMonthlyIncomeSpecify(String otherMonthlyIncomeSpecify) {
		this.otherMonthlyIncomeSpecify = otherMonthlyIncomeSpecify;
	}
	
}
