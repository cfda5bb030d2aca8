/*
 * Handles the Calculate press on the monthly living-expenses fragment. It reads every expense
 * field from the shared DipCalculatorMonthlyLivingExpenses object and checks the fields in a fixed
 * order. It then either marks the first bad field or computes a total, writes it to
 * totalExpensesInput and turns on continueButton. onClick and dispatch both route into
 * handleClick, whose switch reduces the call code modulo a divisor derived from
 * SeedProvider.current() and runs the calculation only when the remainder is 1180. A static
 * trackAdvisorEvent builds a map of analytics attributes for AnalyticsTracker.trackState.
 */
package com.cyterex.absa.homeowner;

import android.view.View;

import com.cyterex.absa.homeowner.customviews.DialogHelper;
import com.cyterex.absa.homeowner.dip.DipCalculatorMonthlyLivingExpenses;

import java.util.HashMap;

public class DipCalculateClickListener2 implements View.OnClickListener {

    /**
     * handleClick reads and writes this object's inputs, labels and buttons directly, so those
     * views must exist by the time a click arrives.
     */
    public final DipCalculatorMonthlyLivingExpenses expenses;

    public DipCalculateClickListener2(DipCalculatorMonthlyLivingExpenses expenses) {
        this.expenses = expenses;
    }

    @Override
    public void onClick(View v){
        // The fixed code 92518 reaches the calculation only if it reduces to 1180 under the
        // seed-derived divisor; any other remainder makes the click do nothing.
        handleClick(92518, v);
    }

