/*
 * Shows the introduction screen at the start of the home loan decision flow. On creation it gets
 * the action bar, enables options menu handling, refreshes the shared DIPDataManager and passes
 * the activity and true to HomeownerHelper.dispatch. On view creation it inflates the layout and
 * attaches EducationalScreenClickListener2 to the continue button. During menu preparation it
 * hides the close item. Each override and dispatch go through handleCall's reduced key, and
 * unmatched keys fall through to the base class.
 */
package com.cyterex.absa.homeowner.dip;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.cyterex.absa.homeowner.BaseFragment;
import com.cyterex.absa.homeowner.R;
import com.cyterex.absa.homeowner.SeedProvider;
import com.cyterex.absa.homeowner.dip.models.DIPDataManager;
import com.cyterex.absa.homeowner.EducationalScreenClickListener2;
import com.cyterex.absa.homeowner.HomeownerHelper;

public class HLEIntroductionMessageFragment extends BaseFragment {

    public View introView;
    private Button continueButton;
    private ActionBar actionBar;

    private Object handleCall(int i, Object... objects) {
        // Calls are routed by a key reduced with a runtime modulus
        int key = i % (0xeb67ebb2 ^ SeedProvider.seed());
        switch (key) {
            case 3:
                // This screen answers false to this query with no condition.
                return false;
            case 82:

                super.onCreate((Bundle) objects[0]);
                actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
                // Without this call the fragment's onPrepareOptionsMenu is not invoked, and the
                // close item would stay visible.
                setHasOptionsMenu(true);
                DIPDataManager.refreshDIPDataManager();
                HomeownerHelper.dispatch(18775, activity, true);
                break;
            case 86: {
                LayoutInflater inflater = (LayoutInflater) objects[0];
                ViewGroup container = (ViewGroup) objects[1];
                Bundle savedInstanceState = (Bundle) objects[2];
                actionBar.setTitle(getString(R.string.home_loan_decision_in_principle));
                actionBar.setHomeButtonEnabled(true);
                actionBar.setDisplayHomeAsUpEnabled(true);
                introView = inflater.inflate(R.layout.fragment_hleintroduction_message, container, false);
                continueButton = (Button) introView.findViewById(R.id.buttonContinue);
                continueButton.setOnClickListener(new EducationalScreenClickListener2(this));
                return introView;
            }
            case 100:
                Menu menu = (Menu) objects[0];
                // Menu.findItem returns null when the menu lacks menuClose, and this line then
                // throws.
                menu.findItem(R.id.menuClose).setVisible(false);
                break;
            default:
                return super.dispatch(key, objects);
        }
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Sends the saved state through handleCall as objects[0].
        handleCall(68000, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The result is cast to View, so the case reached must return introView.
        return (View) handleCall(217892, inflater, container, savedInstanceState);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        handleCall(70360, menu);
    }

    @Override
    public Object dispatch(int i, Object... objects) {
        return handleCall(i, objects);
    }
}
