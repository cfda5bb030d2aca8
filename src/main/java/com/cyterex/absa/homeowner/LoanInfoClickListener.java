/*
 * Handles the button click on the loan information form: it validates the form through a coded
 * dispatch and shows a warning dialog when a message comes back, otherwise it copies the entered
 * values into the fragment's loanInformation and dispatches only when the device is online. The
 * fragment given at construction is the listener's only state, and onClick reads its views
 * directly, so they must exist before a click arrives. A static helper builds two class names and
 * a method name from code points, then reflectively calls the resolved static method with an int
 * taken from the second class.
 */
package com.cyterex.absa.homeowner;

import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.Toast;

import com.cyterex.absa.homeowner.customviews.DialogHelper;
import com.cyterex.absa.homeowner.dip.DipLoanInformationFragment;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * This listener is for the onClickListener of the button in the DipLoanInformationFragment class.
 */
public class LoanInfoClickListener implements View.OnClickListener {

    /**
     * All form fields and the loanInformation object that onClick fills are reached through this
     * fragment.
     */
    public final DipLoanInformationFragment fragment;

    /**
     * @param fragment is the current instance of DipLoanInformationFragment
     */
    public LoanInfoClickListener(DipLoanInformationFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Decodes a class and method name, then invokes that static method with the int
     * returned by a second decoded class.
     */
    public static void invokeReflective() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        // Both values come from RuntimeSeed at call time; each character is its code point value
        // minus classKey plus its index, mixed with classMask, and then turned back into a code
        // point.
        short classKey = (short) (RuntimeSeed.value() ^ 0xffffed0b);
        short classMask = (short) KeyMixer.mix(RuntimeSeed.value(), -21805);
        // The array is sized by the source string's length, but one slot is filled per code point,
        // so classLength marks how much of it holds the name.
        int[] classChars = new int["".length()];
        CodePointIterator classIterator = new CodePointIterator("");
        int classLength = 0;
        while (classIterator.hasNext()) {
            int codePoint = classIterator.next();
            GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
            classChars[classLength] = codec.fromValue(CharMixer.mix(codec.toValue(codePoint) - IndexMath.add(classKey, classLength), classMask));
            classLength = IndexMath.add(classLength, 1);
        }
        // If the built name matches no class, ClassNotFoundException propagates to the caller.
        Class<?> targetClass = Class.forName(new String(classChars, 0, classLength));
        short methodKey = (short) SaltMixer.mix(RuntimeSalt.value(), 1122);
        int[] methodChars = new int["".length()];
        CodePointIterator methodIterator = new CodePointIterator("");
        int methodLength = 0;
        while (methodIterator.hasNext()) {
            int codePoint = methodIterator.next();
            GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
            int value = codec.toValue(codePoint);
            // mixedKey depends only on methodKey, so it is the same on every pass, and (a & b) +
            // (a | b) equals a + b, so the offset is that sum combined with the index.
            int mixedKey = CharMixer.mix(methodKey, methodKey);
            methodChars[methodLength] = codec.fromValue(value - OffsetMath.combine((mixedKey & methodKey) + (mixedKey | methodKey), methodLength));
            methodLength++;
        }
        // getDeclaredMethod looks only at targetClass itself, not its superclasses, and the method
        // must take a single int.
        Method targetMethod = targetClass.getDeclaredMethod(new String(methodChars, 0, methodLength), int.class);
        Object[] arguments = new Object[1];
        short sourceKey = (short) KeyMixer.mix(RuntimeSalt.value(), 25103);
        short sourceOffset = (short) KeyMixer.mix(RuntimeSalt.value(), 5561);
        int[] sourceChars = new int["".length()];
        CodePointIterator sourceIterator = new CodePointIterator("");
        int sourceLength = 0;
        while (sourceIterator.hasNext()) {
            int codePoint = sourceIterator.next();
            GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
            int value = codec.toValue(codePoint);
            // adds sourceKey and sourceLength bit by bit
            int sum = sourceKey;
            int carry = sourceLength;
            // Ripple-carry addition; for example, with key 5 and length 3 the sum goes 6, 4, 0,
            // then 8 once the carry reaches zero.
            while (carry != 0) {
                int partial = sum ^ carry;
                carry = (sum & carry) << 1;
                sum = partial;
            }
            sourceChars[sourceLength] = codec.fromValue(CharMixer.mix(sum, value) - sourceOffset);
            // (n & 1) + (n | 1) equals n + 1; for example, 4 gives 0 + 5 = 5.
            sourceLength = (sourceLength & 1) + (sourceLength | 1);
        }
        // invoke(null) needs the no-argument method to be static, and its result is cast to
        // Integer and unboxed into the single argument.
        arguments[0] = ((Integer) Class.forName(new String(sourceChars, 0, sourceLength))
                .getDeclaredMethod(StringDecoder.decode("", (short) KeyMixer.mix(RuntimeKey.value(), -436)))
                .invoke(null)).intValue();
        // Any exception thrown inside the target reaches the caller wrapped in
        // InvocationTargetException.
        targetMethod.invoke(null, arguments);
    }