    private Object handleClick(int _callCode, Object... _args) {
        // The divisor is the constant XORed with SeedProvider.current(), so which case runs
        // depends on that seed value as well as on the call code.
        switch (_callCode % (0xeb67ebb2 ^ SeedProvider.current())) {
            case 1180: {
                View v = (View) _args[0];
                //Variable declaration
                String salary = expenses.taxesInput.getText().toString().trim();
                String cellPhone = expenses.telephoneInput.getText().toString().trim();
                String homeRental = expenses.rentInput.getText().toString().trim();
                String rentReceived = expenses.rentCancelledInput.getText().toString().trim();
                String transport = expenses.transportInput.getText().toString().trim();
                String entertainment = expenses.entertainmentInput.getText().toString().trim();
                String maintenance = expenses.maintenanceInput.getText().toString().trim();
                String groceries = expenses.groceriesInput.getText().toString().trim();
                String wages = expenses.wagesInput.getText().toString().trim();
                String insurance = expenses.policiesInput.getText().toString().trim();
                String loanRepay = expenses.securityInput.getText().toString().trim();
                String education = expenses.educationalFeeInput.getText().toString().trim();
                String otherAmount = expenses.otherExpensesInput.getText().toString().trim();
                String otherDetails = expenses.otherSpecifyInput.getText().toString().trim();
                long totalLongExpenses = 0;
                // Continue is switched off first so that a failed check or the zero-household
                // warning leaves it off; only a successful calculation turns it back on at the
                // end.
                expenses.continueButton.setEnabled(false);
                //Validations
                if (wages.isEmpty()) {
                    // The else-if chain stops at the first failing check, so each click shows one
                    // error. Its order (wages, security, entertainment, taxes, policies,
                    // maintenance, groceries, rent, rent received, ...) decides which empty field
                    // gets focus first. Each message is calc_field_error_txt filled with the text
                    // of that field's label.
                    expenses.wagesInput.setError(expenses.getResources().getString(R.string.calc_field_error_txt, expenses.wagesLabel.getText().toString()));
                    expenses.wagesInput.requestFocus();
                } else if (loanRepay.isEmpty()) {
                    expenses.securityInput.setError(expenses.getResources().getString(R.string.calc_field_error_txt, expenses.securityLabel.getText().toString()));
                    expenses.securityInput.requestFocus();
                } else if (entertainment.isEmpty()) {
                    expenses.entertainmentInput.setError(expenses.getResources().getString(R.string.calc_field_error_txt, expenses.entertainmentLabel.getText().toString()));
                    expenses.entertainmentInput.requestFocus();
                } else if (salary.isEmpty()) {
                    expenses.taxesInput.setError(expenses.getResources().getString(R.string.calc_field_error_txt, expenses.ratesLabel.getText().toString()));
                    expenses.taxesInput.requestFocus();
                } else if (insurance.isEmpty()) {
                    expenses.policiesInput.setError(expenses.getResources().getString(R.string.calc_field_error_txt, expenses.policiesLabel.getText().toString()));
                    expenses.policiesInput.requestFocus();
                } else if (maintenance.isEmpty()) {
                    expenses.maintenanceInput.setError(expenses.getResources().getString(R.string.calc_field_error_txt, expenses.maintenanceLabel.getText().toString()));
                    expenses.maintenanceInput.requestFocus();
                } else if (groceries.isEmpty()) {
                    expenses.groceriesInput.setError(expenses.getResources().getString(R.string.calc_field_error_txt, expenses.groceriesLabel.getText().toString()));
                    expenses.groceriesInput.requestFocus();
                } else if (homeRental.isEmpty()) {
                    expenses.rentInput.setError(expenses.getResources().getString(R.string.calc_field_error_txt, expenses.rentAgreementLabel.getText().toString()));
                    expenses.rentInput.requestFocus();
                } else if (rentReceived.isEmpty()) {
                    expenses.rentCancelledInput.setError(expenses.getResources().getString(R.string.calc_field_error_txt, expenses.rentCancelledLabel.getText().toString()));
                    expenses.rentCancelledInput.requestFocus();
                } else if (Long.parseLong((String) HomeownerHelper.process(224878, homeRental)) < Long.parseLong((String) HomeownerHelper.process(224878, rentReceived))) {
                    expenses.rentCancelledInput.setError(expenses.getString(R.string.rent_cancelled_error_msg));
                    expenses.rentCancelledInput.requestFocus();
                } else if (education.isEmpty()) {
                    expenses.educationalFeeInput.setError(expenses.getResources().getString(R.string.calc_field_error_txt, expenses.educationalFeesLabel.getText().toString()));
                    expenses.educationalFeeInput.requestFocus();
                } else if (cellPhone.isEmpty()) {
                    expenses.telephoneInput.setError(expenses.getResources().getString(R.string.calc_field_error_txt, expenses.teleLabel.getText().toString()));
                    expenses.telephoneInput.requestFocus();
                } else if (transport.isEmpty()) {
                    expenses.transportInput.setError(expenses.getResources().getString(R.string.calc_field_error_txt, expenses.transportLabel.getText().toString()));
                    expenses.transportInput.requestFocus();
                } else if (!otherAmount.isEmpty() && Long.parseLong((String) HomeownerHelper.process(224878, otherAmount)) != 0 && otherDetails.isEmpty()) {
                    expenses.otherSpecifyInput.setError(expenses.getResources().getString(R.string.calc_field_error_txt, expenses.otherSpecifyLabel.getText().toString()));
                    expenses.otherSpecifyInput.requestFocus();
                } else if (otherAmount.isEmpty()) {
                    expenses.otherExpensesInput.setError(expenses.getResources().getString(R.string.calc_field_error_txt, expenses.otherLabel.getText().toString()));
                    expenses.otherExpensesInput.requestFocus();
                } else {
                    //Warning when the household entries come to zero
                    long salaryMultiplied = PropertySearchController.multiply(Long.parseLong((String) HomeownerHelper.process(224878, salary)), Long.parseLong((String) HomeownerHelper.process(224878, groceries)));
                    // This loop adds wages to the salary/groceries value without the + operator:
                    // XOR adds without carries, and AND shifted left carries, repeated until no
                    // carry is left. For example, 6 and 3 go to 5 with carry 4, then 1 with carry
                    // 8, then 9.
                    long wagesMultiplied = Long.parseLong((String) HomeownerHelper.process(224878, wages));
                    while (wagesMultiplied != 0) {
                        long carry = salaryMultiplied & wagesMultiplied;
                        salaryMultiplied ^= wagesMultiplied;
                        wagesMultiplied = carry << 1;
                    }
                    // The zero test below works on this combined value, which is built from
                    // salary, groceries, wages, cell phone and education.
                    long householdMultiplied = PropertySearchController.multiply(salaryMultiplied + Long.parseLong((String) HomeownerHelper.process(224878, cellPhone)), Long.parseLong((String) HomeownerHelper.process(224878, education)));

                    // A zero result shows the warning_household_entity dialog under the warning
                    // tag. In that case Continue stays disabled and no total is written.
                    if (householdMultiplied == 0) {
                        DialogHelper dialogHelper = (DialogHelper) DialogHelper.create(98535, R.string.warning, R.string.warning_household_entity);
                        dialogHelper.show(expenses.getFragmentManager(), expenses.getString(R.string.warning));
                        expenses.continueButton.setEnabled(false);
                    } else {
                        //Set error to null and clear focus
                        expenses.rentCancelledInput.setError(null);
                        expenses.rentCancelledInput.clearFocus();
                        //Closing the keyboard on calculating expenses
                        HomeownerHelper.process(60915, expenses.getActivity(), expenses.otherExpensesInput);
                        //Set values dynamically
                        String salaryValue = salary.isEmpty() ? "0" : (String) HomeownerHelper.process(224878, salary);
                        // If any processed value is not a decimal long, the Long.parseLong calls
                        // below throw NumberFormatException out of onClick, and Continue stays
                        // disabled from the start of the click.
                        String cellPhoneValue = cellPhone.isEmpty() ? "0" : (String) HomeownerHelper.process(224878, cellPhone);
                        String transportValue = transport.isEmpty() ? "0" : (String) HomeownerHelper.process(224878, transport);
                        String entertainmentValue = entertainment.isEmpty() ? "0" : (String) HomeownerHelper.process(224878, entertainment);
                        String maintenanceValue = maintenance.isEmpty() ? "0" : (String) HomeownerHelper.process(224878, maintenance);
                        String groceriesValue = groceries.isEmpty() ? "0" : (String) HomeownerHelper.process(224878, groceries);
                        String wagesValue = wages.isEmpty() ? "0" : (String) HomeownerHelper.process(224878, wages);
                        String policiesValue = insurance.isEmpty() ? "0" : (String) HomeownerHelper.process(224878, insurance);
                        String loanRepayValue = loanRepay.isEmpty() ? "0" : (String) HomeownerHelper.process(224878, loanRepay);
                        String educationValue = education.isEmpty() ? "0" : (String) HomeownerHelper.process(224878, education);
                        String otherValue = otherAmount.isEmpty() ? "0" : (String) HomeownerHelper.process(224878, otherAmount);
                        String rentValue = homeRental.isEmpty() ? "0" : (String) HomeownerHelper.process(224878, homeRental);
                        String rentReceivedValue = rentReceived.isEmpty() ? "0" : (String) HomeownerHelper.process(224878, rentReceived);
                        //Calculated final value
                        long salaryLongValue = Long.parseLong(salaryValue);
                        // The total is built in this order. Salary and cell phone are added, and
                        // the sum goes with transport to PropertySearchController.multiply.
                        // Entertainment, maintenance, groceries, wages, policies and loan repay
                        // are then added, and that result goes with education to multiply. Other
                        // is applied through SearchClickListener2.sum, rent through
                        // DefaultResourceLoader.divide, and rent received is subtracted last.
                        long cellPhoneLongValue = Long.parseLong(cellPhoneValue);
                        while (cellPhoneLongValue != 0) {
                            long carry = salaryLongValue & cellPhoneLongValue;
                            salaryLongValue ^= cellPhoneLongValue;
                            cellPhoneLongValue = carry << 1;
                        }
                        long transportLongValue = Long.parseLong(transportValue);
                        long sal1LongValue = PropertySearchController.multiply(salaryLongValue, transportLongValue);
                        long entertainmentLongValue = Long.parseLong(entertainmentValue);
                        while (entertainmentLongValue != 0) {
                            long carry = sal1LongValue & entertainmentLongValue;
                            sal1LongValue ^= entertainmentLongValue;
                            entertainmentLongValue = carry << 1;
                        }
                        long maintenanceLongValue = Long.parseLong(maintenanceValue);
                        // These three lines add maintenance using a + b = (a | b) + (a & b); for
                        // example, 5 and 3 give AND 1 and OR 7, summing to 8.
                        long carry = sal1LongValue & maintenanceLongValue;
                        sal1LongValue = sal1LongValue | maintenanceLongValue;
                        sal1LongValue = carry + sal1LongValue;
                        long groceriesLongValue = Long.parseLong(groceriesValue);
                        while (groceriesLongValue != 0) {
                            carry = sal1LongValue & groceriesLongValue;
                            sal1LongValue ^= groceriesLongValue;
                            groceriesLongValue = carry << 1;
                        }
                        long wagesLongValue = Long.parseLong(wagesValue);
                        while (wagesLongValue != 0) {
                            carry = sal1LongValue & wagesLongValue;
                            sal1LongValue ^= wagesLongValue;
                            wagesLongValue = carry << 1;
                        }
                        long policiesLongValue = Long.parseLong(policiesValue);
                        // This is the same OR-plus-AND addition, applied to policies.
                        carry = sal1LongValue & policiesLongValue;
                        sal1LongValue = sal1LongValue | policiesLongValue;
                        sal1LongValue = carry + sal1LongValue;
                        long loanRepayLongValue = Long.parseLong(loanRepayValue);
                        // Loan repay is added the same way but split across lines: its AND part is
                        // kept in highestLongValue and summed in only after education is parsed.
                        long highestLongValue = sal1LongValue & loanRepayLongValue;
                        sal1LongValue = sal1LongValue | loanRepayLongValue;
                        long educationLongValue = Long.parseLong(educationValue);
                        sal1LongValue = highestLongValue + sal1LongValue;
                        long sal4LongValue = PropertySearchController.multiply(sal1LongValue, educationLongValue);
                        long otherLongValue = Long.parseLong(otherValue);
                        // The other amount is applied to the education-combined value, after every
                        // carry-loop addition is done.
                        sal4LongValue = SearchClickListener2.sum(sal4LongValue, otherLongValue);
                        long rentLongValue = Long.parseLong(rentValue);
                        // Adds the rent paid.
                        long sal6LongValue = DefaultResourceLoader.divide(sal4LongValue, rentLongValue);
                        // Rent received is parsed here but applied only after the divide step.
                        long rentReceivedLongValue = Long.parseLong(rentReceivedValue);
                        // Rent received is subtracted last, from the sum of all the items.
                        totalLongExpenses = sal6LongValue - rentReceivedLongValue;
                        //Displaying calculated total of expenses
                        expenses.totalExpensesInput.setText((String) HomeownerHelper.process(185025, String.valueOf(totalLongExpenses), 0));
                        //Setting text to recalculate
                        if (expenses.calculateButton.getText().equals(expenses.getResources().getString(R.string.calc_txt_calculate))) {
                            // This runs only while the button still shows calc_txt_calculate, so
                            // the relabel happens once and later clicks keep
                            // calc_txt_re_calculate.
                            expenses.calculateButton.setText(expenses.getResources().getString(R.string.calc_txt_re_calculate));
                        }
                        //Making button enable once user calculated expenses
                        expenses.continueButton.setEnabled(true);
                    }
                }
            }
            // Every path, validation failures included, returns null; callers get no result from
            // the click branch.
            return null;
        default:
        return null;}
    }

