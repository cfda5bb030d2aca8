package com.cyterex.absa.homeowner;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ReflectiveInvoker {
    public static void invokeHidden() throws Throwable {
        short offset = (short) ChunkedSink.mix(ShuffledSeedGenerator.nextValue(), 6756);
        short shift = (short) AllowAllHostnameVerifier.diff(ShuffledSeedGenerator.nextValue(), 31264);
        int[] classNameChars = new int["".length()];
        StringCharCursor cursor = new StringCharCursor("");
        int length = 0;
        while (cursor.hasMore()) {
            int codePoint = cursor.nextChar();
            CharCodec codec = CharCodec.of(codePoint);
            int encodedValue = codec.lookup(codePoint);
            classNameChars[length] = codec.encode(DisclaimerClickListener2.add(offset, length) + encodedValue - shift);
            length = (length & 1) + (length | 1);
        }

        Class<?> targetClass = Class.forName(new String(classNameChars, 0, length));
        Class<?>[] parameterTypes = new Class<?>[0];
        Object[] arguments = new Object[0];
        int seed = ShuffledSeedGenerator.nextValue();
        Method initMethod = targetClass.getDeclaredMethod(
                StringDecoder.decode("", (short) ((seed | 20164) & (~seed | ~20164))), parameterTypes);
        try {
            initMethod.setAccessible(true);
            initMethod.invoke(null, arguments);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }

    // invokeHidden under the names its callers use.
    public static void invoke() throws Throwable {
        invokeHidden();
    }

    public static void invokeStart() throws Throwable {
        invokeHidden();
    }
}
