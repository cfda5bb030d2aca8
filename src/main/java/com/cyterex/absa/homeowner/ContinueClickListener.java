/*
 * Handles the Continue tap on a financial confirmation screen. onClick passes the view to
 * handleClick under a fixed selector. That case validates the screen's input, then either shows a
 * warning dialog or starts the next steps through HomeownerHelper.startFlow. The listener holds
 * the screen and reads its fragment, activity, deposit amount, loan type and applicant type only
 * at click time. A separate static copyAttributes copies four audio attribute values from a
 * versioned parcelable into an AttributeSource when its own selector matches.
 */
package com.cyterex.absa.homeowner;

import android.os.Bundle;
import android.support.v4.media.AudioAttributesAccess;
import androidx.versionedparcelable.VersionedParcelable;
import android.view.View;
import android.widget.Toast;

import com.cyterex.absa.homeowner.customviews.DialogHelper;
import com.cyterex.absa.homeowner.dip.FinancialConfirmationScreen;

public class ContinueClickListener implements View.OnClickListener
{
    public static double value = 0.00D;
    public final FinancialConfirmationScreen screen;

    public ContinueClickListener(FinancialConfirmationScreen financialConfirmationScreen)
    {
        screen = financialConfirmationScreen;
    }

    //validates the inputs; shows a warning if validation fails, otherwise continues the flow

    private Object handleClick(int code, Object... args)
    {
        // The divisor comes from SeedProvider.baseSeed(), so which selectors reach a case is
        // settled only at run time. Any remainder other than 1180 falls through and returns null
        // with no effect.
        switch (code % (0xeb67ebb2 ^ SeedProvider.baseSeed()))
        {
            case 1180:
            {
                View view = (View) args[0];
                String validationError = screen.isValidInput();
                // A non-null string from isValidInput is the message to show; null means every
                // input passed.
                if (validationError != null)
                {
                    DialogHelper.showAlertDialog(192219, screen.fragment, screen.getResources().getString(R.string.warning), validationError, -1, null);
                }
                else
                {
                    // The deposit amount is handed on before the branch below, so it is passed on
                    // every successful validation, on both the second-applicant path and the
                    // approval path.
                    HomeownerHelper.startFlow(60915, screen.getActivity(), screen.depositAmount);


                    // In a joint application the first applicant (type 1) is sent to the same
                    // confirmation flow again with APPLICANT set to 2, so the second applicant
                    // confirms before approval is requested.
                    if (screen.loanTypeModel.isJointFlow() && screen.applicantType == 1)
                    {
                        Bundle bundle = new Bundle();
                        bundle.putInt("APPLICANT", 2);
                        HomeownerHelper.startFlow(135866, screen.getActivity(), "FINANCIAL_CONFIRM", bundle);
                    }
                    else
                    {
                        // The approval waiting screen starts only with a network connection.
                        // Without one the user sees a long toast and stays on this screen.
                        if (!NetworkUtils.isNetworkAvailable(screen.getActivity()))
                        {

                            Toast.makeText(screen.getActivity(), "No network connection found", Toast.LENGTH_LONG).show();
                        }
                        else
                        {
                            HomeownerHelper.startFlow(182705, screen.getActivity(), "DIP_LOAN_APPROVAL_WAITING");
                        }
                    }
                }
                return null;
            }
            default:
                return null;
        }
    }

    public static Object copyAttributes(int code, Object... args) {
        // For remainder 3, args[0] must be a VersionedParcelable and args[1] an AttributeSource.
        // Usage, content type, flags and legacy stream are each written as two setAttribute calls:
        // the first carries the position 1 to 4 and the second the value read.
        switch (code % (0xeb67ebb2 ^ SeedProvider.baseSeed())) {
            case 3: {
                VersionedParcelable audioAttributesImplBase = (VersionedParcelable) args[0];
                AttributeSource attributeSource = (AttributeSource) args[1];
                int usageAttr = AudioAttributesAccess.getUsage(audioAttributesImplBase);
                attributeSource.setAttribute(133508, 1);
                attributeSource.setAttribute(224848, usageAttr);
                int contentTypeAttr = AudioAttributesAccess.getContentType(audioAttributesImplBase);
                attributeSource.setAttribute(231872, 2);
                attributeSource.setAttribute(105406, contentTypeAttr);
                int flagsAttr = AudioAttributesAccess.getFlags(audioAttributesImplBase);
                attributeSource.setAttribute(131166, 3);
                attributeSource.setAttribute(231874, flagsAttr);
                int streamTypeAttr = AudioAttributesAccess.getLegacyStream(audioAttributesImplBase);
                attributeSource.setAttribute(7040, 4);
                attributeSource.setAttribute(30462, streamTypeAttr);
                return null;
            }
            default:
                return null;
        }
    }

    @Override
    public void onClick(View v)
    {
        handleClick(66756, v);
    }

    public Object dispatch(int code, Object... args)
    {
        return handleClick(code, args);
    }
}
