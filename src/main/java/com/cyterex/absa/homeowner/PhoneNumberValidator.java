/*
 * Checks phone numbers against a pattern and two further checks done by other classes. The static
 * entry points all forward to staticDispatch. As an Invoker3, the instance dispatch returns the
 * SingletonHolder given to its constructor.
 */
package com.cyterex.absa.homeowner;

import java.util.regex.Pattern;

public final class PhoneNumberValidator implements Invoker3 {
    public final SingletonHolder holder;

    public PhoneNumberValidator(SingletonHolder holder) {
        super();
        this.holder = holder;
    }

    // The call forms used by the forms that check a phone number.
    public static java.lang.Object validate(int i, java.lang.Object... args) {
        return staticDispatch(i, args);
    }

    public static java.lang.Object isValid(int i, java.lang.Object... args) {
        return staticDispatch(i, args);
    }

    /**
     * Unboxes the result, so this code must reach a case that returns a Boolean. A null from the
     * default branch would throw NullPointerException.
     */
    public static boolean isValid(String phone) {
        return (Boolean) staticDispatch(185020, phone);
    }

    public static java.lang.Object staticDispatch(int i, java.lang.Object... args) {
        switch (i % (0xeb67ebb2 ^ SeedProvider.getSeed())) {
            case 2: {
                // A leading 0 followed by at least nine more digits, plus two further checks.
                String phone = (String) args[0];
                // Pattern.matches must match the whole string. For example, "0123456789" passes
                // the pattern and "012345678" fails. The && operators skip the two external checks
                // once an earlier test fails.
                return Pattern.matches("((0)\\d{9,})", phone) && (Boolean) ReceiverFinisher.check(220150, phone)
                        && (Boolean) ResetStreamTask.check(138182, phone);
            }
            default:
                return null;
        }
    }

    private java.lang.Object handle(int i, java.lang.Object... args) {
        switch (i % (0xeb67ebb2 ^ SeedProvider.getSeed())) {
            case 2267: {
                Dispatchable7 argument = (Dispatchable7) args[0];
                // Returns the stored holder. The argument has no effect beyond the cast, which
                // throws ClassCastException for any object that is not a Dispatchable7.
                return this.holder;
            }
            default:
                return null;
        }
    }

    @Override
    public java.lang.Object dispatch(int i, java.lang.Object... args) {
        return this.handle(i, args);
    }
}
