/*
 * Shows the applicant's credit rating after a decision in principle. onCreate reads the approval
 * flag and rating from the fragment arguments and builds a display name from the shared
 * DIPDataManager. onCreateView draws the rating on a meter, picks messages by approval and score,
 * and wires four views to this fragment's onClick. Clicks, lifecycle calls and the outside
 * dispatch all pass through dispatchLifecycle, which reduces a fixed code modulo a seed-derived
 * value and falls back to BaseFragment.dispatch. Fields set in onCreate are read later in
 * onCreateView and onClick, so that order matters.
 */
package com.cyterex.absa.homeowner.dip;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyterex.absa.homeowner.AppMainBaseActivity;
import com.cyterex.absa.homeowner.BaseFragment;
import com.cyterex.absa.homeowner.HomeDashboardActivity;
import com.cyterex.absa.homeowner.R;
import com.cyterex.absa.homeowner.ContractUris;
import com.cyterex.absa.homeowner.OptionItem;
import com.cyterex.absa.homeowner.ContactItemClickListener;
import com.cyterex.absa.homeowner.SeedProvider;
import com.cyterex.absa.homeowner.ApplicantTypes;
import com.cyterex.absa.homeowner.dip.models.DIPDataManager;
import com.cyterex.absa.homeowner.dip.models.LoanTypeSelectionModel;
import com.cyterex.absa.homeowner.dip.models.PersonalDetailsModel;
import com.cyterex.absa.homeowner.CreditSheetCallback;
import com.cyterex.absa.homeowner.HomeownerHelper;

import uk.co.cyterex.components.customviews.CreditRatingMeter;
import uk.co.cyterex.components.customviews.StatusSeekBar;

public class DisplayCreditRatingFragment extends BaseFragment implements View.OnClickListener {
    private LoanTypeSelectionModel loanTypeModel;
    /**
     * Rating out of 10 from the "rating" argument; 0 when that argument is absent.
     */
    public int creditRating;
    /**
     * Comes from the "result" argument and is false when absent, which selects the decline
     * messages and the dashboard exit.
     */
    public boolean creditApproved;
    public String customerName;

    private DIPDataManager dipDataManager;

