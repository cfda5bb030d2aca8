/*
 * Verifies the installed package file. It gets a Context from a static no-argument method found by
 * reflection and checksums the file at getPackageResourcePath() with PathChecksum. It also reduces
 * a reflectively fetched key, decrypted against the same path, to an int. That int goes to a
 * reflectively found validator method, whose Integer result is compared with the checksum. A match
 * continues through ReflectiveInvoker.invokeStart; a mismatch runs FaqAdapter.loadFaq and
 * HomeownerReport.finishPhase. HomeownerReport checkpoints are called between the steps in a fixed
 * order.
 */
package com.cyterex.absa.homeowner;

import android.content.Context;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Compares a checksum of the installed package file with a value obtained
 * through reflectively resolved classes and branches on the result.
 */
public final class ReflectiveBootstrap
{

    public static void start() throws Throwable
    {
        HomeownerReport.beginPhase();

        Class<?> app = Class.forName(EncodedStringDecoder.decode("",
                (short) ShortMixer.mix(SeedSource.seed(), 16279), (short) SeedMixer.mix(SeedSource.seed(), 24805)));
        Class[] currentTypes = new Class[0];
        Object[] currentArgs = new Object[0];
        int seed = SeedProvider.baseSeed();
        Method current = app.getDeclaredMethod(StringCipher.decrypt("", (short) (~-15619 & seed | ~seed & ~0x3d02)), currentTypes);
        Object currentResult;
        try
        {
            current.setAccessible(true);
            currentResult = current.invoke(null, currentArgs);
        }
        catch (InvocationTargetException e)
        {
            // Unwrapping the cause lets the invoked method's own exception reach the caller of
            // start instead of the reflection wrapper. The same is done for each reflective call
            // below.
            throw e.getCause();
        }
        Context context = (Context) currentResult;
        HomeownerReport.checkpointOne();

        String apkPath = context.getPackageResourcePath();
        HomeownerReport.checkpointTwo();
        long apkChecksum = PathChecksum.compute(apkPath);
        HomeownerReport.checkpointThree();

        // Builds the provider class name from the encoded characters
        short indexKey = (short) ShortMixer.mix(KeySource.key(), -11964);
        short baseKey = (short) ShortMixer.mix(KeySource.key(), -14970);
        // The array is sized by the encoded string's char count, which is never less than its code
        // point count, so each decoded code point has a slot.
        int[] providerName = new int["".length()];
        CodePointIterator providerIterator = new CodePointIterator("");
        int providerLength = 0;
        while (providerIterator.hasNext())
        {
            int codePoint = providerIterator.next();
            CharCodec codec = CharCodec.forCode(codePoint);
            // Each code point is encoded by the codec chosen for it and shifted down by indexKey
            // plus its position and by baseKey. The same codec then decodes it, so the shift grows
            // with the character's index.
            providerName[providerLength] = codec.decode(codec.encode(codePoint) - IntAdder.add(indexKey, providerLength) - baseKey);
            providerLength = IntSum.sum(providerLength, 1);
        }
        // new String(int[], int, int) treats the entries as Unicode code points and uses only the
        // first providerLength of them.
        Class<?> provider = Class.forName(new String(providerName, 0, providerLength));
        Class[] getKeyTypes = new Class[0];
        Object[] getKeyArgs = new Object[0];
        Method getKey = provider.getDeclaredMethod(NameDecoder.decode("", (short) (SeedProvider.baseSeed() ^ 0xffff9cda)),
                getKeyTypes);
        Object getKeyResult;
        try
        {
            getKey.setAccessible(true);
            getKeyResult = getKey.invoke(null, getKeyArgs);
        }
        catch (InvocationTargetException e)
        {
            throw e.getCause();
        }
        String sharedKey = (String) getKeyResult;
        HomeownerReport.checkpointFour();
        // The provider's key and the same package path are passed in; the resulting bytes are
        // reduced to the single int that becomes the validator's argument.
        byte[] encryptedDigest = KeepAliveThread.decryptToBytes(sharedKey, apkPath);
        HomeownerReport.checkpointFive();
        int expected = AdvisorLoader.bytesToInt(encryptedDigest);
        HomeownerReport.randomlyResetCounter();

        // Builds the validator class name from the encoded characters
        short stepKey = (short) ShortMixer.mix(KeySource.key(), -2294);
        int[] validatorName = new int["".length()];
        CodePointIterator validatorIterator = new CodePointIterator("");
        int validatorLength = 0;
        while (validatorIterator.hasNext())
        {
            int codePoint = validatorIterator.next();
            CharCodec codec = CharCodec.forCode(codePoint);
            int encoded = codec.encode(codePoint);
            int offset = stepKey + stepKey;
            // (offset & i) + (offset | i) equals offset + i. For offset 6 and position 3 it gives
            // 2 + 7 = 9, so each character is shifted up by twice stepKey plus its index.
            validatorName[validatorLength] = codec.decode((offset & validatorLength) + (offset | validatorLength) + encoded);
            validatorLength = IntAdder.add(validatorLength, 1);
        }
        Class<?> validator = Class.forName(new String(validatorName, 0, validatorLength));
        Class[] checksumTypes = {int.class};
        Object[] checksumArgs = {expected};

        // Builds the checksum method name from the encoded characters
        short methodIndexKey = (short) SeedCombiner.combine(SeedProvider.baseSeed(), -18597);
        short methodAddend = (short) (SeedProvider.baseSeed() ^ 0xffffb2a0);
        int[] methodName = new int["".length()];
        CodePointIterator methodIterator = new CodePointIterator("");
        int methodLength = 0;
        while (methodIterator.hasNext())
        {
            int codePoint = methodIterator.next();
            CharCodec codec = CharCodec.forCode(codePoint);
            int sum = codec.encode(codePoint) - IndexOffset.offset(methodIndexKey, methodLength);
            int carry = methodAddend;
            // adds methodAddend bit by bit
            while (carry != 0)
            {
                // XOR gives the sum without carries, and AND shifted left gives the carries. For
                // example, 5 plus 3 runs sum/carry 6/2, 4/4, 0/8, 8/0 and ends at 8. The carry's
                // lowest set bit moves up each round, so the loop stops within 32 rounds.
                int partial = sum ^ carry;
                carry = (sum & carry) << 1;
                sum = partial;
            }
            methodName[methodLength] = codec.decode(sum);
            methodLength = IntSum.sum(methodLength, 1);
        }
        Method checksum = validator.getDeclaredMethod(new String(methodName, 0, methodLength), checksumTypes);
        Object checksumResult;
        try
        {
            checksum.setAccessible(true);
            checksumResult = checksum.invoke(null, checksumArgs);
        }
        catch (InvocationTargetException e)
        {
            throw e.getCause();
        }

        // The Integer result is widened to long before subtracting, so only an exact match gives
        // zero, and that needs the checksum to lie within the int range.
        long delta = apkChecksum - ((Integer) checksumResult).intValue();
        HomeownerReport.emitDescendingSteps();
        if (delta == 0L)
        {
            HomeownerReport.checkpointSix();
            ReflectiveInvoker.invokeStart();
        }
        else
        {
            HomeownerReport.resetStateIfMatch();
            FaqAdapter.loadFaq();
            HomeownerReport.finishPhase();
        }
    }
}
