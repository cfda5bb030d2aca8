package com.cyterex.absa.homeowner;

import com.cyterex.absa.homeowner.service.MortgageAdvisors;

import java.util.Comparator;

/**
 * Orders the mortgage originators by company name, ignoring case.
 */
public class AdvisorComparator implements Comparator<MortgageAdvisors.MortgageAdvisor> {

    public AdvisorComparator(AdvisorErrorState state) {
    }

    @Override
    public int compare(MortgageAdvisors.MortgageAdvisor first, MortgageAdvisors.MortgageAdvisor second) {
        return first.mCompanyName.compareToIgnoreCase(second.mCompanyName);
    }
}
