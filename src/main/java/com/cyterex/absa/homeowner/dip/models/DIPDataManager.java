/*
 * Holds one shared, process-wide set of models for a loan application: lists of calculator,
 * additional detail, financial and personal detail models, plus single loan-type and
 * loan-information models and two strings. getDIPDataManager lazily creates the instance and gives
 * each list and both single models a fresh object, so callers never see those fields null.
 * refreshDIPDataManager drops the instance so the next get starts from empty data. The indexed
 * getters create a blank model on demand for slot 0 or 1. The static partial refresh methods need
 * the instance to exist already.
 */
package com.cyterex.absa.homeowner.dip.models;

import java.util.ArrayList;

public class DIPDataManager {
	
	/**
	 * The single shared instance; null until the first getDIPDataManager call and again after
	 * refreshDIPDataManager.
	 */
	private static DIPDataManager instenceDIPDataManager = null;
	
	/**
	 * The refresh methods replace these lists rather than clearing them, so a caller still holding
	 * an old list reference keeps the old entries.
	 */
	private ArrayList<OtherMonthalyIncomeCalculatorModel> otherMothlyInconmeCalculatorObjects;
	private ArrayList<MonthlySalaryDeductionCalculatorModel>  monthlySalaryDeductinCalculatorObjects;
	private ArrayList<FixedMonthlyExpensesCalculatorModel>  fixedMothlyExpensesCalculatorObjects;
	private ArrayList<MonthlyLivingExpensesCalculatorModel> monthlyLivingExpensesCalculatorObjects;
	
	private ArrayList<AdditionalDetailsModel> additionalDetailsObjects;
	private ArrayList<FinancialInformationModel> financialInformationModels;
	
	private LoanTypeSelectionModel loanTypeSelectionModel;
	
	private LoanInformationModel loanInformationModel;
	private ArrayList<PersonalDetailsModel> personalDetailsModels;
	
	/**
	 * Both start as empty strings rather than null, so their getters return a non-null value until
	 * a setter stores null.
	 */
	private String refKey = "";
	private String creditRating = "";
	
	/**
	 * Private, so getDIPDataManager is the only way to obtain an instance.
	 */
	private DIPDataManager() {
		
	}
	
	/**
	 * Builds the instance on first use; every later call returns the same object with whatever
	 * data it has gathered, untouched.
	 */
	public static DIPDataManager getDIPDataManager(){
		
		if(instenceDIPDataManager == null){
			
			instenceDIPDataManager = new DIPDataManager();
			
			// These setters must run before any add or indexed get, since those methods call the
			// lists directly and would throw NullPointerException on a null field.
			instenceDIPDataManager.setOtherMothlyInconmeCalculatorObjects(new ArrayList<OtherMonthalyIncomeCalculatorModel>());
			instenceDIPDataManager.setMonthlySalaryDeductinCalculatorObjects(new ArrayList<MonthlySalaryDeductionCalculatorModel>());
			instenceDIPDataManager.setFixedMothlyExpensesCalculatorObjects(new ArrayList<FixedMonthlyExpensesCalculatorModel>());
			instenceDIPDataManager.setMonthlyLivingExpensesCalculatorObjects(new ArrayList<MonthlyLivingExpensesCalculatorModel>());
			
			instenceDIPDataManager.setLoanTypeSelectionModel(new LoanTypeSelectionModel());
			
			instenceDIPDataManager.setAdditionalDetailsObjects(new ArrayList<AdditionalDetailsModel>());
			instenceDIPDataManager.setFinancialInformationModels(new ArrayList<FinancialInformationModel>());
			
			instenceDIPDataManager.setLoanInformationModel(new LoanInformationModel());
			instenceDIPDataManager.setPersonalDetailsModels(new ArrayList<PersonalDetailsModel>());
			
		}		
		return instenceDIPDataManager;
		
	}
	
	/**
	 * Drops the shared instance; the next getDIPDataManager builds a new one with empty lists and
	 * fresh models. Code still holding the old reference keeps working on the old data.
	 */
	public static void refreshDIPDataManager(){
		instenceDIPDataManager = null;
	}
	
	/**
	 * Replaces only the salary deduction, fixed expense and living expense lists; the other
	 * monthly income list is reset separately by refreshDIPOtherMonthlyIncomeCalculatorData. It
	 * reads the static field directly, so calling it while no instance exists (before the first
	 * getDIPDataManager or right after refreshDIPDataManager) throws NullPointerException.
	 */
	public static void refreshDIPFinancialInfoCalculatorData(){

		instenceDIPDataManager.setMonthlySalaryDeductinCalculatorObjects(new ArrayList<MonthlySalaryDeductionCalculatorModel>());
		instenceDIPDataManager.setFixedMothlyExpensesCalculatorObjects(new ArrayList<FixedMonthlyExpensesCalculatorModel>());
		instenceDIPDataManager.setMonthlyLivingExpensesCalculatorObjects(new ArrayList<MonthlyLivingExpensesCalculatorModel>());
		
	}
	
