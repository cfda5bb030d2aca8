/*
 * Recomputes the required loan amount on FinancialConfirmationScreen after each deposit edit and
 * warns when the loan would be too small. After the base CustomEtWatcher handling, it reads the
 * maximum purchase price and the deposit, treats empty fields as 0, normalises them with
 * HomeownerHelper.formatAmount selector 224878 and parses them as longs. If the screen's
 * fifty-thousand check holds, it shows a warning dialog and the full price as the loan; otherwise
 * it shows price minus deposit, formatted with selector 185025. Unmatched selectors go on to the
 * base class dispatch, so this handler extends it rather than replacing it.
 */
package com.cyterex.absa.homeowner;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.Editable;
import android.widget.EditText;

import com.cyterex.absa.homeowner.customviews.DialogHelper;
import com.cyterex.absa.homeowner.dip.FinancialConfirmationScreen;

public class DepositAmountWatcher extends CustomEtWatcher {

    public final FinancialConfirmationScreen financialScreen;
    /**
     * The last warning dialog created, kept so that later edits can tell whether it is still on
     * screen.
     */
    private AlertDialog alertDialog = null;
    /**
     * Keeps its last value while no dialog exists and is refreshed from alertDialog before each
     * recompute.
     */
    private boolean dialogShowing = false;

    public DepositAmountWatcher(FinancialConfirmationScreen screen, EditText editText) {
        super(editText);
        financialScreen = screen;
    }

    /**
     * The comparison is strict, so an amount equal to ThresholdConfig.threshold does not exceed
     * it.
     */
    public static boolean exceedsThreshold(float amount) {
        return amount > ThresholdConfig.threshold;
    }

    private Object handle(int i, Object... arguments) {
        int selector = i % (0xeb67ebb2 ^ SeedProvider.seedValue());
        switch (selector) {
            case 241: {
                // Base handling runs first, so whatever it does to the text is in place before the
                // fields are read.
                super.afterTextChanged((Editable) arguments[0]);
                if (alertDialog != null) {
                    boolean visibility;
                    visibility = alertDialog.isShowing();
                    dialogShowing = visibility;
                }
                // While the warning is showing, edits are ignored: no second dialog is stacked and
                // the loan field keeps its value.
                if (!dialogShowing) {
                    String price;
                    if (financialScreen.maximumPurchasePrice.getText().toString().trim().length() == 0) {
                        price = "0";
                    } else {
                        price = (String) HomeownerHelper.formatAmount(224878, financialScreen.maximumPurchasePrice.getText().toString().trim());
                    }

                    String deposit;
                    if (financialScreen.depositAmount.getText().toString().trim().length() == 0) {
                        deposit = "0";
                    } else {
                        deposit = (String) HomeownerHelper.formatAmount(224878, financialScreen.depositAmount.getText().toString().trim());
                    }

                    long priceAmount = Long.parseLong(price);
                    long depositAmount = Long.parseLong(deposit);
                    // The screen's check takes the deposit first and the price second.
                    boolean exceedsLimit = financialScreen.isLoanAmountLessThanFiftyThousand(depositAmount, priceAmount);
                    if (exceedsLimit) {
                        // The message names market value or purchase price, depending on the
                        // switch flag of the loan type selection model.
                        alertDialog = (AlertDialog) DialogHelper.createDialog(28277,
                                financialScreen.hostActivity,
                                financialScreen.getResources().getString(R.string.warning),
                                financialScreen.getString(R.string.deposit_amount_error, financialScreen.dipDataManager.getLoanTypeSelectionModel().isSwitchToAbsa() ? financialScreen.getString(R.string.dip_market_value) : financialScreen.getString(R.string.dip_purchase_price)),
                                -1,
                                (DialogInterface.OnClickListener) financialScreen.fragment, false);
                        // In the warning case the loan shown is the whole price, and the deposit
                        // is ignored.
                        financialScreen.loanAmountRequired.setText((String) HomeownerHelper.formatAmount(185025, (new StringBuilder(priceAmount + "")).toString(), Integer.valueOf(0)));
                    } else {
                        // For example, a price of 800000 and a deposit of 100000 give 700000
                        // before formatting, and a deposit above the price gives a negative value.
                        financialScreen.loanAmountRequired.setText((String) HomeownerHelper.formatAmount(185025, (new StringBuilder((priceAmount - depositAmount) + "")).toString(), Integer.valueOf(0)));
                    }
                }
                break;
            }
            case 281: {
                CharSequence sequence = (CharSequence) arguments[0];
                ((Integer) arguments[1]).intValue();
                ((Integer) arguments[2]).intValue();
                ((Integer) arguments[3]).intValue();
                break;
            }
            case 1419: {
                CharSequence sequence = (CharSequence) arguments[0];
                ((Integer) arguments[1]).intValue();
                ((Integer) arguments[2]).intValue();
                ((Integer) arguments[3]).intValue();
                break;
            }
            default:
                // The base class receives the already reduced selector, not the original argument.
                return super.dispatch(selector, arguments);
        }
        return null;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        handle(23661, editable);
    }

    @Override
    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
        handle(281, sequence, start, count, after);
    }

    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
        handle(132571, sequence, start, before, count);
    }

    @Override
    public Object dispatch(int selector, Object... arguments) {
        return handle(selector, arguments);
    }

    // exceedsThreshold under the name its callers use.
    public static boolean check(float amount) {
        return exceedsThreshold(amount);
    }
}