    public CreditRatingMeter creditRatingMeter;
    public TextView creditStatusMessage;
    public TextView creditScoreMessage;
    public StatusSeekBar statusSeekBar;
    public Button continueButton;
    public Button readTipsButton;
    public FrameLayout bottomSheetContainer;
    /**
     * Taken from bottomSheetContainer in onCreateView. The toggle step reads it, so clicks must
     * come after the view is built.
     */
    public BottomSheetBehavior bottomSheet;
    public ImageView directionArrow;
    private ActionBar actionBar;
    public TextView bottomSheetHeaderText;
    // Runs the lifecycle or click step selected by the reduced call code
    private Object dispatchLifecycle(int code, Object... args) {
        // The divisor depends on SeedProvider.seed(), and each case casts args by position.
        int reduced = code % (0xeb67ebb2 ^ SeedProvider.seed());
        switch (reduced) {
        case 2 :
            // Toggle the tips sheet between collapsed and expanded
            if(bottomSheet.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
            bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
            directionArrow.setImageResource(R.drawable.ic_circle_arrow_down);
        } else if(bottomSheet.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
            directionArrow.setImageResource(R.drawable.ic_circle_arrow_up);
        }
            
            return null;

        case 82 :
            super.onCreate(((Bundle) (args[0])));
            actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
            dipDataManager = DIPDataManager.getDIPDataManager();
            loanTypeModel = dipDataManager.getLoanTypeSelectionModel();
            if (getArguments() != null) {
            Bundle bundle = getArguments();
            // Missing keys give false and 0, so a fragment created without these arguments shows a
            // declined 0/10 rating.
            creditApproved = bundle.getBoolean("result");
            creditRating = bundle.getInt("rating");
            String declineReason = bundle.getString("decline_reason");
        }
            // The joint flow needs at least two personal detail models, whose first names are
            // joined as, for example, "Ann & Ben". Otherwise only the first model's first name is
            // used.
            if (loanTypeModel.isJointFlow()) {
            customerName = ((PersonalDetailsModel) dipDataManager.getPersonalDetailsModels().get(0)).getFirstName() + " & " +
                    ((PersonalDetailsModel) dipDataManager.getPersonalDetailsModels().get(1)).getFirstName();
        } else {
            customerName = ((PersonalDetailsModel) dipDataManager.getPersonalDetailsModels().get(0)).getFirstName();
        }
            ((AppMainBaseActivity) hostActivity).setBackTouchEnabled(false);
            return null;

        case 86 :
            LayoutInflater inflater = ((LayoutInflater) (args[0]));
            ViewGroup container = ((ViewGroup) (args[1]));
            Bundle savedInstanceState = ((Bundle) (args[2]));
            actionBar.setTitle(getString(R.string.home_loan_decision_in_principle));
            actionBar.setHomeButtonEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(false);
            View rootView = inflater.inflate(R.layout.display_credit_rating_fragment, container, false);
            Activity activity = hostActivity;
            OptionItem contentInfo = ((OptionItem) ContactItemClickListener.query(161600, activity, activity.getContentResolver(),
                    ContractUris.contractUri , null, null, null,null));
            directionArrow = (ImageView) rootView.findViewById(R.id.directionArrowView);
            creditStatusMessage = (TextView) rootView.findViewById(R.id.credit_status_message);
            creditScoreMessage = (TextView) rootView.findViewById(R.id.credit_score_message);
            statusSeekBar = (StatusSeekBar) rootView.findViewById(R.id.seek_bar);
            continueButton = (Button) rootView.findViewById(R.id.creditRatingScreenContinueButton);
            creditRatingMeter = (CreditRatingMeter) rootView.findViewById(R.id.credit_rating);
            bottomSheetHeaderText = (TextView) rootView.findViewById(R.id.bottomSheetHeaderText);
            bottomSheetContainer = (FrameLayout) rootView.findViewById(R.id.bottomSheetContainer);
            readTipsButton = (Button) rootView.findViewById(R.id.readTipsButton);
            // from throws IllegalArgumentException unless the container is a CoordinatorLayout
            // child with a BottomSheetBehavior. The sheet starts collapsed, so the first toggle
            // expands it.
            bottomSheet = BottomSheetBehavior.from(bottomSheetContainer);
            bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
            // Show the rating on the meter, kept inside the meter's limits when they are set
            CreditRatingMeter meter = creditRatingMeter;
            float rating = creditRating;
            // With neither limit set, the raw rating is shown; otherwise it is clamped to
            // minValue..maxValue. For example, with limits 1 and 10, a rating of 0 shows as 1 and
            // a rating of 12 shows as 10. Both limits are read once either flag is set.
            if (!meter.minValueSet && !meter.maxValueSet) {
                meter.value = rating;
            } else {
                float minValue = meter.minValue;
                if (rating < minValue) {
                    meter.value = minValue;
                } else {
                    float maxValue = meter.maxValue;
                    if (rating > maxValue) {
                        meter.value = maxValue;
                    } else {
                        meter.value = rating;
                    }
                }
            }
            // Setting the flag and invalidating make the meter redraw with the new value.
            meter.valueChanged = true;
            meter.invalidate();
            if (creditApproved) {
            // Approved ratings above 5 get the congratulations text with the name, and lower
            // approved ratings get the name alone. The score is shown like "7/10".
            if (creditRating > 5) creditStatusMessage.setText(getString(R.string.congratulations, customerName));
            else creditStatusMessage.setText(customerName);
            creditScoreMessage.setText(getString(R.string.you_have_received_credit_rating, creditRating + "/10"));
        } else {
            creditStatusMessage.setText(getString(R.string.low_credit_rating_message));
            creditScoreMessage.setText(getString(R.string.you_have_received_credit_rating_decline, creditRating + "/10"));
            // When declined, the continue button reads Done and its click leads back to the
            // dashboard.
            continueButton.setText(R.string.done);
        }
            // Progress is the position of ABSA_CREDIT_RATING in the tracker enum, so reordering
            // that enum moves the bar.
            statusSeekBar.setProgress(ApplicantTypes.HLE_PROGRESS_TRACKER.ABSA_CREDIT_RATING.ordinal());
            String bottomSheetHeaderTextString;
            // Ratings 1 to 5 point to improvement tips; a rating of 0, a negative rating or one
            // above 5 uses the maintain text.
            if (creditRating >= 1 && creditRating <= 5) {
            bottomSheetHeaderTextString = getString(R.string.see_tips_improve);
        } else {
            bottomSheetHeaderTextString = getString(R.string.see_tips_maintain);
        }
            int startIndex = bottomSheetHeaderTextString.indexOf(" or");
            SpannableString spannableString = new SpannableString(bottomSheetHeaderTextString);
            bottomSheetHeaderText.setText(spannableString);
            // All four views share this fragment's onClick, which switches on the view id.
            continueButton.setOnClickListener(this);
            readTipsButton.setOnClickListener(this);
            directionArrow.setOnClickListener(this);
            bottomSheetHeaderText.setOnClickListener(this);
            // from returns the behavior stored in the container's layout params, which is the same
            // object as bottomSheet, so the callback watches the sheet toggled above.
            BottomSheetBehavior bottomSheetHeader = BottomSheetBehavior.from(bottomSheetContainer);
            bottomSheetHeader.setBottomSheetCallback(new CreditSheetCallback(this));
            
            return rootView;
        case 3 :
            // Answered here with Boolean true instead of reaching BaseFragment.
            return true;

        case 1180 :
            View v = ((View) (args[0]));
            // Ids are matched against their R.id constants, and an id not listed returns null.
            switch (v.getId()) {
        case R.id.creditRatingScreenContinueButton :
            // Approved applicants go to the financial screen with APPLICANT set to 1. Declined
            // ones return to HomeDashboardActivity, where CLEAR_TOP removes activities above an
            // existing dashboard in the task.
            if (creditApproved) {
            Bundle bundle = new Bundle();
            bundle.putInt("APPLICANT", 1);
            HomeownerHelper.openScreen(135866, getActivity(), "FINANCIAL_SCREEN", bundle);
        } else {
            Intent intent = new Intent(getActivity(), HomeDashboardActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
            return null;

        case R.id.directionArrowView :
            // Re-enters the dispatcher with a fixed code and no arguments. The arrow and header
            // text share this path, so the step it selects must not read args.
            dispatchLifecycle(185020);
            return null;

        case R.id.bottomSheetHeaderText :
             dispatchLifecycle(185020);
            return null;

        case R.id.readTipsButton :
            // Opens the tips screen by name through HomeownerHelper.
            HomeownerHelper.openScreen(182705, getActivity(), "DIP_CREDIT_RATING_TIPS");
            return null;

        default :
            return null;       
        }
        
        default :
            // Forwards the reduced code, not the original, to the base dispatcher.
            return super.dispatch(reduced, args);
        }
    }

    @Override
    public void onClick(View view) {
        // Every click from the four wired views enters here, with the view as the only argument.
        dispatchLifecycle(31626, view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must run before onCreateView, which reads the action bar, rating, approval flag and name
        // set by this step.
        dispatchLifecycle(53948, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return ((View) (dispatchLifecycle(25848, inflater, container, savedInstanceState)));
    }

    @Override
    public Object dispatch(int code, Object... args) {
        // Outside callers reach the same switch, including the click and toggle steps.
        return dispatchLifecycle(code, args);
    }

}//class DisplayCreditRatingFragment
