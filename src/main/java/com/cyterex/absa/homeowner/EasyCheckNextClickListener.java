/*
 * Handles the Next button of the easy-check input form by first validating the inputs, showing a
 * warning alert with the message if a check fails. On success it copies the selected loan type and
 * province positions, the loan amount text and the joint-application flag into the fragment's
 * easyCheckDetail. That object is passed as a parcelable argument, and the tab content is replaced
 * with the personal details fragment, reusing one already registered under the same tag.
 */
package com.cyterex.absa.homeowner;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.cyterex.absa.homeowner.customviews.DialogHelper;
import com.cyterex.absa.homeowner.easycheck.EasyCheckInputFragment;
import com.cyterex.absa.homeowner.easycheck.EasyCheckPersonalDetailsFragment;

public class EasyCheckNextClickListener
        implements View.OnClickListener {

    public final EasyCheckInputFragment inputFragment;

    public EasyCheckNextClickListener(EasyCheckInputFragment inputFragment) {
        this.inputFragment = inputFragment;
    }

    @Override
    public void onClick(View v) {
        // checkInputs returns null when every input passes, and otherwise the text to show.
        final String errorMessage = EasyCheckInputFragment.checkInputs(inputFragment);
        if (errorMessage != null) {
            DialogHelper.showAlert(inputFragment.getActivity(), inputFragment.getResources().getString(R.string.warning), errorMessage, -1, null);
        }
        else {
            final EasyCheckInputFragment fragment = inputFragment;
            Bundle bundle = new Bundle();
            // Spinner indexes are stored, not the labels shown, so they depend on the order of the
            // spinner entries.
            fragment.easyCheckDetail.setmLoanType(fragment.loanTypeSpinner.getSelectedItemPosition());
            fragment.easyCheckDetail.setmProvince(fragment.provinceSpinner.getSelectedItemPosition());
            fragment.easyCheckDetail.setmLoanAmount(fragment.loanAmountField.getText().toString());
            fragment.easyCheckDetail.setJointApplication(fragment.jointAppRadio.isChecked());
            // The next fragment reads the detail under this key.
            bundle.putParcelable("easy_check_final_data", fragment.easyCheckDetail);

            String tag = "SEE_IF_YOU_QUALIFY_CONFIRM";
            Fragment easyCheckPersonalDetailsFragment = fragment.getActivity()
                    .getSupportFragmentManager()
                    .findFragmentByTag(tag);

            // Looking up by tag first reuses an existing instance instead of creating another one.
            if (easyCheckPersonalDetailsFragment == null) {
                easyCheckPersonalDetailsFragment = new EasyCheckPersonalDetailsFragment();
            }
            easyCheckPersonalDetailsFragment.setArguments(bundle);
            FragmentTransaction ft = fragment.getActivity().getSupportFragmentManager().beginTransaction();
            ft.replace(R.id.realtabcontent, easyCheckPersonalDetailsFragment, tag);
            // The back-stack entry lets Back return to the input form.
            ft.addToBackStack(null);
            // commit schedules the transaction, which runs on a later pass of the main thread.
            ft.commit();
        }
    }
}
