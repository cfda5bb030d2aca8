/*
 * Shows a repayment calculator prefilled from one stored listing: its price becomes both the
 * property price and the lend amount, and its address and a formatted lend line are displayed. The
 * MortgageFinanceModel survives recreation through the saved-state Bundle; otherwise it is created
 * and loaded from the activity. onResume hands the model to the MortgageCalculatorView and onPause
 * signals the view again. Unless a preference flag is set, the calculator view is wrapped in a
 * two-message introduction flipper.
 */
package com.cyterex.absa.homeowner.search.details;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.cyterex.absa.homeowner.BaseFragment;
import com.cyterex.absa.homeowner.R;
import com.cyterex.absa.homeowner.MortgageCalculatorView;
import com.cyterex.absa.homeowner.FlipperHolder;
import com.cyterex.absa.homeowner.SeedProvider;
import com.cyterex.absa.homeowner.PropertyListingContract;
import com.cyterex.absa.homeowner.calculator.repayment.MortgageFinanceModel;
import com.cyterex.absa.homeowner.data.HomeOwnerProvider;
import com.cyterex.absa.homeowner.FlipperNextClickListener;
import com.cyterex.absa.homeowner.HomeownerHelper;

import java.util.Locale;

public class PropertyFinanceCalculatorFragment extends BaseFragment {

    private MortgageCalculatorView calculatorView;
    public MortgageFinanceModel financeModel;
    public String propertyId;
    public TextView lendValueView;
    public TextView addressView;
    private boolean pendingRefresh;

    public PropertyFinanceCalculatorFragment() {
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Restores the model saved by onSaveInstanceState; on a fresh start it stays null until
        // onCreateView builds it.
        if (savedInstanceState != null) {
            this.financeModel = savedInstanceState.getParcelable("finance_model");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        View view = inflater.inflate(R.layout.property_finance_fragment, null);

        calculatorView = new MortgageCalculatorView(view, getActivity(), true, new Locale
                ("en", "ZA"));

        // Built only when not restored, but the price and lend amount below are overwritten either
        // way.
        if (financeModel == null) {
            financeModel = new MortgageFinanceModel();
            financeModel.load(getActivity());
        }

        addressView = (TextView) view.findViewById(R.id.finance_address);
        lendValueView = (TextView) view.findViewById(R.id.finance_lend_value);

        PropertyDetailsActivity detailsActivity = (PropertyDetailsActivity) getActivity();
        // The id comes from the activity, not from fragment arguments; a null id skips the lookup
        // and leaves the address and lend views empty.
        propertyId = detailsActivity.getPropertyId(activity);
        if (propertyId != null) {
            Cursor cursor = getActivity().getContentResolver().query(PropertyListingContract
                                                                             .CONTENT_URI,
                                                                     HomeOwnerProvider
                                                                             .LISTING_PROJECTION,
                                                                     "listing_id=?",
                                                                     new String[] {propertyId}, null);
            // Only the first matching row is read; with no row, the model keeps its loaded values.
            if (cursor != null && cursor.moveToFirst()) {
                // A null price column falls back to "0"; a non-numeric price string makes
                // parseLong throw NumberFormatException.
                String value = "0";

                if (cursor.getString(cursor.getColumnIndex("price")) != null) {
                    value = cursor.getString(cursor.getColumnIndex(
                                    "price"));
                }

                long price = Long.parseLong(value);
                financeModel.setPropertyPrice(price);
                // The lend amount starts equal to the full price, for example 1500000 for both.
                financeModel.setLendAmount(price);
                // The raw price string goes through two helper conversions, the outer one also
                // given the finance_amount colour, and the result is appended to the
                // finance_we_can_lend_you text and parsed as HTML.
                value = (String) HomeownerHelper.dispatch(161611,
                                                          (String) HomeownerHelper.dispatch(
                                                                  147555,
                                                                  value,
                                                                  0),
                                                          getActivity().getResources().getColor(
                                                                  R.color.finance_amount));
                lendValueView.setText(Html.fromHtml(activity.getString(
                        R.string
                        .finance_we_can_lend_you) + value));

                addressView.setText(cursor.getString(cursor.getColumnIndex(
                                                             "displayable_address")));
            }
            // The cursor is closed whether or not a row was found.
            if (cursor != null) {
                cursor.close();
            }
        }

        SharedPreferences switcherCompatPrefs = getActivity().getSharedPreferences("finance_message", Context.MODE_PRIVATE);
        // When the flag is false or absent, the calculator is shown behind an introduction
        // flipper.
        boolean isShown = switcherCompatPrefs.getBoolean("finance_message", false);

        if (!isShown) {
            View presentOnce = inflater.inflate(R.layout
                                                        .introduction_message_view_switcher, null);

            //Introduction View Flipper - Start
            ViewFlipper viewFlipper = (ViewFlipper) presentOnce.findViewById(R.id.flipper_view);

            int id[] = {R.string.payment_message_top,
                    R.string.payment_message_bottom};
            FlipperHolder flipperHolder = new FlipperHolder(getActivity(), id, viewFlipper);
            FlipperNextClickListener flipperClickListener = new FlipperNextClickListener(
                    this, flipperHolder);
            flipperHolder.button.setOnClickListener(
                    flipperClickListener);
            // The intro page is added first and the calculator second, so the flipper opens on the
            // intro; the returned root is then the flipper layout, not the calculator view.
            viewFlipper.addView(flipperHolder.view);
            viewFlipper.addView(view);

            view = presentOnce;
        }

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (pendingRefresh) {
            pendingRefresh = false;
        }
        // Passes false and the current model on each resume, so a model restored in onCreate
        // reaches the view.
        calculatorView.dispatch(84314,
                                false, financeModel);
    }

    @Override
    public void onPause() {
        super.onPause();
        calculatorView.dispatch(166283);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Saved under the same key that onCreate reads back.
        outState.putParcelable("finance_model", financeModel);
    }

    @Override
    public Object dispatch(int messageType, Object... params) {
        // message codes are reduced by the shared seed before dispatching
        int code = messageType % (0xeb67ebb2 ^ SeedProvider.seed());
        // Remainders other than these five lifecycle cases go to BaseFragment.dispatch with the
        // reduced code.
        switch (code) {
            case 82:
                onCreate((Bundle) params[0]);
                return null;
            case 86:
                return onCreateView((LayoutInflater) params[0], (ViewGroup) params[1], (Bundle) params[2]);
            case 98:
                onPause();
                return null;
            case 102:
                onResume();
                return null;
            case 103:
                onSaveInstanceState((Bundle) params[0]);
                return null;
            default:
                return super.dispatch(code, params);
        }
    }

}