	/**
	 * Same precondition as the method above: an instance must already exist.
	 */
	public static void refreshDIPOtherMonthlyIncomeCalculatorData(){
		
		instenceDIPDataManager.setOtherMothlyInconmeCalculatorObjects(new ArrayList<OtherMonthalyIncomeCalculatorModel>());
		
	}

	public LoanTypeSelectionModel getLoanTypeSelectionModel() {
		return loanTypeSelectionModel;
	}

	public void setLoanTypeSelectionModel(LoanTypeSelectionModel loanTypeSelectionModel) {
		this.loanTypeSelectionModel = loanTypeSelectionModel;
	}

	public LoanInformationModel getLoanInformationModel() {
		return loanInformationModel;
	}

	public void setLoanInformationModel(LoanInformationModel loanInformationModel) {
		this.loanInformationModel = loanInformationModel;
	}

	public ArrayList<PersonalDetailsModel> getPersonalDetailsModels() {
		return personalDetailsModels;
	}

	/**
	 * Private, unlike the other list setters, so the personal details list can only be replaced by
	 * building a new instance.
	 */
	private void setPersonalDetailsModels(
			ArrayList<PersonalDetailsModel> personalDetailsModels) {
		this.personalDetailsModels = personalDetailsModels;
	}
	
	public void addPersonalDetailsModel(
			PersonalDetailsModel personalDetailsModel) {
		this.personalDetailsModels.add(personalDetailsModel);
	}
	/**
	 * Lazily fills slots 0 and 1 in order: index 0 on an empty list, or index 1 on a one-item
	 * list, first appends a blank model, then returns it. Example: on an empty list get(0) adds
	 * and returns a model, then get(1) adds a second. Any other missing index, such as 1 on an
	 * empty list or 2 on any list shorter than three, is not filled and get throws
	 * IndexOutOfBoundsException.
	 */
	public PersonalDetailsModel getPersonalDetail(int index){
		
		if((index==0 && personalDetailsModels.size()==0) ||
			(index==1 && personalDetailsModels.size()==1))
		{
			personalDetailsModels.add(new PersonalDetailsModel());
		}
		
		return personalDetailsModels.get(index);
		
	}

	public ArrayList<AdditionalDetailsModel> getAdditionalDetailsObjects() {
		return additionalDetailsObjects;
	}

	public void setAdditionalDetailsObjects(
			ArrayList<AdditionalDetailsModel> additionalDetailsObjects) {
		this.additionalDetailsObjects = additionalDetailsObjects;
	}
	
	public void addAdditionalDetailsObject(
			AdditionalDetailsModel additionalDetailsObject) {
		this.additionalDetailsObjects.add(additionalDetailsObject);
	}
	/**
	 * Same lazy fill as getPersonalDetail: only slots 0 and 1 are created on demand, one at a time
	 * and in order.
	 */
	public AdditionalDetailsModel getAdditionalDetailsObject(int index) {
		
		if((index==0 && additionalDetailsObjects.size()==0) ||
			(index==1 && additionalDetailsObjects.size()==1))
		{
			additionalDetailsObjects.add(new AdditionalDetailsModel());
		}
		
		return additionalDetailsObjects.get(index);
	}

	public ArrayList<FinancialInformationModel> getFinancialInformationModels() {
		return financialInformationModels;
	}

	public void setFinancialInformationModels(
			ArrayList<FinancialInformationModel> financialInformationModels) {
		this.financialInformationModels = financialInformationModels;
	}
	public void addFinancialInformationModel(
			FinancialInformationModel financialInformationModel) {
		this.financialInformationModels.add(financialInformationModel);
	}
	/**
	 * Same on-demand creation of slot 0 or 1 as getPersonalDetail.
	 */
	public FinancialInformationModel getFinancialInformationModel(int index) {
		
		if((index==0 && financialInformationModels.size()==0) ||
			(index==1 && financialInformationModels.size()==1))
		{
			financialInformationModels.add(new FinancialInformationModel());
		}
		
		return financialInformationModels.get(index);
	}

	public ArrayList<OtherMonthalyIncomeCalculatorModel> getOtherMothlyInconmeCalculatorObjects() {
		return otherMothlyInconmeCalculatorObjects;
	}

	public void setOtherMothlyInconmeCalculatorObjects(
			ArrayList<OtherMonthalyIncomeCalculatorModel> otherMothlyInconmeCalculatorObjects) {
		this.otherMothlyInconmeCalculatorObjects = otherMothlyInconmeCalculatorObjects;
	}
	public void addOtherMothlyInconmeCalculatorObject(OtherMonthalyIncomeCalculatorModel otherMothlyInconmeCalculatorObject) {
		this.otherMothlyInconmeCalculatorObjects.add(otherMothlyInconmeCalculatorObject);
	}
	
