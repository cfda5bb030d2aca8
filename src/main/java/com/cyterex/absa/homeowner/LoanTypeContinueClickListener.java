package com.cyterex.absa.homeowner;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;

import com.cyterex.absa.homeowner.customviews.DialogHelper;
import com.cyterex.absa.homeowner.dip.LoanTypeSelectionFragment;
import com.cyterex.absa.homeowner.dip.models.LoanTypeSelectionModel;

/**
 * Continue button of the loan type step. It stores the loan type (its label, which the service
 * codes are looked up by) and the individual or joint choice, then opens the personal details
 * screen; a holder without an SA ID goes to the non SA ID screen instead.
 */
public class LoanTypeContinueClickListener implements View.OnClickListener {
    public final LoanTypeSelectionFragment fragment;

    public LoanTypeContinueClickListener(LoanTypeSelectionFragment fragment) {
        this.fragment = fragment;
    }

    private Object handle(int i, Object... args) {
        switch (i % (0xeb67ebb2 ^ SeedProvider.nextSeed())) {
            case 1180: {
                int loanTypeId = fragment.loanTypeRadioGroup.getCheckedRadioButtonId();
                int applicantId = fragment.jointIndRadioGroup.getCheckedRadioButtonId();
                if (loanTypeId == -1 || applicantId == -1) {
                    DialogHelper.showDialog(192219, fragment.getActivity(), fragment.getResources().getString(R.string.warning),
                            fragment.getString(R.string.loan_type_error), -1, null);
                    return null;
                }
                if (applicantId == R.id.non_sa_id_radio_btn) {
                    HomeownerHelper.invoke(182705, fragment.getActivity(), "DIP_NON_SA_ID_HOLDERS");
                    return null;
                }
                LoanTypeSelectionModel model = fragment.loanTypeSelectionModel;
                RadioButton loanType = (RadioButton) fragment.loanTypeRadioGroup.findViewById(loanTypeId);
                model.setApplicationType(loanType.getText().toString());
                model.setSwitchToAbsa(loanTypeId == R.id.switch_to_absa_radio_btn);
                model.setJointFlow(applicantId == R.id.joint_radio_btn);
                Bundle bundle = new Bundle();
                bundle.putInt("APPLICANT", 1);
                HomeownerHelper.invoke(135866, fragment.getActivity(), "DIP_PERSONAL_DETAILS", bundle);
                return null;
            }
            default:
                return null;
        }
    }

    @Override
    public void onClick(View v) {
        handle(118280, v);
    }
}
