package com.cyterex.absa.homeowner.dip.models;

/**
 * One applicant's personal details on the home loan estimator: title, names, SA ID number and
 * the consent tick. The strings start empty rather than null.
 */
public class PersonalDetailsModel {
	private String title = "";
	private String firstName = "";
	private String surname = "";
	private String saId = "";
	private boolean check = false;
	
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getFirstName() {
		return firstName;
	}
	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}
	public String getSurname() {
		return surname;
	}
	public void setSurname(String surname) {
		this.surname = surname;
	}
	public String getSaId() {
		return saId;
	}
	public void setSaId(String saId) {
		this.saId = saId;
	}
	public boolean isCheck() {
		return check;
	}
	public void setCheck(boolean check) {
		this.check = check;
	}
}
