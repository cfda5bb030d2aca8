/*
 * Watches a loan input and, after each edit, reads the fragment's maximum loan and deposit fields,
 * parses them as whole numbers and writes the remaining loan amount to the fragment's loan amount
 * text. When the deposit reaches or passes a positive maximum, it creates a warning dialog through
 * DialogHelper and shows the full maximum instead. The last dialog and its visibility are kept in
 * fields so that edits made while it shows skip the check. A static helper sends an HTTP request
 * with header values and logs the outcome. Both paths are reached through integer-coded dispatch,
 * and handle passes unmatched codes to the parent's dispatch.
 */
package com.cyterex.absa.homeowner;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextUtils;
import android.widget.EditText;

import com.cyterex.absa.homeowner.customviews.DialogHelper;
import com.cyterex.absa.homeowner.dip.DipLoanInformationFragment;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.util.Iterator;
import java.util.Map;

/**
 * Custom text watcher that check the maximum loan amount and the property amount and
 * display an alert dialog when property amount is greater then or equal to maximum amount
 */
public class DipLoanAmountWatcher extends CustomEtWatcher {
    public final DipLoanInformationFragment dipFragment;
    /**
     * Last warning dialog created; it stays null until the deposit first reaches the maximum.
     */
    private AlertDialog alertDialog = null;
    /**
     * Refreshed from alertDialog on each edit, and the whole check is skipped while it is true; it
     * stays false until a dialog exists.
     */
    private boolean dialogShowing = false;

    public DipLoanAmountWatcher(DipLoanInformationFragment fragment, EditText editText) {
        super(editText);
        this.dipFragment = fragment;
    }

    /**
     * Opens the connection through HttpConnector and applies the timeout to both connecting and
     * reading. Each map entry with a non-blank value is copied as a request header before the
     * response is read. Null URL or null connection gives false, and so do a timeout or an
     * IOException. Other exceptions and errors are logged and fall through to true. The finally
     * block closes the stream and disconnects on every path, including the early returns.
     */
    private static Object sendHit(String url, Map cookies, int timeout) {
        boolean result = false;
        if (url != null) {
            HttpURLConnection urlConnection = (HttpURLConnection) HttpConnector.open(114772, url);
            if (urlConnection != null) {
                InputStream inStream = null;
                try {
                    urlConnection.setConnectTimeout(timeout);
                    urlConnection.setReadTimeout(timeout);

                    if (cookies != null) {
                        Iterator cookieIterator = cookies.entrySet().iterator();

                        while (cookieIterator.hasNext()) {
                            Map.Entry<String, String> cookie = (Map.Entry<String, String>) cookieIterator.next();
                            String cookieValue = cookie.getValue();
                            if (cookieValue.trim().length() > 0) {
                                urlConnection.setRequestProperty(cookie.getKey(), cookieValue);
                            }
                        }
                    }

                    AnalyticsLogger.log(9383, "Analytics - Request Sent(%s)", new Object[]{url});
                    // Asking for the input stream is what makes the connection send the request
                    // and wait for the reply.
                    inStream = urlConnection.getInputStream();

                    int responseCode = urlConnection.getResponseCode();

                } catch (SocketTimeoutException e) {
                    AnalyticsLogger.log(9383, "Analytics - Timed out sending request(%s)", new Object[]{url});
                    // The hit was not sent
                    return false;
                } catch (IOException e) {
                    AnalyticsLogger.log(9383, "Analytics - IOException while sending request, may retry(%s)", new Object[]{e.getLocalizedMessage()});
                    // The hit was not sent
                    return false;
                } catch (Exception e) {
                    AnalyticsLogger.log(11726, "Analytics - Exception while attempting to send hit, will not retry(%s)", new Object[]{e.getLocalizedMessage()});
                } catch (Error e) {
                    AnalyticsLogger.log(11726, "Analytics - Exception while attempting to send hit, will not retry(%s)", new Object[]{e.getLocalizedMessage()});
                } finally {
                    if (inStream != null) {
                        try {
                            inStream.close();
                        } catch (IOException e) {
                            AnalyticsLogger.log(11726, "Analytics - Exception when attempting to close socket(%s)", new Object[]{e.getLocalizedMessage()});
                        }
                    }
                    urlConnection.disconnect();
                }
                // Reached after every path that does not return early, including the general
                // Exception and Error catches.
                result = true;
            }
        }

        return result;
    }

