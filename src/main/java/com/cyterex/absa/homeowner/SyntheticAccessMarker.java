package com.cyterex.absa.homeowner;

import com.cyterex.absa.homeowner.service.MortgageAdvisors;

import java.util.Comparator;

/**
 * Orders MortgageAdvisor entries by company name, ignoring case. compare routes through
 * dispatchLocal and unboxes the Integer it returns. The constructor argument is not kept.
 */
public class SyntheticAccessMarker implements Comparator {
    private Object dispatchLocal(int methodId, Object... params) {
        final int currentCallReference = DispatchSeed.current();
        switch(methodId % (0xeb67ebb2 ^ currentCallReference)) {
            case 352:
                MortgageAdvisors.MortgageAdvisor p0 = (MortgageAdvisors.MortgageAdvisor) params[0];
                MortgageAdvisors.MortgageAdvisor p1 = (MortgageAdvisors.MortgageAdvisor) params[1];
                // For example, "abc" against "ABD" gives a negative result. A null company name on
                // the first advisor throws NullPointerException.
                return Integer.valueOf(p0.mCompanyName.compareToIgnoreCase(p1.mCompanyName));
        }
        return null;
    }

    @Override
    public int compare(Object mortgageAdvisor, Object t1) {
        return (Integer) dispatchLocal(58902, mortgageAdvisor, t1);
    }

    public Object dispatch(int i, Object... objects) {
        return dispatchLocal(i, objects);
    }

    public SyntheticAccessMarker(AdvisorSearchHost advisorSearchHost) {
    }

}