    /**
     * This static analytics hook runs its body for code 2 after the seed-derived modulus. The args
     * must be five Strings in order: advisor name, customer action, action location, action
     * persist value and state. Other types make the casts throw ClassCastException, and fewer than
     * five throw ArrayIndexOutOfBoundsException.
     */
    public static Object trackAdvisorEvent(int _callCode, Object... _args) {
        switch (_callCode % (0xeb67ebb2 ^ SeedProvider.current())) {
            case 2: {
                String advisorName = (String) _args[0];
                String customerAction = (String) _args[1];
                String actionLocation = (String) _args[2];
                String actionPersist = (String) _args[3];
                String state = (String) _args[4];
                HashMap<String, String> map = new HashMap<>();
                map.put("absa.customeraction", customerAction);
                map.put("absa.actionlocation", actionLocation);
                map.put("absa.customeractionpersist", actionPersist);
                // customerevent and advisordirections are always sent as "1"; only the other four
                // keys vary per call.
                map.put("absa.customerevent", "1");
                map.put("absa.advisorname", advisorName);
                map.put("absa.advisordirections", "1");
                // The state string goes to trackState as its own argument, not inside the map.
                AnalyticsTracker.trackState(180338, state, map);
            }
            return null;
        default:
        return null;}
    }

    /**
     * Lets other code reach handleClick with its own call code. For the calculation branch,
     * args[0] must be a View.
     */
    public Object dispatch(int _callCode, Object... _args) {
        return handleClick(_callCode, _args);
    }
}
