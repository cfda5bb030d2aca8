/*
 * Forwards loaded mortgage advisors to a fragment and, through a separate static entry, installs a
 * process-wide default SSL socket factory. Both entries pick their action from the remainder of
 * the dispatch id against the seed-derived divisor. An id whose remainder matches no case does
 * nothing and returns null.
 */
package com.cyterex.absa.homeowner;

import com.cyterex.absa.homeowner.advisors.FindAdvisorBaseFragment;
import com.cyterex.absa.homeowner.service.MortgageAdvisors;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

public class AdvisorsCallback implements Dispatchable8 {

    public final FindAdvisorBaseFragment fragment;

    public AdvisorsCallback(FindAdvisorBaseFragment fragment) {
        this.fragment = fragment;
    }

    // The dispatch id is reduced modulo a runtime key to select the case.
    private Object handle(int dispatchId, Object... args) {
        switch (dispatchId % (SeedProvider.seed() ^ 0xEB67EBB2)) {
            case 2268:
                MortgageAdvisors loadedAdvisors = (MortgageAdvisors) args[0];
                // Hands the advisors on to the fragment's own dispatch under a fixed id. args[0]
                // must be a MortgageAdvisors or the cast throws.
                fragment.dispatch(131153, loadedAdvisors);
                break;
        }
        return null;
    }
    public static Object installSslContext(int dispatchId, Object... args) {
        switch (dispatchId % (SeedProvider.seed() ^ 0xEB67EBB2)) {
            case 2:
                try {
                    SSLContext sc = SSLContext.getInstance("SSL");
                    // Default trust managers, so server certificates are still verified.
                    sc.init(null, null, new SecureRandom());
                    // Replaces the default factory for every HttpsURLConnection opened afterwards
                    // in the process, so this must run before those connections are made. On
                    // either exception the stack trace is printed and the previous default stays
                    // in place.
                    HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                } catch (KeyManagementException e) {
                    e.printStackTrace();
                }
        }
        return null;

    }

    @Override
    public Object dispatch(int dispatchId, Object... args) {
        // Always null, since handle returns nothing else.
        return handle(dispatchId, args);
    }
}
