/*
 * Carries one authentication-questions payload as Gson reads and writes it. Each private field is
 * bound to a JSON key by @SerializedName, and the getter/setter pairs pass values through
 * unchanged, with no validation or conversion. Scalars are boxed, so a key missing from the JSON
 * leaves the field null rather than 0 or false. The four lists start empty, are returned and
 * stored by reference, and are shared by clone. Their contents are therefore state held in common
 * by the object, its callers and its copies.
 */
package com.cyterex.absa.homeowner.dip.models.serverdata.authquestions;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Cloneable is what lets Object.clone succeed in clone() below. Serializable means Java
 * serialization writes every field, so the list elements and whatever object is placed in idNumber
 * or passportNo must also be serializable, or writing throws NotSerializableException.
 */
public class QuestionsDTO implements Serializable, Cloneable {

	/**
	 * The id is declared rather than derived, so adding or removing fields keeps streams written
	 * earlier readable. Fields absent from such a stream, lists included, come back null because
	 * deserialization does not run field initializers. A change to a field's type needs this id
	 * changed by hand.
	 */
	private static final long serialVersionUID = 1L;

	@SerializedName("processAction")
	@Expose
	private String processAction;

	@SerializedName("subscriberID")
	@Expose
	private Integer subscriberID;

	@SerializedName("subscriberAuthenticationID")
	@Expose
	private Integer subscriberAuthenticationID;

	/**
	 * Read as a whole JSON number: Gson rejects a fractional value such as 1.5 with a
	 * JsonSyntaxException instead of truncating it, and a missing key leaves null.
	 */
	@SerializedName("authenticationDate")
	@Expose
	private Long authenticationDate;

	@SerializedName("authenticationStatusInd")
	@Expose
	private String authenticationStatusInd;

	@SerializedName("authenticationTypeInd")
	@Expose
	private String authenticationTypeInd;

	@SerializedName("referenceNo")
	@Expose
	private String referenceNo;

	/**
	 * The point total and the two percentages below are stored exactly as received, and nothing in
	 * this class relates them. Comparing authenticatedPerc with requiredAuthenticatedPerc by
	 * unboxing throws NullPointerException whenever either key was absent from the JSON.
	 */
	@SerializedName("totalQuestionPointValue")
	@Expose
	private Integer totalQuestionPointValue;

	@SerializedName("requiredAuthenticatedPerc")
	@Expose
	private Double requiredAuthenticatedPerc;

	@SerializedName("authenticatedPerc")
	@Expose
	private Double authenticatedPerc;

	@SerializedName("repeatAuthenticationMessage")
	@Expose
	private String repeatAuthenticationMessage;

	@SerializedName("actionedBySystemUserID")
	@Expose
	private Integer actionedBySystemUserID;

	@SerializedName("surname")
	@Expose
	private String surname;

	@SerializedName("firstName")
	@Expose
	private String firstName;

	@SerializedName("idno")
	@Expose
	private String idno;

	@SerializedName("birthDate")
	@Expose
	private String birthDate;

	@SerializedName("gender")
	@Expose
	private String gender;

	/**
	 * Keys with the ha_ prefix map to camel-case Java names, so the Java field can be renamed
	 * without affecting JSON binding. The annotation string, however, must keep its exact text,
	 * character for character, for the key to bind.
	 */
	@SerializedName("ha_FirstName")
	@Expose
	private String haFirstName;

	@SerializedName("ha_SecondName")
	@Expose
	private String haSecondName;

	@SerializedName("ha_Surname")
	@Expose
	private String haSurname;

	@SerializedName("ha_IDNo")
	@Expose
	private String haIDNo;

	@SerializedName("ha_DeaseasedStatus")
	@Expose
	private String haDeaseasedStatus;

	@SerializedName("ha_IDIssuedDate")
	@Expose
	private String haIDIssuedDate;

	@SerializedName("consumerAccountAgeMessage")
	@Expose
	private String consumerAccountAgeMessage;

	@SerializedName("encryptedReferenceNo")
	@Expose
	private String encryptedReferenceNo;

	@SerializedName("authenticationComment")
	@Expose
	private String authenticationComment;

	/**
	 * Each Boolean here is three-valued: true, false, or null when the key is absent. An unboxing
	 * test such as if (getSafpsindicator()) throws NullPointerException on null, while
	 * Boolean.TRUE.equals(value) treats null as false.
	 */
	@SerializedName("safpsindicator")
	@Expose
	private Boolean safpsindicator;

