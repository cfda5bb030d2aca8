/*
 * Plain holder for one set of financial figures: salary deductions, fixed debt expenses, living
 * expenses and the home loan to be cancelled are kept as strings with no parsing or checks, plus
 * one boolean flag that defaults to false.
 */
package com.cyterex.absa.homeowner.dip.models;

public class FinancialInformationModel {
	/**
	 * All four string fields start as null until set, unlike the calculator models, which start
	 * their text field as an empty string.
	 */
	private String monthlySalaryDeductions;
	private String monthlyFixedDebExpenses;
	private String monthlyLivingExpenses;
	private String homeLoanToBeCancelled;
	private boolean isPayRentPurchase;
	public String getMonthlySalaryDeductions() {
		return monthlySalaryDeductions;
	}
	public void setMonthlySalaryDeductions(String monthlySalaryDeductions) {
		this.monthlySalaryDeductions = monthlySalaryDeductions;
	}
	public String getMonthlyFixedDebExpenses() {
		return monthlyFixedDebExpenses;
	}
	public void setMonthlyFixedDebExpenses(String monthlyFixedDebExpenses) {
		this.monthlyFixedDebExpenses = monthlyFixedDebExpenses;
	}
	public String getMonthlyLivingExpenses() {
		return monthlyLivingExpenses;
	}
	public void setMonthlyLivingExpenses(String monthlyLivingExpenses) {
		this.monthlyLivingExpenses = monthlyLivingExpenses;
	}
	public String getHomeLoanToBeCancelled() {
		return homeLoanToBeCancelled;
	}
	public void setHomeLoanToBeCancelled(String homeLoanToBeCancelled) {
		this.homeLoanToBeCancelled = homeLoanToBeCancelled;
	}
	public boolean isPayRentPurchase() {
		return isPayRentPurchase;
	}
	public void setPayRentPurchase(boolean isPayRentPurchase) {
		this.isPayRentPurchase = isPayRentPurchase;
	}
	
	
	
}