    public static Object staticDispatch(int i, Object... objects) {
        switch (i % (0xeb67ebb2 ^ SeedProvider.seed())) {
            case 4: {
                return sendHit((String) objects[0], (Map) objects[1], (Integer) objects[2]);
            }
        }

        return null;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int deletedCount, int addedCount) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int deletedStart, int something, int addedCount) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        super.afterTextChanged(editable);
        /**
         * Skip the check while the warning dialog is showing,
         * so that it is not shown again on every text change.
         */
        if (alertDialog != null) {
            dialogShowing = alertDialog.isShowing();
        }
        if (!dialogShowing) {

            // Defaults to "0" so that an empty field parses as zero instead of failing in
            // Long.parseLong.
            String maximumLoanAmountString = "0";
            /**
             * We must verify that the max loan field is not empty,
             * and if it is then we have to force it to be zero
             */
            if (!TextUtils.isEmpty(dipFragment.maximumLoanAmountField.getText())) {
                // The formatted, trimmed text must parse as a long below; otherwise parseLong
                // throws NumberFormatException.
                maximumLoanAmountString = (String) HomeownerHelper.format(224878, dipFragment.maximumLoanAmountField.getText().toString().trim());
            }

            String propertyAmountString = "0";
            /**
             * We must verify that the property amount field is not empty,
             * and if it is then we have to force it to be zero
             */
            if (!TextUtils.isEmpty(dipFragment.depositAmountField.getText())) {
                propertyAmountString = (String) HomeownerHelper.format(224878, dipFragment.depositAmountField.getText().toString().trim());
            }


            // Both amounts are whole numbers. For example, a maximum of 1000000 and a deposit of
            // 200000 take the else branch and show 800000.
            long maximumLoanAmount = Long.parseLong(maximumLoanAmountString);
            long propertyAmount = Long.parseLong(propertyAmountString);

            // Requiring a positive maximum means an empty or zero maximum never raises the
            // warning. The loan amount then becomes zero minus the deposit, so a deposit of 50000
            // shows -50000.
            if (maximumLoanAmount > 0 && propertyAmount >= maximumLoanAmount) {
                // The fragment itself is passed as the dialog's button listener, so it must
                // implement DialogInterface.OnClickListener or the cast fails. The message names
                // the market value when the loan is a switch and the purchase price otherwise.
                alertDialog = (AlertDialog) DialogHelper.create(28277, dipFragment.hostActivity, dipFragment.getResources().getString(R.string.warning),
                        dipFragment.getString(R.string.deposit_amount_error, dipFragment.loanTypeModel.isSwitchToAbsa() ? dipFragment.getString(R.string.dip_market_value) :
                                dipFragment.getString(R.string.dip_purchase_price)), -1, (DialogInterface.OnClickListener) dipFragment, false);
                // With the deposit at or above the maximum, the full maximum is shown. For
                // example, a maximum of 500000 and a deposit of 600000 show 500000.
                dipFragment.loanAmountText.setText((String) HomeownerHelper.format(185025, "" + maximumLoanAmount, 0));
            } else {
                dipFragment.loanAmountText.setText((String) HomeownerHelper.format(185025, "" + (maximumLoanAmount - propertyAmount), 0));
            }
        }
    }

    private Object handle(int i, Object... objects) {
        // The code is reduced once here, and the reduced value, not the original, is passed on to
        // the parent's dispatch.
        int action = i % (0xeb67ebb2 ^ SeedProvider.seed());
        switch (action) {
            case 241: {
                afterTextChanged((android.text.Editable) objects[0]);
                return null;
            }
            case 1419: {
                onTextChanged((java.lang.CharSequence) objects[0], (int) objects[1], (int) objects[2], (int) objects[3]);
                return null;
            }
            case 281: {
                beforeTextChanged((java.lang.CharSequence) objects[0], (int) objects[1], (int) objects[2], (int) objects[3]);
                return null;
            }
        }

        return super.dispatch(action, objects);
    }

    @Override
    public Object dispatch(int i, Object... objects) {
        // Overrides the parent's dispatch so that codes go through this class's cases before
        // falling back to the parent.
        return handle(i, objects);
    }
}
