/*
 * Handles the confirm tap on the EasyCheck personal details form. Once the fragment's checkDetails
 * passes, it stores the entered applicant details in the fragment's list and ticks email consent.
 * It then replaces the visible fragment with an EasyCheckConfirmationFragment that carries the
 * whole EasyCheck detail as a parcelable argument.
 */
package com.cyterex.absa.homeowner;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.cyterex.absa.homeowner.customviews.DialogHelper;
import com.cyterex.absa.homeowner.easycheck.EasyCheckConfirmationFragment;
import com.cyterex.absa.homeowner.easycheck.EasyCheckPersonalDetailsFragment;

/**
 * Listener for confirm button click
 *
 */
public class EasyCheckConfirmClickListener implements View.OnClickListener
{

    public final EasyCheckPersonalDetailsFragment fragment;
    public static Context context = null;

    public EasyCheckConfirmClickListener(EasyCheckPersonalDetailsFragment easyCheckPersonalDetailsFragment)
    {
        fragment = easyCheckPersonalDetailsFragment;
    }

    // Runs the click action only when the selector resolves to its case
    private Object handleClick(int code, Object... args)
    {
        // Only a remainder of 1180, after dividing by the seed-derived value, runs the confirm
        // action; other selectors return null.
        switch (code % (0xeb67ebb2 ^ SeedProvider.baseSeed()))
        {
            case 1180:
            {
                View view = (View) args[0];
                String message = EasyCheckPersonalDetailsFragment.checkDetails(fragment);
                if (message != null)
                {
                    DialogHelper.showAlertDialog(192219, fragment.getActivity(), fragment.getResources().getString(R.string.warning), message, -1, null);
                }
                else
                {
                    int count = 0;
                    Bundle bundle = new Bundle();
                    // For a single applicant, an empty list gets the form's record appended, and a
                    // list whose first entry is non-null has that entry replaced at index count,
                    // which is 0. For a joint application neither branch runs and the list is
                    // stored unchanged.
                    if (!fragment.easyCheckDetail.isJointApplication() && fragment.applicantInfos.size() == 0)
                    {
                        //create an object and insert in list
                        ItemRecord applicantInfoVo = fragment.getApplicantInfoVo();
                        fragment.applicantInfos.add(applicantInfoVo);

                    }
                    else if (!fragment.easyCheckDetail.isJointApplication() && fragment.applicantInfos.get(0) != null)
                    {
                        //update the existing object
                        ItemRecord applicantInfo = fragment.getApplicantInfoVo();
                        fragment.applicantInfos.set(count, applicantInfo);
                    }
                    // Consent is ticked on every successful confirm, before the details are
                    // packaged.
                    fragment.emailConsent.setChecked(true);

                    fragment.easyCheckDetail.setApplicantInfoVos(fragment.applicantInfos);
                    // The detail object is packed after setApplicantInfoVos, so the confirmation
                    // screen receives the updated list.
                    bundle.putParcelable("easy_check_final_data", fragment.easyCheckDetail);

                    //show the EasyCheckConfirmationFragment in R.id.realtabcontent
                    Fragment achievementFragment = new EasyCheckConfirmationFragment();
                    achievementFragment.setArguments(bundle);
                    FragmentTransaction ft = fragment.getActivity().getSupportFragmentManager().beginTransaction();
                    ft.replace(R.id.realtabcontent, achievementFragment);
                    // Adding the transaction to the back stack lets Back pop the confirmation
                    // screen and show this form again.
                    ft.addToBackStack(null);
                    ft.commit();

                }
                return null;
            }
            default:
                return null;
        }
    }

    @Override
    public void onClick(View v)
    {
        handleClick(115938, v);
    }

    public Object dispatch(int code, Object... args)
    {
        return handleClick(code, args);
    }

}
