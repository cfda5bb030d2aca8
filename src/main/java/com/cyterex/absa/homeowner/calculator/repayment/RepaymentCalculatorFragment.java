/*
 * Shows the finance repayment calculator inside an AppCompatActivity's action bar. The view
 * handler reads the borrowing_emessage preference. If it is set, the calculator appears directly
 * with finance and mortgage tabs whose selection toggles two layouts; otherwise a ViewFlipper
 * shows an introduction page before the calculator. isFinance tracks the chosen tab and is kept in
 * the saved-instance bundle. Every lifecycle and tab callback, plus invoke, passes a numeric key
 * to dispatch, which reduces it modulo a value derived from SeedProvider.seed() and runs the
 * matching case or BaseFragment.invoke.
 */
package com.cyterex.absa.homeowner.calculator.repayment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import com.cyterex.absa.homeowner.BaseFragment;
import com.cyterex.absa.homeowner.R;
import com.cyterex.absa.homeowner.MortgageCalculatorView;
import com.cyterex.absa.homeowner.FlipperHolder;
import com.cyterex.absa.homeowner.SeedProvider;
import com.cyterex.absa.homeowner.HomeownerHelper;
import com.cyterex.absa.homeowner.RepaymentFlipClickListener;

import java.util.Locale;

public class RepaymentCalculatorFragment extends BaseFragment implements ActionBar.TabListener {
    /**
     * Bundle key under which the selected tab survives recreation of the fragment.
     */
    private static final String IS_FINANCE = "IS_FINANCE";
    /**
     * Copied from the borrowing_emessage shared preference. When true, the calculator is shown at
     * once with tabs; otherwise an introduction flipper comes first and no tabs are added.
     */
    public boolean borrowingEmessage = false;
    public ActionBar.Tab financeTab;
    public ActionBar.Tab mortgageTab;
    public ViewGroup financesLayout;
    public ViewGroup mortgageLayout;
    public ActionBar actionBar;
    private MortgageCalculatorView calculatorView;
    /**
     * Defaults to the finance tab; it is restored from saved state and updated on each tab
     * selection.
     */
    private boolean isFinance = true;
    // Set once the introduction has been flipped past (RepaymentFlipClickListener).
    public boolean isFlipped;

    // Case 2: recalculates the calculator view, so its figures and chart are current when it
    // comes into view.
    public static Object loadRepaymentChartData(int seed, Object... params) {
        switch (seed % (0xeb67ebb2 ^ SeedProvider.seed())) {
            case 2:
                MortgageCalculatorView.handleStatic(229521, ((RepaymentCalculatorFragment) params[0]).calculatorView);
                return null;
            default:
                return null;
        }
    }


    // Static handler; key 2 adds the finance and mortgage tabs to the fragment given as first parameter.
    public static Object setUpTabs(int seed, Object... params) {
        switch (seed % (0xeb67ebb2 ^ SeedProvider.seed())) {
            case 2:
                RepaymentCalculatorFragment repaymentCalculatorFragment = (RepaymentCalculatorFragment) params[0];
                // Tabs require tab navigation mode; the destroy handler sets the mode back to
                // standard.
                repaymentCalculatorFragment.actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
                ActionBar.Tab financeTab = repaymentCalculatorFragment.actionBar.newTab();
                financeTab.setText(R.string.finances);
                financeTab.setCustomView((View) HomeownerHelper.createTabView(72620, repaymentCalculatorFragment.activity, R.string.finances));
                financeTab.setTabListener(repaymentCalculatorFragment);
                repaymentCalculatorFragment.financeTab = financeTab;
                // The second addTab argument selects the tab, so exactly one of finance or
                // mortgage starts selected, according to isFinance.
                repaymentCalculatorFragment.actionBar.addTab(repaymentCalculatorFragment.financeTab, repaymentCalculatorFragment.isFinance);

                ActionBar.Tab mortgageTab = repaymentCalculatorFragment.actionBar.newTab();
                mortgageTab.setText(R.string.mortgage);
                mortgageTab.setCustomView((View) HomeownerHelper.createTabView(72620, repaymentCalculatorFragment.activity, R.string.mortgage));
                mortgageTab.setTabListener(repaymentCalculatorFragment);
                repaymentCalculatorFragment.mortgageTab = mortgageTab;
                repaymentCalculatorFragment.actionBar.addTab(repaymentCalculatorFragment.mortgageTab, !repaymentCalculatorFragment.isFinance);

                repaymentCalculatorFragment.actionBar.setStackedBackgroundDrawable(repaymentCalculatorFragment.getResources().getDrawable(R.drawable.item_background_holo_light));
                return null;
            default:
                return null;
        }
    }