	@SerializedName("isUserBlocked")
	@Expose
	private Boolean isUserBlocked;

	@SerializedName("personalQuestionsenabled")
	@Expose
	private Boolean personalQuestionsenabled;

	@SerializedName("blockingEnabledFlag")
	@Expose
	private Boolean blockingEnabledFlag;

	@SerializedName("referToFraud")
	@Expose
	private Boolean referToFraud;

	@SerializedName("blockid")
	@Expose
	private Integer blockid;

	@SerializedName("blockingReason")
	@Expose
	private String blockingReason;

	@SerializedName("questionTimeout")
	@Expose
	private Integer questionTimeout;

	@SerializedName("errorMessage")
	@Expose
	private String errorMessage;

	@SerializedName("voidorFraudReason")
	@Expose
	private String voidorFraudReason;

	/**
	 * Boxed like the other counts, so JSON without this key yields null, not zero; callers doing
	 * arithmetic on it must handle that case first.
	 */
	@SerializedName("noofAttemptsRemaining")
	@Expose
	private Integer noofAttemptsRemaining;

	@SerializedName("otpstatus")
	@Expose
	private Boolean otpstatus;

	@SerializedName("otpenabled")
	@Expose
	private Boolean otpenabled;

	@SerializedName("otpnotGeneratedReason")
	@Expose
	private String otpnotGeneratedReason;

	@SerializedName("otpvalue")
	@Expose
	private String otpvalue;

	@SerializedName("authenticationStatusReason")
	@Expose
	private String authenticationStatusReason;

	@SerializedName("safpsmessage")
	@Expose
	private String safpsmessage;

	@SerializedName("enquiryid")
	@Expose
	private String enquiryid;

	@SerializedName("enquiryresultid")
	@Expose
	private String enquiryresultid;

	/**
	 * Typed Object, so Gson chooses the runtime type from the JSON token: a string gives String, a
	 * number gives Double (12 reads back as 12.0), an object gives a Map and an array gives a
	 * List. Callers must test with instanceof before casting, and writing uses whatever runtime
	 * type was set.
	 */
	@SerializedName("idNumber")
	@Expose
	private Object idNumber;

	/**
	 * Typed Object like idNumber, so the same runtime-type rules apply.
	 */
	@SerializedName("passportNo")
	@Expose
	private Object passportNo;

	@SerializedName("currentQuestionNum")
	@Expose
	private Integer currentQuestionNum;

	/**
	 * Initialized empty, so a new instance, or one parsed from JSON lacking this key, returns an
	 * empty list rather than null. This works because Gson runs the implicit no-argument
	 * constructor, which applies these initializers. A setter call with null still makes the
	 * getter return null.
	 */
	@SerializedName("questions")
	@Expose
	private List<Question> questions = new ArrayList<>();

	/**
	 * The same empty-by-default rule as questions applies to this list and the two below.
	 */
	@SerializedName("authenticationHistory")
	@Expose
	private List<AuthenticationHistory> authenticationHistory = new ArrayList<>();

	@SerializedName("voidReasons")
	@Expose
	private List<VoidReason> voidReasons = new ArrayList<>();

	@SerializedName("fraudReasons")
	@Expose
	private List<FraudReason> fraudReasons = new ArrayList<>();

	public String getProcessAction() {
		return processAction;
	}

	public void setProcessAction(String processAction) {
		this.processAction = processAction;
	}

	public String getSurname() {
		return surname;
	}

	public void setSurname(String surname) {
		this.surname = surname;
	}

	public Object getIdNumber() {
		return idNumber;
	}

	public void setIdNumber(Object idNumber) {
		this.idNumber = idNumber;
	}

	public String getEnquiryid() {
		return enquiryid;
	}

	public void setEnquiryid(String enquiryid) {
		this.enquiryid = enquiryid;
	}

	public String getEnquiryresultid() {
		return enquiryresultid;
	}

	public void setEnquiryresultid(String enquiryresultid) {
		this.enquiryresultid = enquiryresultid;
	}

	public Integer getSubscriberID() {
		return subscriberID;
	}

	public void setSubscriberID(Integer subscriberID) {
		this.subscriberID = subscriberID;
	}

	public Integer getSubscriberAuthenticationID() {
		return subscriberAuthenticationID;
	}

	public void setSubscriberAuthenticationID(Integer subscriberAuthenticationID) {
		this.subscriberAuthenticationID = subscriberAuthenticationID;
	}

	public Long getAuthenticationDate() {
		return authenticationDate;
	}

