/*
 * A BitmapDrawable that keeps a weak link to the ImageLoadTask2 it belongs to, plus a static
 * loader for asset bytes. loadAsset builds class and method names from decoder calls and uses
 * reflection to get a Context from a static no-argument method. It then opens the named asset,
 * gets key and IV byte arrays from two more static methods, and reads the stream returned by
 * CipherStreamOpener.open into a byte array. Most failures along the way yield an empty array
 * rather than an exception.
 */
package com.cyterex.absa.homeowner;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ReflectiveAssetDrawable extends BitmapDrawable {
    public static int flags = 0;
    public static double scale = 0.0;
    public static String label = "";
    /**
     * A WeakReference does not keep the task reachable, so the drawable alone does not stop it
     * from being collected.
     */
    public final WeakReference<ImageLoadTask2> imageTask;

    public ReflectiveAssetDrawable(Resources resources, Bitmap bitmap, ImageLoadTask2 imageLoadTask2) {
        super(resources, bitmap);
        this.imageTask = new WeakReference<>(imageLoadTask2);
    }

    /**
     * Reads the named asset through CipherStreamOpener; returns an empty array if it cannot be read.
     */
    public static byte[] loadAsset(String assetName) throws Throwable {
        // A single 2048-byte buffer is reused for every read in the copy loop.
        byte[] buffer = new byte[2048];

        // Decode the name of the class that supplies the Context
        short contextKey = (short) KeyMixer.mix(SeedSource.next(), 27483);
        // Each source char yields one output char, so the array is sized to the source length.
        int[] contextClassChars = new int["".length()];
        StringCharCursor contextClassCursor = new StringCharCursor("");
        int contextClassLength = 0;
        while (contextClassCursor.hasNext()) {
            int encoded = contextClassCursor.next();
            CharCodec codec = CharCodec.of(encoded);
            int code = codec.code(encoded);
            // The offset is built from contextKey and the current position and subtracted from
            // each code, so the shift changes from one char to the next.
            int offset = IntMath.add(contextKey, contextKey) + contextKey + contextClassLength;
            contextClassChars[contextClassLength] = codec.fromCode(code - offset);
            contextClassLength = IntMath.add(contextClassLength, 1);
        }
        String contextClassName = new String(contextClassChars, 0, contextClassLength);

        Class<?> contextClass;
        try {
            contextClass = Class.forName(contextClassName);
        } catch (Exception e) {
            // If the decoded class cannot be found, the caller gets an empty array instead of an
            // exception.
            return new byte[0];
        }

        int seed = SeedProvider.current();
        String contextMethodName = StringUnscrambler.unscramble("", (short) (~-25494 & seed | ~seed & ~0x6395),
                (short) (SeedProvider.current() ^ 0xffffb8ab));
        InputStream stream;
        try {
            Method contextMethod = contextClass.getDeclaredMethod(contextMethodName, new Class[0]);
            Object context;
            try {
                contextMethod.setAccessible(true);
                // invoke is called with a null receiver, so the target method must be static and
                // take no arguments.
                context = contextMethod.invoke(null, new Object[0]);
            } catch (InvocationTargetException e) {
                // The method's own exception is rethrown. An Exception is caught below and becomes
                // an empty array, while any other Throwable escapes, which loadAsset's throws
                // clause allows.
                throw e.getCause();
            }
            // The returned object is cast to Context, and the asset is opened through its
            // AssetManager.
            stream = ((Context) context).getAssets().open(assetName);
        } catch (Exception e) {
            return new byte[0];
        }

        // try-with-resources closes the raw asset stream on every exit, including the empty-array
        // returns.
        try (InputStream input = stream) {
            String keyClassName = ClassNameDecoder.decode("", (short) (ShuffledSeedGenerator.generate() ^ 0x5cf3));
            Class<?> keyClass = Class.forName(keyClassName);
            String keyMethodName = TextDecoder.decode("", (short) AppConfig.decodeValue(SeedGenerator.generate(), -11966));
            Method keyMethod = keyClass.getDeclaredMethod(keyMethodName, new Class[0]);
            Object keyResult;
            try {
                keyMethod.setAccessible(true);
                keyResult = keyMethod.invoke(null, new Object[0]);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // If the result is not a byte[], the ClassCastException is caught below and an empty
            // array is returned.
            byte[] keyBytes = (byte[]) keyResult;

            short ivKey = (short) AppConfig.decodeValue(SeedGenerator.generate(), -2465);
            short ivOffset = (short) (SeedGenerator.generate() ^ 0xffffcd01);
            int[] ivClassChars = new int["".length()];
            StringCharCursor ivClassCursor = new StringCharCursor("");
            int ivClassLength = 0;
            while (ivClassCursor.hasNext()) {
                int encoded = ivClassCursor.next();
                CharCodec codec = CharCodec.of(encoded);
                int code = codec.code(encoded);
                int shift = DisclaimerClickListener2.add(ivKey, ivClassLength);
                // Unlike the first loop, this one adds the position-based shift and ivOffset to
                // each code instead of subtracting.
                ivClassChars[ivClassLength] = codec.fromCode(shift + code + ivOffset);
                ivClassLength = ivClassLength + 1;
            }
            String ivClassName = new String(ivClassChars, 0, ivClassLength);
            Class<?> ivClass = Class.forName(ivClassName);
            String ivMethodName = KeyedStringDecoder.decode("", (short) SeedMixer.mix(SeedProvider.current(), -32425));
            Method ivMethod = ivClass.getDeclaredMethod(ivMethodName, new Class[0]);
            Object ivResult;
            try {
                ivMethod.setAccessible(true);
                ivResult = ivMethod.invoke(null, new Object[0]);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }

            // The raw asset stream is wrapped using the key and IV bytes, and all later reads come
            // from the wrapped stream.
            InputStream decoded = CipherStreamOpener.open(input, keyBytes, (byte[]) ivResult);
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            while (true) {
                int read = decoded.read(buffer, 0, buffer.length);
                // read returns -1 at end of stream, which ends the copy loop.
                if (read <= 0) {
                    break;
                }
                output.write(buffer, 0, read);
            }
            // The bytes collected from every chunk are returned as one array.
            return output.toByteArray();
        } catch (Exception e) {
            return new byte[0];
        }
    }
}
