/*
 * Holds one set of monthly salary deduction amounts, a stored total, a calculated flag and a
 * description for the other deduction. It only stores values; the total field is set by callers
 * and is never derived from the parts here.
 */
package com.cyterex.absa.homeowner.dip.models;

public class MonthlySalaryDeductionCalculatorModel {
	
	/**
	 * All amounts are longs starting at 0; any long, including negatives, is accepted.
	 */
	private long incomeTax;
	private long uif;
	private long pension;
	private long medicalAid;
	private long otherMonthlySalaryDeduction;
	private long totalOtherMonthlySalaryDeduction;
	
	private String otherMonthlySalaryDeductionSpecify;
	
	/**
	 * False until setCalculated(true) is called.
	 */
	private boolean isCalculated;
	/**
	 * Sets the description to an empty string so getOtherMonthlySalaryDeductionSpecify never
	 * starts out null.
	 */
	public MonthlySalaryDeductionCalculatorModel()
	{
		this.otherMonthlySalaryDeductionSpecify="";
	}
	
	public boolean isCalculated() {
		return isCalculated;
	}
	
	public void setCalculated(boolean isCalculated) {
		this.isCalculated = isCalculated;
	}
	
	
	
	public long getIncomeTax() {
		return incomeTax;
	}
	public void setIncomeTax(long incomeTax) {
		this.incomeTax = incomeTax;
	}
	public long getUif() {
		return uif;
	}
	public void setUif(long uif) {
		this.uif = uif;
	}
	public long getPension() {
		return pension;
	}
	public void setPension(long pension) {
		this.pension = pension;
	}
	public long getMedicalAid() {
		return medicalAid;
	}
	public void setMedicalAid(long medicalAid) {
		this.medicalAid = medicalAid;
	}
	public long getOtherMonthlySalaryDeduction() {
		return otherMonthlySalaryDeduction;
	}
	public void setOtherMonthlySalaryDeduction(long otherMonthlySalaryDeduction) {
		this.otherMonthlySalaryDeduction = otherMonthlySalaryDeduction;
	}
	/**
	 * Returns the stored total as last set, even if individual deductions changed afterwards.
	 */
	public long getTotalOtherMonthlySalaryDeduction() {
		return totalOtherMonthlySalaryDeduction;
	}
	public void setTotalOtherMonthlySalaryDeduction(
			long totalOtherMonthlySalaryDeduction) {
		this.totalOtherMonthlySalaryDeduction = totalOtherMonthlySalaryDeduction;
	}
	public String getOtherMonthlySalaryDeductionSpecify() {
		return otherMonthlySalaryDeductionSpecify;
	}
	public void setOtherMonthlySalaryDeductionSpecify(
			String otherMonthlySalaryDeductionSpecify) {
		this.otherMonthlySalaryDeductionSpecify = otherMonthlySalaryDeductionSpecify;
	}
	
}