	public void setAuthenticationDate(Long authenticationDate) {
		this.authenticationDate = authenticationDate;
	}

	public String getAuthenticationStatusInd() {
		return authenticationStatusInd;
	}

	public void setAuthenticationStatusInd(String authenticationStatusInd) {
		this.authenticationStatusInd = authenticationStatusInd;
	}

	public String getAuthenticationTypeInd() {
		return authenticationTypeInd;
	}

	public void setAuthenticationTypeInd(String authenticationTypeInd) {
		this.authenticationTypeInd = authenticationTypeInd;
	}

	public String getReferenceNo() {
		return referenceNo;
	}

	public void setReferenceNo(String referenceNo) {
		this.referenceNo = referenceNo;
	}

	public Integer getTotalQuestionPointValue() {
		return totalQuestionPointValue;
	}

	public void setTotalQuestionPointValue(Integer totalQuestionPointValue) {
		this.totalQuestionPointValue = totalQuestionPointValue;
	}

	public Double getRequiredAuthenticatedPerc() {
		return requiredAuthenticatedPerc;
	}

	public void setRequiredAuthenticatedPerc(Double requiredAuthenticatedPerc) {
		this.requiredAuthenticatedPerc = requiredAuthenticatedPerc;
	}

	public Double getAuthenticatedPerc() {
		return authenticatedPerc;
	}

	public void setAuthenticatedPerc(Double authenticatedPerc) {
		this.authenticatedPerc = authenticatedPerc;
	}

	public String getRepeatAuthenticationMessage() {
		return repeatAuthenticationMessage;
	}

	public void setRepeatAuthenticationMessage(String repeatAuthenticationMessage) {
		this.repeatAuthenticationMessage = repeatAuthenticationMessage;
	}

	public Integer getActionedBySystemUserID() {
		return actionedBySystemUserID;
	}

