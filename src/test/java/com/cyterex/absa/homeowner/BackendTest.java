package com.cyterex.absa.homeowner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;

import com.cyterex.absa.homeowner.calculator.repayment.MortgageFinanceModel;
import com.cyterex.absa.homeowner.service.WebService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/**
 * The app's own GetParams request against the stand-in server: AppUpgradeHelper builds it,
 * WebService sends it to 127.0.0.1 and stores the reply where the calculators read it.
 */
@RunWith(RobolectricTestRunner.class)
public class BackendTest {

    @Test
    public void getParamsFromTheStandInReachTheCalculators() throws Exception {
        StubServer stub = StubServer.start(0);
        System.setProperty("homeowner.api.base", "http://127.0.0.1:" + stub.port());
        try {
            Application app = RuntimeEnvironment.getApplication();
            AppUpgradeHelper.checkForUpgrade(44500, app); // case 2: the GetParams request
            Intent request = shadowOf(app).getNextStartedService();
            assertTrue(request.getStringExtra("url").startsWith("http://127.0.0.1:" + stub.port() + "/bmg/dataserv?"));
            Robolectric.buildIntentService(WebService.class, request).create().get().onHandleIntent(request);

            SharedPreferences params = app.getSharedPreferences("com.cyterex.absa.homeowner.get_params", 0);
            assertEquals("0.15", params.getString("VatPercentage", null));
            assertEquals("0.0:0.03:0.06:0.08:0.11:0.13", params.getString("TransferDutyValue", null));
            assertEquals("11.75", params.getString("InterestRateInitial", null));
            MortgageFinanceModel model = new MortgageFinanceModel();
            model.dispatch(20, app); // case 20: load the finance model from the provider
            assertEquals(11.75, model.getInterest(), 1e-9);
        } finally {
            System.clearProperty("homeowner.api.base");
            stub.stop();
        }
    }
}
