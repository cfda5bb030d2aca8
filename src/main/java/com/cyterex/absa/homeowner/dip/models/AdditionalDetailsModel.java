/*
 * Holds one applicant's answers from the additional details step, all as strings with plain
 * getters and setters and no checks. DipAdditionalDetailsFragment refills its screen from these
 * values and compares several of them against resource strings.
 */
package com.cyterex.absa.homeowner.dip.models;

/**
 * One applicant's contact and employment details on the home loan estimator. Amounts are plain
 * digit strings; every value starts empty rather than null.
 */
public class AdditionalDetailsModel {
	/**
	 * The setters store their argument as given, null included. The fragment calls string methods
	 * on the getters' results during refill, so it relies on these values staying non-null.
	 */
	private String cellPhone = "";
	private String emailAddress = "";
	/**
	 * Compared ignoring case with the cellphone and email contact strings. Any other value leaves
	 * both radios unchecked.
	 */
	private String preferredContactMethod = "";
	/**
	 * Matched ignoring case against the three employment status strings. An unmatched value leaves
	 * no status radio checked.
	 */
	private String employmentStatus = "";
	private String employedSince = "";
	private String grossMonthlySalary = "";
	/**
	 * The fragment reads an empty value or "0" here as no other income.
	 */
	private String otherMonthlySalary = "";
	
	public String getCellPhone() {
		return cellPhone;
	}
	public void setCellPhone(String cellPhone) {
		this.cellPhone = cellPhone;
	}
	public String getEmailAddress() {
		return emailAddress;
	}
	public void setEmailAddress(String emailAddress) {
		this.emailAddress = emailAddress;
	}
	public String getPreferredContactMethod() {
		return preferredContactMethod;
	}
	public void setPreferredContactMethod(String preferredContactMethod) {
		this.preferredContactMethod = preferredContactMethod;
	}
	public String getEmploymentStatus() {
		return employmentStatus;
	}
	public void setEmploymentStatus(String employmentStatus) {
		this.employmentStatus = employmentStatus;
	}
	public String getEmployedSince() {
		return employedSince;
	}
	public void setEmployedSince(String employedSince) {
		this.employedSince = employedSince;
	}
	public String getGrossMonthlySalary() {
		return grossMonthlySalary;
	}
	public void setGrossMonthlySalary(String grossMonthlySalary) {
		this.grossMonthlySalary = grossMonthlySalary;
	}
	public String getOtherMonthlySalary() {
		return otherMonthlySalary;
	}
	public void setOtherMonthlySalary(String otherMonthlySalary) {
		this.otherMonthlySalary = otherMonthlySalary;
	}
}
