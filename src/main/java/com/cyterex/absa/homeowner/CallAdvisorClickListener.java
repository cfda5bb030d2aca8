/*
 * Handles clicks on a call-advisor button, in either an advisor list row or the mortgage
 * calculator, by showing a confirmation dialog through DialogHelper. The dialog's positive and
 * negative listeners belong to the owner. The constructor used decides the branch: a non-null
 * calculatorView takes the calculator path, otherwise the adapter and row index are used. Dispatch
 * picks its case from an integer code reduced modulo a seed-derived value. A separate static
 * dispatch hands the implementation of an AudioAttributesCompat to a target object.
 */
package com.cyterex.absa.homeowner;

import android.support.v4.media.AudioAttributesCompat;
import android.support.v4.media.AudioAttributesAccess;
import androidx.versionedparcelable.VersionedParcelable;
import android.view.View;

import com.cyterex.absa.homeowner.customviews.DialogHelper;

public final class CallAdvisorClickListener implements View.OnClickListener {
    public static boolean enabled = true;
    // Set when the install referrer wait has run out (ReferrerTimeoutTask).
    public static boolean timedOut;

    /**
     * Null, with advisorIndex at -1, when built for the calculator; both are read only on the list
     * path.
     */
    private final AdvisorListAdapter2 adapter;
    private final int advisorIndex;

    public CallAdvisorClickListener(AdvisorListAdapter2 adapter, int advisorNumber) {
        this.adapter = adapter;
        this.advisorIndex = advisorNumber;
    }

    // The call button of the repayment calculator: confirm, then call the advisor line.
    private MortgageCalculatorView calculatorView;

    /**
     * Leaves adapter null, so dispatch tests calculatorView first and returns before the list path
     * would dereference adapter.
     */
    public CallAdvisorClickListener(MortgageCalculatorView calculatorView) {
        this.adapter = null;
        this.advisorIndex = -1;
        this.calculatorView = calculatorView;
    }

    @Override
    public final void onClick(View v) {
        dispatch(207276, v);
    }

    public Object invoke(int method, Object... args) {
        return dispatch(method, args);
    }

    private Object dispatch(int method, Object... args) {
        Object r = null;

        switch (method % (0xeb67ebb2 ^ SeedProvider.seed())) {

            case 1180:
                if (calculatorView != null) {
                    // The advisor number from PhoneNumberHelper fills the call_from_advisors
                    // format string; cont labels the positive button and -1 fills the next slot.
                    String number = (String) PhoneNumberHelper.getAdvisorPhone(166284, calculatorView.context);
                    DialogHelper.dispatchStatic(70438, calculatorView.context, calculatorView.context.getResources().getString(R.string.call_advisor_title),
                            String.format(calculatorView.context.getResources().getString(R.string.call_from_advisors), number), R.string.cont, -1,
                            calculatorView.callAdvisorListener, calculatorView.cancelCallListener);
                    return r;
                }
                // The adapter's positive and negative listeners are shared by all rows, so the
                // clicked row is stored on the adapter before its dialog is shown.
                this.adapter.selectedPosition = this.advisorIndex;
                // advisorIndex must be a valid index into mAdvisors or get throws
                // IndexOutOfBoundsException; company name and phone fill the two slots of
                // call_from_mortgage in that order.
                String callMessage = String.format(this.adapter.fragment.getActivity().getResources().getString(R.string.call_from_mortgage), this.adapter.fragment.mortgageAdvisors.mAdvisors.get(this.advisorIndex).mCompanyName, this.adapter.fragment.mortgageAdvisors.mAdvisors.get(this.advisorIndex).mPhoneNumber);
                DialogHelper.dispatchStatic(70438, this.adapter.fragment.getActivity(), this.adapter.fragment.getActivity().getResources().getString(R.string.call_absa_mortgage_title), callMessage, R.string.cont, -1, this.adapter.positiveListener, this.adapter.negativeListener);
                return r;
            default:
                break;
        }
        return r;

    }

    public static Object dispatchStatic(int method, Object... args) {

        switch (method % (0xeb67ebb2 ^ SeedProvider.seed())) {
            case 3:
                // args[0] must be an AudioAttributesCompat and args[1] an AttributeSource,
                // otherwise these casts throw ClassCastException.
                AudioAttributesCompat attributes = ((AudioAttributesCompat) args[0]);
                AttributeSource target = ((AttributeSource) args[1]);
                VersionedParcelable impl = AudioAttributesAccess.getImpl(attributes);

                // The target receives the value 1 first, then the VersionedParcelable
                // implementation, each under its own invoke code.
                target.invoke(37486, 1);
                target.invoke(14071, impl);
                break;

            default:
                break;
        }
        return null;
    }
}
