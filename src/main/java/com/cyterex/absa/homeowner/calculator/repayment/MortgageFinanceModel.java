/*
 * Holds a user's mortgage inputs (income, deposit, commitments, lend amount, interest, term, type)
 * and the figures derived from them: monthly payment, money left each month and affordability.
 * Each public method passes a fixed key to handle, whose switch holds the bodies for getters,
 * setters, calculations, persistence and parcelling. The interest and term defaults must be copied
 * from MortgageSettings before reset or the defaults check give meaningful results, since both
 * read them. Core inputs move through the content provider at
 * FinanceModelContract.CONTENT_DIR_URI, flags go through SharedPreferences, and a Parcel carries
 * only a subset of the fields.
 */
package com.cyterex.absa.homeowner.calculator.repayment;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.cyterex.absa.homeowner.FinanceModelContract;
import com.cyterex.absa.homeowner.MortgageFinanceModelCreator;
import com.cyterex.absa.homeowner.MortgagePaymentCalculator;
import com.cyterex.absa.homeowner.MortgageSettings;
import com.cyterex.absa.homeowner.SeedProvider;
import com.cyterex.absa.homeowner.TextFormatter;

public class MortgageFinanceModel implements Parcelable {
    /**
     * Rebuilds instances from a Parcel, so it must read in exactly the order writeToParcel writes.
     */
    public static final Creator<MortgageFinanceModel> CREATOR = new MortgageFinanceModelCreator();
    public boolean mJointMortgage;
    /**
     * Gross yearly income and mMonthlyIncome are kept in step by their setters: setting either one
     * recomputes the other.
     */
    public int mGrossAnnualIncome;
    public int mDeposit;
    public int mCommitments;
    /**
     * Defaults copied from MortgageSettings. reset and the defaults check read them, and they are
     * neither parcelled nor stored.
     */
    public double mDefaultInterest;
    public int mDefaultTerm;
    public boolean mVisitedMyFinance;
    public int mTerm;
    public int mType;
    public double mMonthlyIncome;
    public double mLendAmount;
    /**
     * Lend amount less deposit, floored at zero. The monthly payment is computed on this value,
     * not on mLendAmount.
     */
    public double mActualToLendAmount;
    public double mInterest;
    public double mMonthlyPayment;
    public double mMoneyLeft;
    public boolean mAffordable;
    public double mPropertyAmount;
    public double mCosting;
    public long mPropertyPrice;

