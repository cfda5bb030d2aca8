/*
 * Holds the three yes/no choices and an application type string that describe the kind of loan
 * requested; all flags start false and the type starts as an empty string, so a fresh model reads
 * as nothing chosen.
 */
package com.cyterex.absa.homeowner.dip.models;

public class LoanTypeSelectionModel {
	private boolean isSwitchToAbsa = false;
	private boolean isJointFlow = false;
	private boolean isFirstTime = false;
	private String applicationType = "";
	
	public boolean isSwitchToAbsa() {
		return isSwitchToAbsa;
	}
	public void setSwitchToAbsa(boolean isSwitchToAbsa) {
		this.isSwitchToAbsa = isSwitchToAbsa;
	}
	public boolean isJointFlow() {
		return isJointFlow;
	}
	public void setJointFlow(boolean isJointFlow) {
		this.isJointFlow = isJointFlow;
	}
	public boolean isFirstTime() {
		return isFirstTime;
	}
	public void setFirstTime(boolean isFirstTime) {
		this.isFirstTime = isFirstTime;
	}
	public String getApplicationType() {
		return applicationType;
	}
	public void setApplicationType(String applicationType) {
		this.applicationType = applicationType;
	}
	
}
