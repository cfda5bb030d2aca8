/*
 * Builds the calculator dashboard, a set of tiles that each open a calculator tool through click
 * listeners, and retitles the action bar with its up button hidden. Events arrive through
 * dispatch, which reduces the code, answers two codes itself and passes the rest to BaseFragment.
 */
package com.cyterex.absa.homeowner.calculator;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyterex.absa.homeowner.BaseFragment;
import com.cyterex.absa.homeowner.HomeownerHelper;
import com.cyterex.absa.homeowner.IntroductionClickListener;
import com.cyterex.absa.homeowner.R;
import com.cyterex.absa.homeowner.RepaymentCalculatorClickListener2;
import com.cyterex.absa.homeowner.SeedProvider;
import com.cyterex.absa.homeowner.TransferCostClickListener;

public class CalculatorDashBoardFragment extends BaseFragment {

    public ConstraintLayout repaymentCalculatorLayout;
    public ConstraintLayout homeLoanEstimatorLayout;
    public ConstraintLayout transferFeeCostLayout;
    /**
     * Created together with the fragment, before any view exists, and attached to the repayment
     * tile each time the view is built.
     */
    public final View.OnClickListener clickListener = new RepaymentCalculatorClickListener2(this);

    private Object handleEvent(int event, Object... param) {
        // event codes are matched after reduction by the seeded divisor
        int code = event % (0xeb67ebb2 ^ SeedProvider.getSeed());
        switch (code) {
            case 86:
                return onCreateView((LayoutInflater) param[0], (ViewGroup) param[1], (Bundle)
                        param[2]);
            case 3:
                // Code 3 is answered with true here and never reaches BaseFragment.
                return true;
        }
        // The already reduced code is passed to the parent, not the raw event. super.dispatch is
        // used because this class overrides dispatch, which would otherwise route straight back
        // here.
        return super.dispatch(code, param);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the root's XML layout parameters are not resolved against a
        // container. The host must be an AppCompatActivity with a support action bar, or the title
        // calls that follow fail.
        View view = inflater.inflate(R.layout.calculator_tab_root_fragment, null);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(getResources().getString(R.string.menu_calculator));
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        repaymentCalculatorLayout = (ConstraintLayout) view.findViewById(R.id.repayment_calculator_layout);
        repaymentCalculatorLayout.setOnClickListener(clickListener);

        homeLoanEstimatorLayout = (ConstraintLayout) view.findViewById(R.id.home_loan_estimator_layout);
        homeLoanEstimatorLayout.setOnClickListener(new IntroductionClickListener(this));

        transferFeeCostLayout = (ConstraintLayout) view.findViewById(R.id.transfer_fee_cost_calculator_layout);
        transferFeeCostLayout.setOnClickListener(new TransferCostClickListener(this));
        // "see if you qualify" (EasyCheck) opens as the calculator tool of that name
        view.findViewById(R.id.see_if_you_qualify_layout).setOnClickListener(v -> HomeownerHelper.invoke(32816, getActivity(), HomeCalculatorActivity.SEE_IF_YOU_QUALIFY_LOAN));
        // the slider calculator (MortgageCalculatorView) opens as the calculator tool of that name
        view.findViewById(R.id.mortgage_calculator_layout).setOnClickListener(v -> HomeownerHelper.invoke(32816, getActivity(), HomeCalculatorActivity.REPAYMENT_CALCULATOR));
        return view;
    }
    @Override
    public Object dispatch(int event, Object... param) {
        // Routes every incoming event through handleEvent first.
        return handleEvent( event, param );
    }
}
