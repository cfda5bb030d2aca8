/*
 * Shows the calculator introduction screen with a Continue button. The lifecycle callbacks
 * onCreate and onCreateView, and outside callers through dispatch, all pass through route, which
 * maps the seed's remainder onto a case. One case inflates the layout, sets the action bar title
 * and wires the button to a CalculatorTabClickListener. Another forwards onCreate to the
 * superclass, and remainders not handled here go to BaseFragment's dispatch.
 */
package com.cyterex.absa.homeowner.dashboard;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.cyterex.absa.homeowner.BaseFragment;
import com.cyterex.absa.homeowner.CalculatorTabClickListener;
import com.cyterex.absa.homeowner.R;
import com.cyterex.absa.homeowner.SeedProvider;

public class CalculatorIntroductionFragment extends BaseFragment {

    private Button continueButton;
    private View rootView;

    /**
     * A null return means the matched case produced no value. onCreateView casts the result to
     * View, so the seed it sends must reach the inflating case.
     */
    private Object route(int seed, Object ... params){
        int id = seed % (0xeb67ebb2 ^ SeedProvider.getSeed());
        switch (id) {

            case 86: {


                final LayoutInflater inflater = (LayoutInflater) params [0];
                final ViewGroup container = (ViewGroup) params [1];
                final Bundle savedInstanceState = (Bundle) params [2];

                ((AppCompatActivity)getActivity()).getSupportActionBar().setTitle(getResources().getString(R.string.menu_calculator));

                rootView = inflater.inflate(R.layout.fragment_calculator_introduction, container,false);
                continueButton = (Button) rootView.findViewById(R.id.buttonContinue);
                continueButton.setOnClickListener(new CalculatorTabClickListener(this));
                return rootView;
            }

            case 82: {


                final Bundle savedInstanceState = (Bundle) params [0];

                // This is the only place super.onCreate runs, so onCreate's seed has to land on
                // this case for the framework's creation step to happen.
                super.onCreate(savedInstanceState);
                break;
            }

            case 3:
                // Remainder 3 answers false here without consulting BaseFragment.
                return false;

            // other ids are handled by the base fragment
            default:
                // The remainder, not the original seed, is what gets handed on to BaseFragment.
                return super.dispatch(id, params);
        }
        return null;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        route(18818, savedInstanceState);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        
        return (View) route(173394, inflater, container, savedInstanceState);
    }

    @Override
    public Object dispatch(int Id, Object ... params){
        return route(Id, params);
    }
}