    @Override
    public void onClick(View v) {
        // A non-null result is the validation message, and null means the form passed.
        String loanErrorMessage = (String) DipLoanInformationFragment.dispatchValidation(206098, fragment);
        if (loanErrorMessage != null) {
            DialogHelper.showMessage(192219, this.fragment.getActivity(), this.fragment.getResources().getString(R.string.warning),
                    loanErrorMessage, -1, null);
        } else {
            HomeownerHelper.dispatch(60915, fragment.getActivity(), fragment.depositAmountField);
            // Each amount is trimmed and passed through dispatch code 224878 before it is stored.
            fragment.loanInformation.setMaximumPurchase((String) HomeownerHelper.dispatch(224878, fragment.maximumLoanAmountField.getText().toString().trim()));
            fragment.loanInformation.setDepositAmount(TextUtils.isEmpty(fragment.depositAmountField.getText()) ? "" : (String) HomeownerHelper.dispatch(224878, fragment.depositAmountField.getText().toString().trim()));
            // The spinner must have a selected item, because its toString is stored directly.
            fragment.loanInformation.setLoanTerm(fragment.loanTermSpinner.getSelectedItem().toString());
            fragment.loanInformation.setLoanAmountRequired((String) HomeownerHelper.dispatch(224878, fragment.loanAmountText.getText().toString().trim()));

            // the house type applies when no other button is checked
            int checkedId = R.id.property_type_house;
            // The loop keeps the last checked button in list order, so a later checked button
            // overrides an earlier one.
            for (RadioButton button : fragment.propertyTypeHelper.buttons) {
                if (button.isChecked()) {
                    checkedId = button.getId();
                }
            }
            // IDs not listed here, including the house default, fall to the default branch.
            switch (checkedId) {
                case R.id.property_type_vacant_land:
                    fragment.loanInformation.setPropertyType("");
                    break;
                case R.id.property_type_duet_sectional_title:
                    fragment.loanInformation.setPropertyType("");
                    break;
                case R.id.property_type_sectional_title_unit:
                    fragment.loanInformation.setPropertyType("");
                    break;
                case R.id.property_type_residential_small_holdings:
                    fragment.loanInformation.setPropertyType("");
                    break;
                default:
                    fragment.loanInformation.setPropertyType("");
                    break;
            }

            // The dispatch happens only when online; offline, a long toast is shown and nothing is
            // dispatched.
            if (NetworkUtils.isOnline(fragment.getActivity())) {
                HomeownerHelper.dispatch(182705, fragment.getActivity(), "");
            } else {
                Toast.makeText(fragment.getActivity(), "", Toast.LENGTH_LONG).show();
            }
        }
    }

    // runs the member selected by the given code
    public Object handle(int code, Object... args) {
        // The divisor is derived at runtime; only a remainder of 1180 reaches onClick, with
        // args[0] cast to View, and every other remainder returns null.
        switch (code % (0xeb67ebb2 ^ RuntimeKey.value())) {
            case 1180:
                onClick((View) args[0]);
                return null;
            default:
                return null;
        }
    }
}
