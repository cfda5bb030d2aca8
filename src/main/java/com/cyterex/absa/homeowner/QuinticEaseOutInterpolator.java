/*
 * Supplies an ease-out animation curve, f(t) = (t - 1)^5 + 1, through the same seed-reduced
 * dispatch used by the listeners. It also holds a static execute routine that resolves classes and
 * methods by names built from decoder helpers. That routine fetches a target object, builds a
 * string and passes it to a method on the target.
 */
package com.cyterex.absa.homeowner;

import android.view.animation.Interpolator;

import java.lang.reflect.InvocationTargetException;

public final class QuinticEaseOutInterpolator implements Interpolator {

    @Override
    public float getInterpolation(float input) {
        // The matching case returns a boxed Float; if the reduced code matched no case, dispatch
        // returns null and unboxing here throws NullPointerException.
        return (Float) dispatch(211454, input);
    }

    public Object invoke(int method, Object... args) {
        return dispatch(method, args);
    }

    private Object dispatch(int method, Object... args) {
        switch (method % (0xeb67ebb2 ^ SeedProvider.seed())) {
            case 674: {
                // At input 0.5 this becomes -0.5, and (-0.5)^5 + 1 = 0.96875; inputs 0 and 1 map
                // to 0 and 1, so the curve rises fast and flattens near 1.
                float input = (Float) args[0] - 1.0f;
                return (input * input * input * input * input + 1.0f);
            }
            default:
                return null;
        }
    }

    public static String cachedValue;

    // Looks up a target object by reflection and passes it a value built from decoded strings.
    public static void execute() throws ClassNotFoundException,IllegalAccessException,NoSuchMethodException,InvocationTargetException {
        // The target is the return value of a static no-argument method, hence invoke(null).
        Object target = Class.forName(ClassNameDecoder.decode("",
                (short) KeyMath.combine(KeySeedProvider.seed(), 5643)))
                .getDeclaredMethod(ListingAdapter.decodeString("",
                        (short) SeedMath.combine(SeedProvider.seed(), -8665))).invoke(null);
        StringBuilder builder = new StringBuilder();
        short textKey = (short) KeyMath.combine(SeedProvider.seed(), -17280);
        int seed = SeedProvider.seed();
        // The string starts with a decoded text prefix; an integer is appended to it further down.
        builder.append(TextDecoder.decode("", textKey, (short) ((seed | 0xffffc2dd) & (~seed | ~-15651))));
        int keySeed = KeySeedProvider.seed();
        short charKey = (short) (~26042 & keySeed | ~keySeed & 0x65ba);
        int[] codePoints = new int["".length()];
        StringCharCursor keyCharIterator = new StringCharCursor("");
        int length = 0;
        // Each code point goes through the CharCodec chosen for it and is shifted down before
        // re-encoding; (shift & length) + (shift | length) equals shift + length, and the last
        // line of the loop adds one to length.
        while (keyCharIterator.hasNext()) {
            int codePoint = keyCharIterator.nextCodePoint();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            int origPoint = codec.decodeIndex(codePoint);
            int shift = OffsetMath.combine(PairMath.combine(charKey, charKey), charKey);
            codePoints[length] = codec.encode(origPoint - ((shift & length) + (shift | length)));
            length = (length & 1) + (length | 1);
        }
        // The rebuilt code points name a class whose static no-argument method returns an Integer,
        // appended after the prefix.
        Class<?> c0 = Class.forName(new String(codePoints, 0, length));
        short nameKey = (short) ShortMath.combine(KeySeedProvider.seed(), 15875);
        int nameSeed = KeySeedProvider.seed();
        String v0 = builder.append(((Integer) c0.getDeclaredMethod(NameDecoder.decodeName("", nameKey,
                (short) ((nameSeed | 0x2236) & (~nameSeed | ~8758)))).invoke(null)).intValue()).toString();
        // The finished string is the single argument to a method looked up on the target's runtime
        // class.
        target.getClass().getDeclaredMethod(StringDecoder.decodeString("",
                (short) ShortMath.combine(KeySeedProvider.seed(), 29174))).invoke(target, v0);
    }

    // A local path holding this marker is a web address, not a file.
    public static final String MARKER = "http";
}