    // Runs the body selected by the key reduced modulo the seeded divisor; unknown keys yield null.
    private Object handle(int switcher, Object... arguments) {
        Object result = null;
        // Each case either sets fields and leaves result null, or returns one field boxed. The
        // public getters cast that box back to the type they declare.
        switch (switcher % (0xeb67ebb2 ^ SeedProvider.seed())) {
            case 1: {
                MortgageSettings mortgageSettings = (MortgageSettings) arguments[0];
                // Example: lend 200000 with deposit 50000 gives an amount to lend of 150000 and a
                // costing of 250000. A deposit larger than the lend amount gives 0 rather than a
                // negative loan.
                this.mActualToLendAmount = this.mLendAmount - (double) mDeposit;
                if (mActualToLendAmount < 0) {
                    mActualToLendAmount = 0;
                }
                this.mCosting = this.mLendAmount + (double) mDeposit;
                // Runs the payment step on the freshly set mActualToLendAmount, so that field must
                // be assigned first, as it is above.
                calculateValuesFromLendAmount(mortgageSettings);
                break;
            }
            case 2: {
                MortgageSettings mortgageSettings = (MortgageSettings) arguments[0];
                // The payment reads the current interest, term, type and amount to lend, so all of
                // these must be set before this runs.
                this.mMonthlyPayment = (Double) MortgagePaymentCalculator.invoke(231860, mInterest, (double) mTerm, mActualToLendAmount, mType);
                // Example: income 20000, commitments 5000 and payment 16000 leave -1000, which
                // makes mAffordable false. A result of exactly 0 still counts as affordable.
                mMoneyLeft = this.mMonthlyIncome - ((double) mCommitments) - this.mMonthlyPayment;
                // The settings object is handed this model before mAffordable is set. mAffordable
                // is then taken from mMoneyLeft as it stands after that call.
                mortgageSettings.dispatch(222494, this);
                mAffordable = mMoneyLeft >= 0.0;
                break;
            }
            case 3:
                result = mAffordable;
                break;
            case 4:
                result = mCommitments;
                break;
            case 5:
                result = mCosting;
                break;
            case 6:
                result = mDeposit;
                break;
            case 7:
                result = mGrossAnnualIncome;
                break;
            case 8:
                result = mInterest;
                break;
            case 9:
                result = mJointMortgage;
                break;
            case 10:
                result = mLendAmount;
                break;
            case 11:
                result = (String) TextFormatter.invoke(147555, Double.toString(this.mLendAmount), 0);
                break;
            case 12:
                result = mMoneyLeft;
                break;
            case 13:
                result = mMonthlyIncome;
                break;
            case 14:
                result = mMonthlyPayment;
                break;
            case 15:
                result = mPropertyPrice;
                break;
            case 16:
                result = mTerm;
                break;
            case 17:
                result = mType;
                break;
            case 18:
                result = mVisitedMyFinance;
                break;
            case 19:
                // True only when every input matches the values reset assigns. Interest is
                // compared to two decimals through compareDoublePercentage, and the lend amount is
                // not checked.
                result = !mJointMortgage && mGrossAnnualIncome == 240000 && mDeposit == 0 && mCommitments == 5000
                        && compareDoublePercentage(this.mInterest, mDefaultInterest) && mTerm == mDefaultTerm
                        && this.mType == 0;
                break;
            case 20: {
                Context context = (Context) arguments[0];
                Cursor cursor = context.getContentResolver().query(
                        FinanceModelContract.CONTENT_DIR_URI,
                        null,
                        null,
                        null,
                        null
                        );

                // Only the first row is read. A null or empty cursor leaves all fields unchanged,
                // but the visited flag below is still read.
                if(cursor != null && cursor.getCount() > 0){
                    cursor.moveToFirst();

                    // pull values from fields

                    String annualIncome = cursor.getString(cursor.getColumnIndex("annual_income"));
                    // Income goes through setGrossAnnualIncome so monthly income is recomputed
                    // from it, while the other columns are assigned directly. A null column keeps
                    // the field's current value.
                    if(annualIncome != null) this.setGrossAnnualIncome(Integer.valueOf(annualIncome));

                    String jointApplication = cursor.getString(cursor.getColumnIndex("joint_application"));
                    if(jointApplication != null) this.mJointMortgage = Boolean.valueOf(jointApplication);

                    String deposit = cursor.getString(cursor.getColumnIndex("deposit"));
                    if(deposit != null) this.mDeposit = Integer.valueOf(deposit);

                    String creditCommitments = cursor.getString(cursor.getColumnIndex("credit_commitments"));
                    if(creditCommitments != null) this.mCommitments = Integer.valueOf(creditCommitments);

                    String mortgageAmount = cursor.getString(cursor.getColumnIndex("mortgage_amount"));
                    // mortgage_amount is written as a double by store but read back here as a
                    // string and parsed.
                    if(mortgageAmount != null) this.mLendAmount = Double.valueOf(mortgageAmount);

                    String interestRate = cursor.getString(cursor.getColumnIndex("interest_rate"));
                    if(interestRate != null) this.mInterest = Double.valueOf(interestRate);

                    String mortgageTerm = cursor.getString(cursor.getColumnIndex("mortgage_term"));
                    if(mortgageTerm != null) this.mTerm = Integer.valueOf(mortgageTerm);

                    this.mType = Integer.valueOf(cursor.getString(cursor.getColumnIndex("mortgage_type"))).intValue();

                    // close cursor

                    cursor.close();
                } else if (cursor != null) {
                    cursor.close();
                }

                // my finance shared preferences

                SharedPreferences mFinancePreferences = context.getSharedPreferences("com.cyterex.absa.homeowner.FINANCE_PREFERENCES", Context.MODE_PRIVATE);
                // The visited flag comes from the finance preferences file and defaults to false
                // when the key is absent.
                this.mVisitedMyFinance = mFinancePreferences.getBoolean("visited_my_finance", false);
                break;
            }
            case 21:
                mJointMortgage = false;
                // Uses the setter, so monthly income becomes 240000 / 12 = 20000.
                setGrossAnnualIncome(240000);
                mDeposit = 0;
                mCommitments = 5000;
                // Default interest and term are whatever was last copied from settings, or zero if
                // they were never copied.
                mInterest = mDefaultInterest;
                mTerm = mDefaultTerm;
                mType = 0;
                mVisitedMyFinance = false;
                mLendAmount = 200000.00;
                mPropertyAmount = 0.00;
                mCosting = 0.00;
                // The payment is computed directly for the fixed 200000 at type 0, not from
                // mActualToLendAmount, which reset leaves untouched.
                mMonthlyPayment = (Double) MortgagePaymentCalculator.invoke(231860, mInterest, (double) mTerm, 200000.0, 0);
                mMoneyLeft = 0.00;
                mAffordable = false;
                mPropertyPrice = -1;
                break;
            case 22:
                mCommitments = (int) arguments[0];
                break;
            case 23:
                mDeposit = (int) arguments[0];
                break;
            case 24: {
                MortgageSettings mortgageSettings = (MortgageSettings) arguments[0];
                // Copies the settings' initial term and rate as defaults and also makes them the
                // current values, overwriting any earlier choice.
                mDefaultTerm = mortgageSettings.termInitial;
                mDefaultInterest = mortgageSettings.interestRateInitial;
                mInterest = mDefaultInterest;
                mTerm = mDefaultTerm;
                break;
            }
            case 25:
                mGrossAnnualIncome = (int) arguments[0];
                // Integer division truncates before widening: 250005 / 12 gives 20833, not
                // 20833.75.
                mMonthlyIncome = mGrossAnnualIncome / 12;
                break;
            case 26:
                mInterest = (double) arguments[0];
                break;
            case 27:
                mJointMortgage = (boolean) arguments[0];
                break;
            case 28:
                mLendAmount = (double) arguments[0];
                break;
            case 29:
                mMonthlyIncome = (double) arguments[0];
                // The yearly figure is what the defaults check and the store read.
                mGrossAnnualIncome = (int) (mMonthlyIncome * 12);
                break;
            case 30:
                mPropertyPrice = (long) arguments[0];
                break;
            case 31:
                mTerm = (int) arguments[0];
                break;
            case 32:
                mType = (int) arguments[0];
                break;
            case 33:
                mVisitedMyFinance = (boolean) arguments[0];
                break;
            case 34: {
                Context context = (Context) arguments[0];

                // create values

                ContentValues values = new ContentValues();
                // Every value except mortgage_amount is written as a string, matching how load
                // parses strings back.
                values.put("annual_income", Integer.toString(this.mGrossAnnualIncome));
                values.put("joint_application", Boolean.toString(this.mJointMortgage));
                values.put("deposit", Integer.toString(this.mDeposit));
                values.put("credit_commitments", Integer.toString(this.mCommitments));
                values.put("mortgage_amount", this.mLendAmount);
                values.put("interest_rate", Double.toString(this.mInterest));
                values.put("mortgage_term", Integer.toString(this.mTerm));
                values.put("mortgage_type", Integer.toString(this.mType));

                // clear data and insert into db

                context.getContentResolver().delete(FinanceModelContract.CONTENT_DIR_URI, null, null);
                context.getContentResolver().insert(FinanceModelContract.CONTENT_DIR_URI, values);

                // affordable

                boolean affordable = this.mAffordable;
                // commit writes synchronously, so the flag is saved by the time store returns.
                SharedPreferences affablePreferences = context.getSharedPreferences("com.cyterex.absa.homeowner.dashboard_preferences", Context.MODE_PRIVATE);
                SharedPreferences.Editor affableEditor = affablePreferences.edit();
                affableEditor.putBoolean("com.cyterex.absa.homeowner.finance_affordable", affordable);
                affableEditor.commit();

                // visited

                boolean visited = this.mVisitedMyFinance;
                // Uses the same dashboard preferences file as the affordability flag, under its
                // own key.
                SharedPreferences finance = context.getSharedPreferences("com.cyterex.absa.homeowner.dashboard_preferences", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = finance.edit();
                editor.putBoolean("com.cyterex.absa.homeowner.visited_my_finance", visited);
                editor.commit();
                break;
            }
            case 38:
                // Compares to two decimal places by rounding each value's hundredths to an int:
                // 10.251 and 10.249 both become 1025 and so count as equal.
                result = (int) Math.round(((Double) arguments[0]).doubleValue() * 100.0) == (int) Math.round(((Double) arguments[1]).doubleValue() * 100.0);
                break;
            case 415:
                result = 0;
                break;
            case 2063: {
                Parcel dest = (Parcel) arguments[0];
                // Only these ten fields are written, as one boolean, one int and one double array
                // in that order. Derived values such as the payment, money left and the defaults
                // are not written, so a rebuilt copy has them at zero or false.
                dest.writeBooleanArray(new boolean[]{mJointMortgage, mVisitedMyFinance});
                dest.writeIntArray(new int[]{mGrossAnnualIncome, mDeposit, mCommitments, mTerm, mType});
                dest.writeDoubleArray(new double[]{mMonthlyIncome, mInterest, mLendAmount});
                break;
            }
            default:
                return null;
        }
        return result;
    }

    public MortgageFinanceModel() {
    }

    public int getGrossAnnualIncome() {
        // Each getter unboxes whatever its case returns, so the box type must match the cast.
        return (int) handle(7033);
    }

    /**
     * Sets the gross annual income and derives the monthly income from it.
     *
     * @param grossAnnualIncome - used for affordability calculation
     */
    public void setGrossAnnualIncome(int grossAnnualIncome) {
        handle(208463, grossAnnualIncome);
    }

    public boolean getJointApplication() {
        return (boolean) handle(9);
    }

    public void setJointMortgage(boolean jointMortgage) {
        handle(147573, jointMortgage);
    }

    public int getDeposit() {
        return (int) handle(42162);
    }

    public void setDeposit(int deposit) {
        handle(229539, deposit);
    }

    public long getPropertyPrice() {
        return (long) handle(110089);
    }

    public void setPropertyPrice(long propertyPrice) {
        handle(67948, propertyPrice);
    }

    public int getCommitments() {
        return (int) handle(215468);
    }

    public void setCommitments(int commitments) {
        handle(70282, commitments);
    }

    public double getInterest() {
        return (double) handle(77294);
    }

    public void setInterest(double interest) {
        handle(9394, interest);
    }

    public int getType() {
        return (int) handle(126485);
    }

    public void setType(int type) {
        handle(58582, type);
    }

    public int getTerm() {
        return (int) handle(140536);
    }

    public void setTerm(int term) {
        handle(16425, term);
    }

    public boolean getVisitedMyFinance() {
        return (boolean) handle(147564);
    }

    public void setVisitedMyFinance(boolean visitedMyFinance) {
        handle(67951, visitedMyFinance);
    }

    public double getLendAmount() {
        return (double) handle(128820);
    }

    public void setLendAmount(double lendAmount) {
        handle(7054, lendAmount);
    }

    public double getMonthlyPayment() {
        return (double) handle(51538);
    }

    public double getMonthlyIncome() {
        return (double) handle(168637);
    }

    public void setMonthlyIncome(double monthlyIncome) {
        // Also recomputes yearly income as monthly times 12, truncated to int; for example,
        // 20833.5 gives 250002.
        handle(42185, monthlyIncome);
    }

    public boolean getAffordable() {
        return (boolean) handle(23423);
    }

    public double getCosting() {
        return (double) handle(135841);
    }

    public double getMoneyLeft() {
        return (double) handle(161610);
    }

    private boolean compareDoublePercentage(double amount1, double amount2) {
        // Returns true when the two amounts agree to two decimal places; isAllDefaults uses this
        // for the interest rate.
        return (boolean) handle(185056, amount1, amount2);
    }

    public boolean isAllDefaults() {
        return (boolean) handle(217825);
    }

    public void reset() {
        handle(175671);
    }

    public void load(Context context) {
        handle(185038, context);
    }

    public void store(Context context) {
        handle(82004, context);
    }

    public void calculateValuesAndLendAmount(MortgageSettings mortgageSettings) {
        handle(217807, mortgageSettings);
    }

    public void setDynamicValues(MortgageSettings mortgageSettings) {
        handle(51548, mortgageSettings);
    }

    public void calculateValuesFromLendAmount(MortgageSettings mortgageSettings) {
        handle(128812, mortgageSettings);
    }

    public String getLendAmountString(MortgageSettings mortgageSettings) {
        return (String) handle(110085, mortgageSettings);
    }

    @Override
    public int describeContents() {
        return (int) handle(171381);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        handle(149609, dest, flags);
    }

    /**
     * Reads the three arrays in the order writeToParcel writes them. The lengths 2, 5 and 3 must
     * match what was written, or the read calls throw.
     */
    public MortgageFinanceModel(Parcel in) {
        boolean[] flags = new boolean[2];
        in.readBooleanArray(flags);
        mJointMortgage = flags[0];
        mVisitedMyFinance = flags[1];

        int[] ints = new int[5];
        in.readIntArray(ints);
        mGrossAnnualIncome = ints[0];
        mDeposit = ints[1];
        mCommitments = ints[2];
        mTerm = ints[3];
        mType = ints[4];

        double[] doubles = new double[3];
        in.readDoubleArray(doubles);
        mMonthlyIncome = doubles[0];
        mInterest = doubles[1];
        mLendAmount = doubles[2];
    }

    /**
     * Public entry for running any case by key from outside this class.
     */
    public Object dispatch(int switcher, Object... arguments) {
        return handle(switcher, arguments);
    }
}