    // Runs the handler selected by the reduced key; unknown keys go to the base class.
    public Object dispatch(int seed, Object... params) {
        View view = null;
        int key = seed % (0xeb67ebb2 ^ SeedProvider.seed());
        switch (key) {
            case 5:
                LayoutInflater inflater = (LayoutInflater) params[0];
                // Inflated without a parent; the caller either returns it directly or adds it to
                // the flipper.
                view = inflater.inflate(R.layout.global_finance_fragment, null);

                // calculatorView is assigned only here, yet the resume, pause and tab handlers all
                // dereference it.
                calculatorView = new MortgageCalculatorView(view, activity, false, new Locale("en", "ZA"));

                financesLayout = (ViewGroup) view.findViewById(R.id.finances_layout);
                mortgageLayout = (ViewGroup) view.findViewById(R.id.mortgage_layout);

                // Tabs are added only when the introduction is skipped, which is why the destroy
                // handler checks the same flag before removing them.
                if (borrowingEmessage) {
                    setUpTabs(2, this);
                }
                return view;

            case 86:
                LayoutInflater inflater1 = (LayoutInflater) params[0];
                Bundle savedInstanceState = (Bundle) params[2];
                // This read uses the inherited activity field; the local variable declared below
                // shadows it only from its own line onward.
                borrowingEmessage = activity.getSharedPreferences("borrowing_emessage", Context.MODE_PRIVATE)
                        .getBoolean("borrowing_emessage", false);
                AppCompatActivity activity = (AppCompatActivity) getActivity();
                actionBar = activity.getSupportActionBar();
                actionBar.setTitle(R.string.finance_repayment);
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setHomeButtonEnabled(true);
                // With no saved state, isFinance keeps its default of true.
                if (savedInstanceState != null) {
                    isFinance = savedInstanceState.getBoolean(IS_FINANCE);
                }

                if (borrowingEmessage) {
                    // In both branches the calculator page is built through dispatch(180339) with
                    // the same inflater; only the wrapping around it differs.
                    view = (View) dispatch(180339, inflater1);
                } else {
                    view = inflater1.inflate(R.layout.introduction_message_view_switcher, null);
                    final ViewFlipper viewFlipper = (ViewFlipper) view.findViewById(R.id.flipper_view);
                    // The three message strings make up the introduction page, and the holder's
                    // button gets a RepaymentFlipClickListener carrying this fragment; the
                    // calculator page is added as the flipper's second child.
                    FlipperHolder mortgageFlipper = new FlipperHolder(getActivity(), new int[]{R.string.borrowing_message_top, R.string.borrowing_message_middle, R.string.borrowing_message_bottom}, viewFlipper);
                    View.OnClickListener flipClickListener = new RepaymentFlipClickListener(this, mortgageFlipper);
                    mortgageFlipper.button.setOnClickListener(flipClickListener);
                    viewFlipper.addView(mortgageFlipper.view);
                    viewFlipper.addView((View) dispatch(180339, inflater1));
                }
                return view;
            case 100:
                Menu menu = (Menu) params[0];
                // Hides the close entry in the host's menu while this fragment prepares its
                // options menu.
                menu.findItem(R.id.menuClose).setVisible(false);
                return null;

            case 1413:
                // This handler and case 1417 only unpack their arguments and change no state.
                ActionBar.Tab tab = (ActionBar.Tab) params[0];
                FragmentTransaction arg1 = (FragmentTransaction) params[1];
                return null;
            case 1415:
                tab = (ActionBar.Tab) params[0];
                arg1 = (FragmentTransaction) params[1];
                // Any tab other than financeTab counts as mortgage: the chosen layout is shown,
                // the other is hidden, isFinance records the choice and the calculator view is
                // refreshed.
                if (tab.equals(financeTab)) {
                    isFinance = true;
                    financesLayout.setVisibility(View.VISIBLE);
                    mortgageLayout.setVisibility(View.GONE);
                    MortgageCalculatorView.invokeStatic(229521, calculatorView);
                } else {
                    isFinance = false;
                    financesLayout.setVisibility(View.GONE);
                    mortgageLayout.setVisibility(View.VISIBLE);
                    MortgageCalculatorView.invokeStatic(229521, calculatorView);
                }
                return null;
            case 1417:
                tab = (ActionBar.Tab) params[0];
                arg1 = (FragmentTransaction) params[1];
                return null;
            case 82:
                super.onCreate((Bundle) params[0]);
                setHasOptionsMenu(true);
                return null;
            case 103:
                Bundle outState = (Bundle) params[0];
                super.onSaveInstanceState(outState);
                // Stored after the base state, so a recreated fragment reopens the same tab.
                outState.putBoolean(IS_FINANCE, isFinance);
                return null;
            case 102:
                super.onResume();
                boolean isMortgage = false;
                // Without tabs, getSelectedTab() is never consulted and isMortgage stays false,
                // which means finance mode.
                if (borrowingEmessage) {
                    isMortgage = actionBar.getSelectedTab().equals(mortgageTab);
                }
                // Settings are refreshed and the model is reloaded from the view's context before
                // both are pushed back into the view with the mortgage flag.
                calculatorView.settings.dispatch(170968);
                calculatorView.model.load(calculatorView.context);
                MortgageFinanceModel model = calculatorView.model;
                calculatorView.invoke(56210, isMortgage, model);
                return null;
            case 89:
                super.onDestroyView();
                if (borrowingEmessage) {
                    // Tabs are removed only if they were added, but the navigation mode is reset
                    // either way, so later screens get a plain action bar.
                    actionBar.removeAllTabs();
                }
                actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
                return null;
            case 98:
                super.onPause();
                if (borrowingEmessage) {
                    // Only the tabbed layout makes this calculator-view call on pause.
                    calculatorView.invoke(37473);
                }
                return null;
            default:
                // Unmatched keys fall through to BaseFragment.invoke with the reduced key.
                return super.invoke(key, params);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        dispatch(192126, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Each override forwards its arguments in the order the handlers index them; here, for
        // example, the saved bundle sits at params[2].
        return (View) dispatch(175736, inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        dispatch(224921);
    }

    @Override
    public void onPause() {
        dispatch(180432);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        dispatch(37572, menu);
    }

    @Override
    public void onResume() {
        dispatch(18838);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        dispatch(133597, outState);
    }

    @Override
    public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {
        dispatch(139591, tab, ft);
    }

    @Override
    public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
        dispatch(78701, tab, ft);
    }

    @Override
    public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {
        dispatch(123201, tab, ft);
    }

    @Override
    public Object invoke(int seed, Object... params) {
        return dispatch(seed, params);
    }
}
