/*
 * Holds the shared state of an advisor lookup: the task, the advisor service, two flags, the
 * context and the activity. It also checks whether a returned message marks a failed request. The
 * constructor sets only the context and the activity.
 */
package com.cyterex.absa.homeowner;

import android.content.Context;

import com.cyterex.absa.homeowner.service.MortgageAdvisors;

public class AdvisorErrorState {

    public FindAdvisorTask task;
    public MortgageAdvisors advisors;
    public boolean noTelephony;
    public boolean pending;
    public Context context;
    public Dispatchable8 activity;

    public AdvisorErrorState(Context c, Dispatchable8 activity) {
        int s = MortgageAdvisors.BRANCHES;
        this.context = c;
        this.activity = activity;
    }


    /**
     * The opcode is reduced modulo the constant XORed with the current seed, and only remainder 2
     * acts. Any other remainder returns null. In that case p[0] is the state and p[1] the message.
     */
    public static Object checkErrorMessage(int c, Object... p) {
        switch(c % (0xeb67ebb2 ^ SeedProvider.nextSeed())) {
            case 2:
                AdvisorErrorState advisorErrorState = (AdvisorErrorState) p[0];
                String message = (String) p[1];
                // Only these two texts count as errors, compared ignoring case. A null or any
                // other message returns false and leaves advisors untouched.
                if (message != null && (message.equalsIgnoreCase("The request has timed out.") ||
                        message.equalsIgnoreCase("Error"))) {
                    // The constructor does not set advisors. It must be assigned
                    // first, or this write throws NullPointerException.
                    advisorErrorState.advisors.mIsErrorReturned = true;
                    advisorErrorState.advisors.mErrorMessage = message;
                    return true;
                }
                return false;
        }
        return null;
    }

}
