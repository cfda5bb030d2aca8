/*
 * Holds one set of monthly living expense amounts, a stored total, a calculated flag and a
 * description for the other expenses. Like the other calculator models it only stores values:
 * nothing here adds the parts into totalMonthlyLivingExpences, so the caller that sets the parts
 * must also set the total. DIPDataManager keeps these in a list and creates slot 0 or 1 on demand.
 */
package com.cyterex.absa.homeowner.dip.models;

public class MonthlyLivingExpensesCalculatorModel {
	
	/**
	 * Amounts are whole longs starting at 0, so no fractional part can be stored; any long,
	 * negatives included, is accepted.
	 */
	private long groceries;
	private long telephone;
	private long rentAgreement;
	/**
	 * Kept as an amount separate from rentAgreement; the class never subtracts one from the other
	 * or folds either into the total.
	 */
	private long rentToBeCancelled;
	private long transport;
	private long entertainment;
	private long maintenance;
	private long ratesTaxes;
	private long domesticWorkerWages;
	private long insurancePolicies;
	private long educationalFees;
	private long security;
	private long otherExpenses;
	private long totalMonthlyLivingExpences;
	private String otherExpensesSpecify;
	
	/**
	 * Defaults to false; only setCalculated changes it.
	 */
	private boolean isCalculated;
	
	
	/**
	 * Only the description needs setting, to empty rather than null; the long fields already
	 * default to 0 and the flag to false.
	 */
	public MonthlyLivingExpensesCalculatorModel()
	{
		otherExpensesSpecify="";
	}
	
	public boolean isCalculated() {
		return isCalculated;
	}

	public void setCalculated(boolean isCalculated) {
		this.isCalculated = isCalculated;
	}

	public long getGroceries() {
		return groceries;
	}
	
	public void setGroceries(long groceries) {
		this.groceries = groceries;
	}
	public long getTelephone() {
		return telephone;
	}
	public void setTelephone(long telephone) {
		this.telephone = telephone;
	}
	public long getRentAgreement() {
		return rentAgreement;
	}
	public void setRentAgreement(long rentAgreement) {
		this.rentAgreement = rentAgreement;
	}

	public long getTransport() {
		return transport;
	}
	public void setTransport(long transport) {
		this.transport = transport;
	}
	public long getEntertainment() {
		return entertainment;
	}
	public void setEntertainment(long entertainment) {
		this.entertainment = entertainment;
	}
	public long getMaintenance() {
		return maintenance;
	}
	public void setMaintenance(long maintenance) {
		this.maintenance = maintenance;
	}
	public long getRatesTaxes() {
		return ratesTaxes;
	}
	public void setRatesTaxes(long ratesTaxes) {
		this.ratesTaxes = ratesTaxes;
	}
	public long getDomesticWorkerWages() {
		return domesticWorkerWages;
	}
	public void setDomesticWorkerWages(long domesticWorkerWages) {
		this.domesticWorkerWages = domesticWorkerWages;
	}
	public long getInsurancePolicies() {
		return insurancePolicies;
	}
	public void setInsurancePolicies(long insurancePolicies) {
		this.insurancePolicies = insurancePolicies;
	}
	public long getEducationalFees() {
		return educationalFees;
	}
	public void setEducationalFees(long educationalFees) {
		this.educationalFees = educationalFees;
	}
	public long getSecurity() {
		return security;
	}
	public void setSecurity(long security) {
		this.security = security;
	}
	public long getOtherExpenses() {
		return otherExpenses;
	}
	public void setOtherExpenses(long otherExpenses) {
		this.otherExpenses = otherExpenses;
	}
	public long getTotalMonthlyLivingExpences() {
		return totalMonthlyLivingExpences;
	}
	public void setTotalMonthlyLivingExpences(long totalMonthlyLivingExpences) {
		this.totalMonthlyLivingExpences = totalMonthlyLivingExpences;
	}
	public String getOtherExpensesSpecify() {
		return otherExpensesSpecify;
	}
	public void setOtherExpensesSpecify(String otherExpensesSpecify) {
		this.otherExpensesSpecify = otherExpensesSpecify;
	}

	/**
	 * An ordinary stored amount like the rest, starting at 0; its accessors simply sit after the
	 * others.
	 */
	public long getRentToBeCancelled() {
		return rentToBeCancelled;
	}

	public void setRentToBeCancelled(long rentToBeCancelled) {
		this.rentToBeCancelled = rentToBeCancelled;
	}

	
}
