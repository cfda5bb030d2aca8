/*
 * Handles the click that finishes the additional-details step of a DIP form. onClick passes the
 * view to dispatch, which picks its branch by N modulo a value derived from SeedProvider.seed().
 * The handling branch first asks the fragment for a validation message through its static
 * invokeStatic. A non-null message is shown in a warning dialog and nothing else happens.
 * Otherwise the fragment's field values are copied into its shared dipRequest, and then the app
 * moves either to another additional-details screen or to the loan-information screen.
 */
package com.cyterex.absa.homeowner;

import android.os.Bundle;
import android.view.View;

import com.cyterex.absa.homeowner.customviews.DialogHelper;
import com.cyterex.absa.homeowner.dip.DipAdditionalDetailsFragment;

public class DipDetailsClickListener implements View.OnClickListener {

    /**
     * The listener reads this fragment's input fields and selection state and writes into its
     * dipRequest; it holds the same fragment for its whole lifetime.
     */
    public final DipAdditionalDetailsFragment dipFragment;

    public DipDetailsClickListener(DipAdditionalDetailsFragment dipFragment) {
        this.dipFragment = dipFragment;
    }

    @Override
    public void onClick(View view) {
        dispatch(38652, view);
    }

    private Object dispatch(int N, Object... args) {
        // The divisor depends on SeedProvider.seed(), so the case a given N reaches depends on
        // that seed; a code that lands on no case does nothing and returns null.
        switch (N % (SeedProvider.seed() ^ 0xEB67EBB2)) {
            case 1180:
                View param = (View) args[0];
                String validationError = (String) DipAdditionalDetailsFragment.invokeStatic(16400, dipFragment);
                if (null != validationError) {
                    DialogHelper.showMessage(192219, dipFragment.activity, dipFragment.getResources().getString(R.string.warning),
                            validationError ,
                            -1, null);
                } else {
                    // Phone and email are trimmed of surrounding whitespace before being stored;
                    // the employed-since text below is stored as typed.
                    dipFragment.dipRequest.setCellPhone(dipFragment.cellPhoneField.getText().toString().trim());
                    dipFragment.dipRequest.setEmailAddress(dipFragment.emailField.getText().toString().trim());
                    dipFragment.dipRequest.setPreferredContactMethod(dipFragment.preferredContact);
                    dipFragment.dipRequest.setEmploymentStatus(dipFragment.employmentStatusText);
                    // Any status other than UNEMPLOYED stores the employed-since text and the
                    // gross salary after passing it through HomeownerHelper.dispatch. UNEMPLOYED
                    // stores the fixed values "0000-00-00" and "0" whatever the fields contain.
                    if (dipFragment.selectedEmploymentStatus != DipAdditionalDetailsFragment.employeeStatusSelection.UNEMPLOYED.ordinal()) {
                        dipFragment.dipRequest.setEmployedSince(dipFragment.employedSinceField.getText().toString());
                        dipFragment.dipRequest.setGrossMonthlySalary((String) HomeownerHelper.dispatch(224878, dipFragment.grossSalaryField.getText().toString()));
                    }
                    else{
                        dipFragment.dipRequest.setEmployedSince("0000-00-00");
                        dipFragment.dipRequest.setGrossMonthlySalary("0");
                    }
                    // When yesSelected is false, the other-salary field is ignored and "0" is
                    // stored.
                    if (dipFragment.yesSelected) {
                        dipFragment.dipRequest.setOtherMonthlySalary((String) HomeownerHelper.dispatch(224878, dipFragment.otherSalaryField.getText().toString()));
                    }
                    else{
                        dipFragment.dipRequest.setOtherMonthlySalary("0");
                    }
                    // Both conditions must hold: a joint flow and the current applicant being
                    // JOINT. Then DIP_ADDITIONAL_DETAILS opens again with APPLICANT set to 2. Any
                    // other case, including a joint flow on a non-joint applicant, goes to
                    // DIP_LOAN_INFORMATION.
                    if (dipFragment.flow.isJointFlow() && dipFragment.applicantType == ApplicantTypes.HLE_APPLICANT_TYPE.JOINT.ordinal()) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("APPLICANT", 2);
                        HomeownerHelper.dispatch(135866, dipFragment.getActivity(), "DIP_ADDITIONAL_DETAILS", bundle);
                    } else {
                        HomeownerHelper.dispatch(182705, dipFragment.activity, "DIP_LOAN_INFORMATION");
                    }
                }
                break;
        }
        return null;
    }

    /**
     * Gives outside callers access to the private dispatch; every branch of dispatch returns null.
     */
    public Object invoke(int fieldId, Object... args) {
        return dispatch(fieldId, args);
    }
}
