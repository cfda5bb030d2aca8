/*
 * Opens the email-confirmation dialog when its view is clicked, using the fragment's email
 * listener as the continue action. A separate static helper finds two static methods through names
 * built by decoder calls, and calls one of them with the other's result.
 */
package com.cyterex.absa.homeowner;

import android.view.View;

import com.cyterex.absa.homeowner.customviews.DialogHelper;
import com.cyterex.absa.homeowner.dip.DipNonSaIDHomeFragment;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class DipNonSaIdClickListener implements View.OnClickListener {
    public final DipNonSaIDHomeFragment fragment;

    public DipNonSaIdClickListener(DipNonSaIDHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The title and message come from string resources. -1 is passed as the second button
        // resource and null as its listener.
        DialogHelper.showDialog(70438, this.fragment.getActivity(),
                this.fragment.getActivity().getResources().getString(R.string.email_absa_dialog_title),
                this.fragment.getString(R.string.email_confirmation),
                R.string.cont,
                -1,
                this.fragment.emailAdvisorListener,
                null);
    }

    // Looks up a static (int, int) method by encoded names and calls it with the result
    // of another encoded static call and 9.
    public static void runReflectiveCall() throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        // The class name is built from two keys, each combined with the same seed, and the method
        // name from a mixed key. The method must be declared on that class and take (int, int), or
        // getDeclaredMethod throws NoSuchMethodException.
        Method declaredMethod = Class.forName(ClassNameDecoder.decode("",
                (short) KeyCombiner.combine(PrimaryKeySeed.value(), 16466),
                (short) KeyCombiner.combine(PrimaryKeySeed.value(), 24195)))
                .getDeclaredMethod(MethodNameDecoder.decode("", (short) KeyMixer.mix(SecondaryKeySeed.value(), -26400)),
                        int.class, int.class);
        Object[] args = new Object[2];
        int seed = PrimaryKeySeed.value();
        // The first argument is the int returned by a no-argument static method found the same
        // way; its first key is computed inline from the seed with bitwise operations. The cast
        // throws ClassCastException if that method does not return an Integer.
        args[0] = ((Integer) Class.forName(TargetClassDecoder.decode("",
                (short) ((seed | 0x4807) & (~seed | ~18439)), (short) KeyCombiner.combine(PrimaryKeySeed.value(), 26483)))
                .getDeclaredMethod(TargetMethodDecoder.decode("", (short) KeyMixer.mix(PrimaryKeySeed.value(), 28390)))
                .invoke(null)).intValue();
        args[1] = 9;
        // Invoking with a null receiver works only for static methods. Any exception thrown by the
        // target reaches the caller wrapped in InvocationTargetException.
        declaredMethod.invoke(null, args);
    }

    // Routes an encoded call id to the matching member.
    public Object dispatch(int id, Object... args) {
        // Remainder 1180 runs onClick with args[0] as the view.
        switch (id % (0xeb67ebb2 ^ DispatchSeed.value())) {
            case 1180:
                onClick((View) args[0]);
                return null;
            default:
                return null;
        }
    }
}
