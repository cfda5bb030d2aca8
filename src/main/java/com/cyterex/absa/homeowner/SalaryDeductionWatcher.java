/*
 * Checks the monthly deduction fields of a DipCalculatorMonthlySalaryDeduction after each edit.
 * afterTextChanged runs the base watcher, then compares each filled field, parsed through
 * HomeownerHelper, with the matching value in the screen's calculator model. A mismatch disables
 * the continue button and raises showWarning, while agreement on every filled field re-enables it.
 * The before and on-change callbacks do nothing, and other codes go to the base class dispatch.
 */
package com.cyterex.absa.homeowner;

import android.text.Editable;
import android.widget.EditText;

import com.cyterex.absa.homeowner.dip.DipCalculatorMonthlySalaryDeduction;

public class SalaryDeductionWatcher extends CustomEtWatcher{
	public final DipCalculatorMonthlySalaryDeduction deduction;

	public SalaryDeductionWatcher(
			final DipCalculatorMonthlySalaryDeduction that, final EditText editText) {
		super(editText);
		this.deduction = that;
	}

	private Object dispatchImpl(int opcod, Object ... arg) {Object result = null;int baseseed = 0xEB67EBB2;int seed = SeedProvider.seed()^baseseed;int oper = opcod%seed;
	switch(oper){
		case /*afterTextChanged*/ 241 : {
			Editable s = (Editable)arg[0];
			super.afterTextChanged(s);
			// The texts are trimmed, so a field holding only spaces counts as empty and is
			// skipped.
			String incomeTax = deduction.incomeTaxField.getText().toString().trim();
			String uif = deduction.ufField.getText().toString().trim();
			String pension = deduction.pensionField.getText().toString().trim();
			String medicalAid = deduction.medicalAidField.getText().toString().trim();
			String other = deduction.otherDeductionField.getText().toString().trim();
			long baseValue;
			// Fields are checked in the order income tax, UIF, pension, medical aid, other. The
			// first mismatch returns at once, so later fields are not checked. For example, a
			// model value of 1500 passes only if the helper turns the text into "1500".
			if (!incomeTax.isEmpty()) {
				baseValue = deduction.calculatorModel.getIncomeTax();
				// Long.parseLong throws NumberFormatException if the helper's result is not a
				// plain integer string.
				if (baseValue !=  Long.parseLong((String) HomeownerHelper.dispatch(224878/*getNumberFromDecimalString*/, incomeTax))) {
					deduction.continueButton.setEnabled(false);
					deduction.showWarning = true;
					return result;
				}
			}

			if (!uif.isEmpty()) {
				baseValue = deduction.calculatorModel.getUif();
				if (baseValue != Long.parseLong((String) HomeownerHelper.dispatch(224878/*getNumberFromDecimalString*/, uif))) {
					deduction.continueButton.setEnabled(false);
					deduction.showWarning = true;
					return result;
				}		

			}

			if (!pension.isEmpty()) {
				baseValue = deduction.calculatorModel.getPension();
				if (baseValue != Long.parseLong((String) HomeownerHelper.dispatch(224878/*getNumberFromDecimalString*/, pension))) {
					deduction.continueButton.setEnabled(false);
					deduction.showWarning = true;
					return result;
				}
			}

			if (!medicalAid.isEmpty()) {
				baseValue = deduction.calculatorModel.getMedicalAid();
				if (baseValue != Long.parseLong((String) HomeownerHelper.dispatch(224878/*getNumberFromDecimalString*/, medicalAid))) {
					deduction.continueButton.setEnabled(false);
					deduction.showWarning = true;
					return result;
				}
			}

			if (!other.isEmpty()) {
				baseValue = deduction.calculatorModel.getOtherMonthlySalaryDeduction();
				if (baseValue != Long.parseLong((String) HomeownerHelper.dispatch(224878/*getNumberFromDecimalString*/, other))) {
					deduction.continueButton.setEnabled(false);
					deduction.showWarning = true;
					return result;
				}
			}

			// When all five fields are empty, the button and showWarning keep their previous
			// state. They are reset only when at least one field is filled and none mismatched.
			if (!(incomeTax.isEmpty() && uif.isEmpty() && pension.isEmpty() && medicalAid.isEmpty() && other.isEmpty())) {
				deduction.continueButton.setEnabled(true);
				deduction.showWarning = false;
			}
		}break;
		case /*beforeTextChanged*/ 281 : {
			CharSequence s = (CharSequence)arg[0];
			int start = (Integer)arg[1];
			int count = (Integer)arg[2];
			int after = (Integer)arg[3];
		}break;
		case /*onTextChanged*/ 1419 : {
			CharSequence s = (CharSequence)arg[0];
			int start = (Integer)arg[1];
			int before = (Integer)arg[2];
			int count = (Integer)arg[3];

		}break;
		default: result = super.dispatch(oper, arg);
	}return result;}@Override public void afterTextChanged(Editable e) {dispatch(119683/*afterTextChanged*/, e);}@Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {dispatch(136117/*beforeTextChanged*/, s,start,count,after);}@Override public void onTextChanged(CharSequence s, int start, int before, int count) {dispatch(3761/*onTextChanged*/, s,start,before,count);}@Override public Object dispatch(int opcod, Object ... arg) {return dispatchImpl(opcod, arg);}}
