package com.cyterex.absa.homeowner;

import android.content.Intent;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;

import com.cyterex.absa.homeowner.dip.models.DIPDataManager;
import com.cyterex.absa.homeowner.home_loan_advisor.SearchHomeLoanAdvisorActivity;
import com.cyterex.absa.homeowner.service.WebService;

/**
 * Bottom sheet callback of the advisor search: the arrow points down while the sheet is
 * expanded and up otherwise. Its static form (case 4) sends the request for the verification
 * questions of the home loan estimator (service name "13"); the reply is broadcast to the
 * screen that waits for it.
 */
public class BottomSheetStateListener extends BottomSheetBehavior.BottomSheetCallback {
    public final SearchHomeLoanAdvisorActivity activity;

    public BottomSheetStateListener(SearchHomeLoanAdvisorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStateChanged(View bottomSheet, int newState) {
        ImageView arrow = (ImageView) activity.findViewById(R.id.directionArrowView);
        if (newState == BottomSheetBehavior.STATE_EXPANDED) {
            arrow.setImageResource(R.drawable.ic_circle_arrow_down);
        } else {
            arrow.setImageResource(R.drawable.ic_circle_arrow_up);
        }
    }

    @Override
    public void onSlide(View bottomSheet, float slideOffset) {
    }

    // Args: the activity. The id numbers go the same way as the ID check request: one per
    // applicant, joined with "|" in a joint flow.
    public static Object dispatchState(int code, Object... args) {
        switch (code % (0xeb67ebb2 ^ SeedProvider.nextSeed())) {
            case 4: {
                FragmentActivity host = (FragmentActivity) args[0];
                DIPDataManager dipDataManager = DIPDataManager.getDIPDataManager();
                String idNumber = dipDataManager.getPersonalDetail(0).getSaId();
                String idType = "01";
                if (dipDataManager.getLoanTypeSelectionModel().isJointFlow()) {
                    idNumber += "|" + dipDataManager.getPersonalDetail(1).getSaId();
                    idType = idType + "|01";
                }
                AbstractDispatchBase requestBuilder = new ApiUrlBuilder(13, true, host);
                requestBuilder.dispatch(96023, "opCde", "OP0701");
                requestBuilder.dispatch(224833, "serVer", "2.0");
                requestBuilder.dispatch(46841, "channelInd", "S");
                requestBuilder.dispatch(149889, "idPassportNumber", (String) HomeownerHelper.invoke(128830, idNumber));
                requestBuilder.dispatch(170967, "identificationType", (String) HomeownerHelper.invoke(128830, idType));
                Intent intent = new Intent(host, WebService.class);
                intent.putExtra("url", (String) requestBuilder.dispatch(74946));
                intent.putExtra("name", String.valueOf(13));
                intent.putExtra("request", "GET");
                host.startService(intent);
                return null;
            }
            default:
                return null;
        }
    }

    public static Object showBottomSheet(int code, Object... args) {
        return dispatchState(code, args);
    }
}
