package com.cyterex.absa.homeowner.dip.models;

/**
 * All fields are strings and are null until set. Amounts and the term are stored exactly as given,
 * with no parsing.
 */
public class LoanInformationModel {
	/**
	 * Read and written through getPropertyType and setPropertyType, whose names drop the Code
	 * suffix.
	 */
	private String propertyTypeCode;
	private String maximumPurchase;
	private String depositAmount;
	private String loanTerm;
	private String loanAmountRequired;
	/**
	 * @return the propertyType
	 */
	public String getPropertyType() {
		return propertyTypeCode;
	}
	/**
	 * @param propertyType the propertyType to set
	 */
	public void setPropertyType(String propertyType) {
		this.propertyTypeCode = propertyType;
	}
	/**
	 * @return the maximumPurchase
	 */
	public String getMaximumPurchase() {
		return maximumPurchase;
	}
	/**
	 * @param maximumPurchase the maximumPurchase to set
	 */
	public void setMaximumPurchase(String maximumPurchase) {
		this.maximumPurchase = maximumPurchase;
	}
	/**
	 * @return the depositAmount
	 */
	public String getDepositAmount() {
		return depositAmount;
	}
	/**
	 * @param depositAmount the depositAmount to set
	 */
	public void setDepositAmount(String depositAmount) {
		this.depositAmount = depositAmount;
	}
	/**
	 * @return the loanTerm
	 */
	public String getLoanTerm() {
		return loanTerm;
	}
	/**
	 * @param loanTerm the loanTerm to set
	 */
	public void setLoanTerm(String loanTerm) {
		this.loanTerm = loanTerm;
	}
	/**
	 * @return the loanAmountRequired
	 */
	public String getLoanAmountRequired() {
		return loanAmountRequired;
	}
	/**
	 * @param loanAmountRequired the loanAmountRequired to set
	 */
	public void setLoanAmountRequired(String loanAmountRequired) {
		this.loanAmountRequired = loanAmountRequired;
	}
	
	

}