	/**
	 * Same on-demand creation of slot 0 or 1 as getPersonalDetail.
	 */
	public OtherMonthalyIncomeCalculatorModel getOtherMothlyInconmeCalculatorObject(int index) {
		
		if((index==0 && otherMothlyInconmeCalculatorObjects.size()==0) ||
			(index==1 && otherMothlyInconmeCalculatorObjects.size()==1))
		{
			otherMothlyInconmeCalculatorObjects.add(new OtherMonthalyIncomeCalculatorModel());
		}
		
		 
		return otherMothlyInconmeCalculatorObjects.get(index);
	}

	public ArrayList<MonthlySalaryDeductionCalculatorModel> getMonthlySalaryDeductinCalculatorObjects() {
		return monthlySalaryDeductinCalculatorObjects;
	}

	public void setMonthlySalaryDeductinCalculatorObjects(
			ArrayList<MonthlySalaryDeductionCalculatorModel> monthlySalaryDeductinCalculatorObjects) {
		this.monthlySalaryDeductinCalculatorObjects = monthlySalaryDeductinCalculatorObjects;
	}
	
	public void addMonthlySalaryDeductinCalculatorObject(
			MonthlySalaryDeductionCalculatorModel monthlySalaryDeductinCalculatorObject) {
		this.monthlySalaryDeductinCalculatorObjects.add(monthlySalaryDeductinCalculatorObject);
	}
	/**
	 * Same on-demand creation of slot 0 or 1 as getPersonalDetail.
	 */
	public MonthlySalaryDeductionCalculatorModel getMonthlySalaryDeductinCalculatorObject(int index) {
		
		if((index==0 && monthlySalaryDeductinCalculatorObjects.size()==0) ||
			(index==1 && monthlySalaryDeductinCalculatorObjects.size()==1))
		{
			monthlySalaryDeductinCalculatorObjects.add(new MonthlySalaryDeductionCalculatorModel());
		}
		
		return monthlySalaryDeductinCalculatorObjects.get(index);
	}

	public ArrayList<FixedMonthlyExpensesCalculatorModel> getFixedMothlyExpensesCalculatorObjects() {
		return fixedMothlyExpensesCalculatorObjects;
	}

	public void setFixedMothlyExpensesCalculatorObjects(
			ArrayList<FixedMonthlyExpensesCalculatorModel> fixedMothlyExpensesCalculatorObjects) {
		this.fixedMothlyExpensesCalculatorObjects = fixedMothlyExpensesCalculatorObjects;
	}
	
	public void addFixedMonthlyExpensesCalculatorModel(
			FixedMonthlyExpensesCalculatorModel fixedMonthlyExpensesCalculatorModel) {
		this.fixedMothlyExpensesCalculatorObjects.add(fixedMonthlyExpensesCalculatorModel);
	}
	
	/**
	 * Same on-demand creation of slot 0 or 1 as getPersonalDetail.
	 */
	public FixedMonthlyExpensesCalculatorModel getFixedMonthlyExpensesCalculatorModel(int index) {
		
		if((index==0 && fixedMothlyExpensesCalculatorObjects.size()==0) ||
			(index==1 && fixedMothlyExpensesCalculatorObjects.size()==1))
		{
			fixedMothlyExpensesCalculatorObjects.add(new FixedMonthlyExpensesCalculatorModel());
		}
		
		return fixedMothlyExpensesCalculatorObjects.get(index);
	}

	public ArrayList<MonthlyLivingExpensesCalculatorModel> getMonthlyLivingExpensesCalculatorObjects() {
		return monthlyLivingExpensesCalculatorObjects;
	}

	public void setMonthlyLivingExpensesCalculatorObjects(
			ArrayList<MonthlyLivingExpensesCalculatorModel> monthlyLivingExpensesCalculatorObjects) {
		this.monthlyLivingExpensesCalculatorObjects = monthlyLivingExpensesCalculatorObjects;
	}
	public void addMonthlyLivingExpensesCalculatorModel(
			MonthlyLivingExpensesCalculatorModel monthlyLivingExpensesCalculatorModel) {
		this.monthlyLivingExpensesCalculatorObjects.add(monthlyLivingExpensesCalculatorModel);
	}
	/**
	 * Same on-demand creation of slot 0 or 1 as getPersonalDetail.
	 */
	public MonthlyLivingExpensesCalculatorModel getMonthlyLivingExpensesCalculatorModel(int index) {
		
		if((index==0 && monthlyLivingExpensesCalculatorObjects.size()==0) ||
			(index==1 && monthlyLivingExpensesCalculatorObjects.size()==1))
		{
			monthlyLivingExpensesCalculatorObjects.add(new MonthlyLivingExpensesCalculatorModel());
		}
		
		return monthlyLivingExpensesCalculatorObjects.get(index);
	}
	
	public String getRefKey() {
		return refKey;
	}

	public void setRefKey(String redfKey) {
		this.refKey = redfKey;
	}

	public String getCreditRating() {
		return creditRating;
	}

	public void setCreditRating(String creditRating) {
		this.creditRating = creditRating;
	}
	
}
