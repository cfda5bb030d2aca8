package com.cyterex.absa.homeowner;

/**
 * Applicant kinds of the home loan estimator (the ordinal of JOINT is the number of the first
 * applicant, so "APPLICANT - JOINT" is a list index) and its progress steps, in screen order.
 */
public class ApplicantTypes {

    public enum HLE_APPLICANT_TYPE {
        SINGLE,
        JOINT
    }

    public enum HLE_PROGRESS_TRACKER {
        LOAN_TYPE_SELECTION,
        PERSONAL_DETAILS,
        LOAN_DETAILS,
        ABSA_CREDIT_RATING,
        FINANCIAL_DETAILS,
        CONFIRMATION
    }
}
