/*
 * Opens the My Ratings settings page when clicked. onClick sends code 129990 to handle, whose
 * remainder 1180 case asks SettingsFragment, through code 192046, to open the HomeSettingsActivity
 * ratings page. Separately, loadBytes rebuilds a string argument, a parameter type name, a class
 * name and a method name from encoded literals. It then calls that static method reflectively and
 * returns the byte array it gives back.
 */
package com.cyterex.absa.homeowner;

import android.view.View;

import com.cyterex.absa.homeowner.settings.HomeSettingsActivity;
import com.cyterex.absa.homeowner.settings.SettingsFragment;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class SettingsMyRatingsClickListener implements View.OnClickListener {
    public final SettingsFragment settingsFragment;

    public SettingsMyRatingsClickListener(final SettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    private Object handle(final int method, final Object... args) {
        switch (method % (0xeb67ebb2 ^ DispatchKey.value())) {
            case 1180:
                final View view = (View) args[0];
                SettingsFragment.openSettingsPage(192046, settingsFragment, HomeSettingsActivity.SETTINGS_MY_RATINGS);
                return null;
            default:
                return null;
        }
    }

    // decodes a class name, a parameter type and a method name, then invokes that static method reflectively
    public static byte[] loadBytes() throws Throwable {
        int key = StringKey.value();
        // (~28247 & key) | (~key & 0x6e57) equals key XOR 0x6e57, since 28247 is 0x6e57. The
        // result is cut to 16 bits.
        short nameBase = (short) (~28247 & key | ~key & 0x6e57);
        short nameShift = (short) SeedMixer.mix(StringKey.value(), 16783);
        int[] argumentChars = new int["".length()];
        CodePointIterator argumentIterator = new CodePointIterator("");
        int argumentLength = 0;
        // Each code point is decoded by its CharCodec and shifted down by nameBase plus its
        // position and by nameShift. It is then re-encoded.
        while (argumentIterator.hasNext()) {
            int codePoint = argumentIterator.next();
            CharCodec codec = CharCodec.forChar(codePoint);
            int decoded = codec.decode(codePoint);
            // adds nameBase and argumentLength bit by bit
            int sum = nameBase;
            int carry = argumentLength;
            // For nameBase 5 and position 3: 5^3=6 with carry 2, then 6^2=4 with carry 4, then
            // 4^4=0 with carry 8, giving 8.
            while (carry != 0) {
                int partial = sum ^ carry;
                carry = (sum & carry) << 1;
                sum = partial;
            }
            argumentChars[argumentLength] = codec.encode(decoded - sum - nameShift);
            argumentLength++;
        }
        String argument = new String(argumentChars, 0, argumentLength);
        Class<?> targetClass = Class.forName(StringDecoder.decode("",
                (short) KeyMixer.mix(StringKey.value(), 3270)));
        Class[] parameterTypes = new Class[1];
        short typeKey = (short) SeedMixer.mix(StringSalt.value(), -4469);
        int[] typeChars = new int["".length()];
        CodePointIterator typeIterator = new CodePointIterator("");
        int typeLength = 0;
        while (typeIterator.hasNext()) {
            int codePoint = typeIterator.next();
            CharCodec codec = CharCodec.forChar(codePoint);
            int decoded = codec.decode(codePoint);
            // Each type character is mixed with a key built from typeKey and its position.
            typeChars[typeLength] = codec.encode(CharMixer.mix(IndexMixer.offset(CharMixer.mix(typeKey, typeKey), typeLength), decoded));
            typeLength++;
        }
        parameterTypes[0] = Class.forName(new String(typeChars, 0, typeLength));
        Object[] arguments = {argument};
        short methodKey = (short) (StringSalt.value() ^ 0xffffb4f4);
        short methodShift = (short) SaltMixer.mix(StringSalt.value(), -15626);
        int[] methodChars = new int["".length()];
        CodePointIterator methodIterator = new CodePointIterator("");
        int methodLength = 0;
        while (methodIterator.hasNext()) {
            int codePoint = methodIterator.next();
            CharCodec codec = CharCodec.forChar(codePoint);
            int shifted = codec.decode(codePoint) - IndexMixer.offset(methodKey, methodLength);
            // (shifted & methodShift) + (shifted | methodShift) equals shifted + methodShift. For
            // 6 and 3 that is 2 + 7 = 9.
            methodChars[methodLength] = codec.encode((shifted & methodShift) + (shifted | methodShift));
            methodLength = IndexStep.advance(methodLength, 1);
        }
        Method declaredMethod = targetClass.getDeclaredMethod(new String(methodChars, 0, methodLength), parameterTypes);
        Object result;
        try {
            // Allows a non-public method to be called. The null receiver means the method must be
            // static, or invoke throws.
            declaredMethod.setAccessible(true);
            result = declaredMethod.invoke(null, arguments);
        } catch (InvocationTargetException e) {
            // Rethrows the method's own exception instead of the reflection wrapper.
            throw e.getCause();
        }
        // A result that is not a byte array throws ClassCastException, and a null result is
        // returned as null.
        return (byte[]) result;
    }

    @Override
    public void onClick(View view) {
        handle(129990, view);
    }

    public Object dispatch(int method, Object... args) {
        return handle(method, args);
    }
}