	public void setActionedBySystemUserID(Integer actionedBySystemUserID) {
		this.actionedBySystemUserID = actionedBySystemUserID;
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getIdno() {
		return idno;
	}

	public void setIdno(String idno) {
		this.idno = idno;
	}

	public Object getPassportNo() {
		return passportNo;
	}

	public void setPassportNo(Object passportNo) {
		this.passportNo = passportNo;
	}

	public String getBirthDate() {
		return birthDate;
	}

	public void setBirthDate(String birthDate) {
		this.birthDate = birthDate;
	}

	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public String getHaFirstName() {
		return haFirstName;
	}

	public void setHaFirstName(String haFirstName) {
		this.haFirstName = haFirstName;
	}

	public String getHaSecondName() {
		return haSecondName;
	}

	public void setHaSecondName(String haSecondName) {
		this.haSecondName = haSecondName;
	}

	public String getHaSurname() {
		return haSurname;
	}

	public void setHaSurname(String haSurname) {
		this.haSurname = haSurname;
	}

	public String getHaIDNo() {
		return haIDNo;
	}

	public void setHaIDNo(String haIDNo) {
		this.haIDNo = haIDNo;
	}

	public String getHaDeaseasedStatus() {
		return haDeaseasedStatus;
	}

	public void setHaDeaseasedStatus(String haDeaseasedStatus) {
		this.haDeaseasedStatus = haDeaseasedStatus;
	}

	public String getHaIDIssuedDate() {
		return haIDIssuedDate;
	}

	public void setHaIDIssuedDate(String haIDIssuedDate) {
		this.haIDIssuedDate = haIDIssuedDate;
	}

	public String getConsumerAccountAgeMessage() {
		return consumerAccountAgeMessage;
	}

	public void setConsumerAccountAgeMessage(String consumerAccountAgeMessage) {
		this.consumerAccountAgeMessage = consumerAccountAgeMessage;
	}

	public String getEncryptedReferenceNo() {
		return encryptedReferenceNo;
	}

	public void setEncryptedReferenceNo(String encryptedReferenceNo) {
		this.encryptedReferenceNo = encryptedReferenceNo;
	}

	public String getAuthenticationComment() {
		return authenticationComment;
	}

	public void setAuthenticationComment(String authenticationComment) {
		this.authenticationComment = authenticationComment;
	}

	public Boolean getSafpsindicator() {
		return safpsindicator;
	}

	public void setSafpsindicator(Boolean safpsindicator) {
		this.safpsindicator = safpsindicator;
	}

	public Boolean getIsUserBlocked() {
		return isUserBlocked;
	}

	public void setIsUserBlocked(Boolean isUserBlocked) {
		this.isUserBlocked = isUserBlocked;
	}

	public Boolean getPersonalQuestionsenabled() {
		return personalQuestionsenabled;
	}

	public void setPersonalQuestionsenabled(Boolean personalQuestionsenabled) {
		this.personalQuestionsenabled = personalQuestionsenabled;
	}

	public Boolean getBlockingEnabledFlag() {
		return blockingEnabledFlag;
	}

	public void setBlockingEnabledFlag(Boolean blockingEnabledFlag) {
		this.blockingEnabledFlag = blockingEnabledFlag;
	}

	public Boolean getReferToFraud() {
		return referToFraud;
	}

	public void setReferToFraud(Boolean referToFraud) {
		this.referToFraud = referToFraud;
	}

	public Integer getBlockid() {
		return blockid;
	}

	public void setBlockid(Integer blockid) {
		this.blockid = blockid;
	}

	public String getBlockingReason() {
		return blockingReason;
	}

	public void setBlockingReason(String blockingReason) {
		this.blockingReason = blockingReason;
	}

	public Integer getQuestionTimeout() {
		return questionTimeout;
	}

	public void setQuestionTimeout(Integer questionTimeout) {
		this.questionTimeout = questionTimeout;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	public String getVoidorFraudReason() {
		return voidorFraudReason;
	}

	public void setVoidorFraudReason(String voidorFraudReason) {
		this.voidorFraudReason = voidorFraudReason;
	}

	public Integer getNoofAttemptsRemaining() {
		return noofAttemptsRemaining;
	}

	public void setNoofAttemptsRemaining(Integer noofAttemptsRemaining) {
		this.noofAttemptsRemaining = noofAttemptsRemaining;
	}

	public Boolean getOtpstatus() {
		return otpstatus;
	}

	public void setOtpstatus(Boolean otpstatus) {
		this.otpstatus = otpstatus;
	}

	public Boolean getOtpenabled() {
		return otpenabled;
	}

	public void setOtpenabled(Boolean otpenabled) {
		this.otpenabled = otpenabled;
	}

	public String getOtpnotGeneratedReason() {
		return otpnotGeneratedReason;
	}

	public void setOtpnotGeneratedReason(String otpnotGeneratedReason) {
		this.otpnotGeneratedReason = otpnotGeneratedReason;
	}

	public String getOtpvalue() {
		return otpvalue;
	}

	public void setOtpvalue(String otpvalue) {
		this.otpvalue = otpvalue;
	}

	public String getAuthenticationStatusReason() {
		return authenticationStatusReason;
	}

	public void setAuthenticationStatusReason(String authenticationStatusReason) {
		this.authenticationStatusReason = authenticationStatusReason;
	}

	public String getSafpsmessage() {
		return safpsmessage;
	}

	public void setSafpsmessage(String safpsmessage) {
		this.safpsmessage = safpsmessage;
	}

	public Integer getCurrentQuestionNum() {
		return currentQuestionNum;
	}

	public void setCurrentQuestionNum(Integer currentQuestionNum) {
		this.currentQuestionNum = currentQuestionNum;
	}

	/**
	 * Returns the live list, not a copy, so adding or removing entries through it changes this
	 * object and any clone that shares the same list.
	 */
	public List<Question> getQuestions() {
		return questions;
	}

	/**
	 * Stores the caller's reference as given, so later changes the caller makes to that list show
	 * up here too; null is accepted.
	 */
	public void setQuestions(List<Question> questions) {
		this.questions = questions;
	}

	public List<AuthenticationHistory> getAuthenticationHistory() {
		return authenticationHistory;
	}

	public void setAuthenticationHistory(List<AuthenticationHistory> authenticationHistory) {
		this.authenticationHistory = authenticationHistory;
	}

	public List<VoidReason> getVoidReasons() {
		return voidReasons;
	}

	public void setVoidReasons(List<VoidReason> voidReasons) {
		this.voidReasons = voidReasons;
	}

	public List<FraudReason> getFraudReasons() {
		return fraudReasons;
	}

	public void setFraudReasons(List<FraudReason> fraudReasons) {
		this.fraudReasons = fraudReasons;
	}

	/**
	 * Object.clone copies each field value without running constructors or initializers, so the
	 * copy is shallow. Sharing Strings and boxed values has no visible effect because they are
	 * immutable. All four lists, however, are the same objects in both instances, so edits to one
	 * copy's lists show in the other until a setter replaces them. Since the class implements
	 * Cloneable, Object.clone does not throw here, yet callers must still handle the declared
	 * exception and cast the Object result to QuestionsDTO.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}
}
