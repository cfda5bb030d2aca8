/*
 * Shows the disclaimer screen. onCreate stores the support action bar and turns on the options
 * menu. onCreateView titles the bar, turns on the up arrow, inflates the layout and colours the
 * whole disclaimer text, and onPrepareOptionsMenu hides the close item. Each callback forwards a
 * fixed code to dispatchLifecycle, which reduces it modulo a seed-derived value and sends
 * unmatched codes to BaseFragment.dispatch.
 */
package com.cyterex.absa.homeowner.dip;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.cyterex.absa.homeowner.BaseFragment;
import com.cyterex.absa.homeowner.R;
import com.cyterex.absa.homeowner.DisclaimerClickListener2;
import com.cyterex.absa.homeowner.SeedProvider;

public class DisclaimerFragment extends BaseFragment{
    public Button doneButton;

    public TextView disclaimerLabel;
    private ActionBar actionBar;
    // Runs the lifecycle step selected by the reduced call code
    private Object dispatchLifecycle(int code, Object... args) {
        // The reduced value, not the caller's code, selects the case and is what gets forwarded in
        // the default branch.
        int reduced = code % (0xeb67ebb2 ^ SeedProvider.seed());
        switch (reduced) {
        case 82 :
            super.onCreate(((Bundle) (args[0])));
            actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
            setHasOptionsMenu(true);
            return null;

        case 86 :
            LayoutInflater inflater = ((LayoutInflater) (args[0]));
            ViewGroup container = ((ViewGroup) (args[1]));
            Bundle savedInstanceState = ((Bundle) (args[2]));
            actionBar.setTitle(getString(R.string.home_loan_decision_in_principle));
            // Unlike the reference screen, home and up are turned on here, so the bar shows a back
            // arrow.
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            // Inflated with no parent, so the root gets no layout params from a container; the
            // fragment host attaches it afterwards.
            View view = inflater.inflate(R.layout.disclaimer_fragment, null);
            disclaimerLabel = ((TextView) (view.findViewById(R.id.disclaimer_label)));
            doneButton = ((Button) (view.findViewById(R.id.done_btn)));
            doneButton.setOnClickListener(new DisclaimerClickListener2(this));
            String disclaimerText = getString(R.string.disclaimer_label);
            SpannableString spannableString = new SpannableString(disclaimerText);
            // The span covers index 0 to the text length, so every character takes the heading
            // colour.
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.heading_text));
            spannableString.setSpan(foregroundColorSpan, 0, disclaimerText.length(), 0);
            disclaimerLabel.setText(spannableString);
            
            return view;
        case 100 :
            Menu menu = ((Menu) (args[0]));
            MenuItem item = menu.findItem(R.id.menuClose);
            // The menu must contain menuClose; otherwise findItem returns null and this call
            // throws.
            item.setVisible(false);
            return null;

        default :
            return super.dispatch(reduced, args);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must run before onCreateView, which dereferences the action bar stored by this step.
        dispatchLifecycle(98446, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return ((View) (dispatchLifecycle(147632, inflater, container, savedInstanceState)));
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        dispatchLifecycle(32888, menu);
    }

    @Override
    public Object dispatch(int code, Object... args) {
        // Lets outside callers reach the same switch with any code.
        return dispatchLifecycle(code, args);
    }

}//class DisclaimerFragment
