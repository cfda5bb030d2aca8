/*
 * Compares the installed package's signing-certificate digests with a stored hex string, then runs
 * one of two static methods found by reflection. The static initializer decodes a string and
 * writes it into a static field whose class and field names are decoded at load time.
 * verifyAndRespond decodes a class and field name, reads the stored value from that field and
 * hands it to matchesSignature. matchesSignature reaches a package manager and package name
 * through reflectively called static methods and checks each signature's digestHex output. Class,
 * method, field and algorithm names are produced at run time by character loops or decoder classes
 * keyed on seed values.
 */
package com.cyterex.absa.homeowner;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class IntegrityChecker2 {

    public static String expectedHash;

    static {
        // Decode a value and store it in a static field found by reflection
        int seed = SeedSource.next();
        // (seed | C) & (~seed | ~-19401) equals seed XOR C, since -19401 is 0xffffb437; the result
        // is cut to 16 bits.
        short key = (short) ((seed | 0xffffb437) & (~seed | ~-19401));
        // codes has one slot per source char, and index counts the slots written, which sets the
        // built String's length.
        int[] codes = new int["".length()];
        CharIterator iterator = new CharIterator("");
        int index = 0;
        while (iterator.hasNext()) {
            int ch = iterator.next();
            CharCodec codec = CharCodec.of(ch);
            // Each char code is shifted down by a mix of twice the key and its position, then
            // mapped back through the same codec.
            codes[index] = codec.fromCode(codec.toCode(ch) - CodeMixer.mix(key + key, index));
            // (i & 1) + (i | 1) equals i + 1, so this is a plain increment; for index 2 it gives 0
            // + 3 = 3.
            index = (index & 1) + (index | 1);
        }
        String value = new String(codes, 0, index);
        int seed1 = SeedSource.next();
        int seed2 = SeedSource.next();
        // Both shorts use the same XOR form as key, with 0xffffc025 and 0xffffeb98.
        String className = PairedKeyDecoder.decode("",
                (short) ((seed1 | 0xffffc025) & (~seed1 | ~-16347)), (short) ((seed2 | 0xffffeb98) & (~seed2 | ~-5224)));
        String fieldName = TextDecoder.decode("", (short) SeedMixer.mix(SeedProvider.next(), -31247));
        // Any failure from class lookup through assignment is swallowed, so class initialization
        // still completes and the field keeps its prior value.
        try {
            Class<?> holder = Class.forName(className);
            Field field;
            // Because 0 != 0 is false, getDeclaredField runs, which finds private fields declared
            // on that class but not inherited ones.
            if (0 != 0) {
                field = holder.getField(fieldName);
            } else {
                field = holder.getDeclaredField(fieldName);
            }
            field.setAccessible(true);
            // The null target only works for a static field; setAccessible above lets a private
            // one be written.
            field.set(null, value);
        } catch (Throwable ignored) {
        }
    }

    /**
     * Loads a class and calls a static no-argument method on it, both named by decoding at run
     * time; an exception thrown by that method is unwrapped and rethrown as is.
     */
    public static void runPrimaryHook() throws Throwable {
        // Reflectively call a static no-argument method
        Class<?> target = Class.forName(TextDecoder.decode("",
                (short) ValueMixer.mix(SeedProvider.next(), -1349)));
        Class<?>[] parameterTypes = new Class<?>[0];
        Object[] arguments = new Object[0];
        int seed = SeedSource.next();
        Method method = target.getDeclaredMethod(MethodNameDecoder.decode("",
                (short) ((seed | 0xffff9dc1) & (~seed | ~-25151))), parameterTypes);
        try {
            method.setAccessible(true);
            method.invoke(null, arguments);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }

    /**
     * Reads the stored digest, checks it against the package signatures, and invokes one decoded
     * static method on mismatch and another on match. Exceptions from the lookup or the comparison
     * are caught and leave tampered false. Exceptions from the chosen call propagate.
     */
    public static void verifyAndRespond() throws Throwable {
        boolean tampered = false;

        // Decode the name of the class holding the expected signature hash
        short key = (short) SeedMixer.mix(SeedGenerator.next(), 32688);
        short mask = (short) KeyMixer.mix(SeedGenerator.next(), 21559);
        int[] codes = new int["".length()];
        CharIterator iterator = new CharIterator("");
        int index = 0;
        while (iterator.hasNext()) {
            int ch = iterator.next();
            CharCodec codec = CharCodec.of(ch);
            codes[index] = codec.fromCode(CodeMixer.mix(codec.toCode(ch) - Adder.add(key, index), mask));
            index = IntAdder.add(index, 1);
        }
        String className = new String(codes, 0, index);

        // Decode the field name
        short fieldKey = (short) SeedMixer.mix(SeedGenerator.next(), 27762);
        int[] fieldCodes = new int["".length()];
        CharIterator fieldIterator = new CharIterator("");
        int fieldIndex = 0;
        while (fieldIterator.hasNext()) {
            int ch = fieldIterator.next();
            CharCodec codec = CharCodec.of(ch);
            int code = codec.toCode(ch);
            // sum and carry start equal, so the carry loop yields fieldKey + fieldKey; with
            // fieldKey 5, sum goes 5, 0, 10 while carry goes 5, 10, 0.
            int sum = fieldKey;
            int carry = fieldKey;
            while (carry != 0) {
                int partial = sum ^ carry;
                carry = (sum & carry) << 1;
                sum = partial;
            }
            // The doubled value and fieldKey go through Adder.add, then CodeMixer mixes in the
            // position before the subtraction.
            fieldCodes[fieldIndex] = codec.fromCode(code - CodeMixer.mix(Adder.add(sum, fieldKey), fieldIndex));
            fieldIndex = IntAdder.add(fieldIndex, 1);
        }
        String fieldName = new String(fieldCodes, 0, fieldIndex);

        Object storedSig = null;
        try {
            try {
                Class<?> holder = Class.forName(className);
                Field field;
                if (0 != 0) {
                    field = holder.getField(fieldName);
                } else {
                    field = holder.getDeclaredField(fieldName);
                }
                field.setAccessible(true);
                // A failure anywhere in the lookup or read is swallowed, leaving storedSig null.
                storedSig = field.get(null);
            } catch (Throwable ignored) {
            }

            // Compare to the digests of the installed package's signatures
            tampered = !matchesSignature((String) storedSig);
        } catch (Exception ignored) {
        }

        if (tampered) {
            short classKey = (short) SeedMixer.mix(SeedGenerator.next(), 20639);
            short classMask = (short) KeyMixer.mix(SeedGenerator.next(), 23097);
            int[] classCodes = new int["".length()];
            CharIterator classIterator = new CharIterator("");
            int classIndex = 0;
            while (classIterator.hasNext()) {
                int ch = classIterator.next();
                CharCodec codec = CharCodec.of(ch);
                int code = codec.toCode(ch);
                classCodes[classIndex] = codec.fromCode(Adder.add(CodeMixer.mix(classKey, classIndex), code) - classMask);
                // With carry starting at 1, this XOR and shifted-AND loop adds one to classIndex;
                // 3 becomes 4 after three rounds.
                int carry = 1;
                while (carry != 0) {
                    int partial = classIndex ^ carry;
                    carry = (classIndex & carry) << 1;
                    classIndex = partial;
                }
            }
            Class<?> target = Class.forName(new String(classCodes, 0, classIndex));
            Class<?>[] parameterTypes = new Class<?>[0];
            Object[] arguments = new Object[0];
            Method method = target.getDeclaredMethod(SymbolDecoder.decode("",
                    (short) ValueMixer.mix(SeedGenerator.next(), 16729)), parameterTypes);
            try {
                method.setAccessible(true);
                method.invoke(null, arguments);
            } catch (InvocationTargetException e) {
                // Unwrapping gives callers the invoked method's own exception rather than the
                // reflection wrapper.
                throw e.getCause();
            }
        } else {
            int seed = SeedProvider.next();
            // The decoder key uses the same XOR form, since -28556 is 0xffff9074.
            Class<?> target = Class.forName(ClassNameDecoder.decode("",
                    (short) ((seed | 0xffff9074) & (~seed | ~-28556))));
            Class<?>[] parameterTypes = new Class<?>[0];
            Object[] arguments = new Object[0];
            Method method = target.getDeclaredMethod(TokenDecoder.decode("", (short) (SeedSource.next() ^ 0xffff968f),
                    (short) ValueMixer.mix(SeedSource.next(), -23165)), parameterTypes);
            try {
                method.setAccessible(true);
                method.invoke(null, arguments);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        }
    }

    /**
     * Hex-encodes a digest of data from a MessageDigest whose algorithm name is decoded first; an
     * unknown name throws NoSuchAlgorithmException.
     */
    public static String digestHex(byte[] data) throws NoSuchAlgorithmException {
        // Decode the digest algorithm name
        short key = (short) SeedMixer.mix(SeedSource.next(), -29672);
        int[] codes = new int["".length()];
        CharIterator iterator = new CharIterator("");
        int index = 0;
        while (iterator.hasNext()) {
            int ch = iterator.next();
            CharCodec codec = CharCodec.of(ch);
            int code = codec.toCode(ch);
            // The loop adds code to sum through XOR and shifted carries, so each output is key +
            // key + index + code; with key 3, index 1 and code 65 it is 72.
            int sum = key + key + index;
            while (code != 0) {
                int partial = sum ^ code;
                code = (sum & code) << 1;
                sum = partial;
            }
            codes[index] = codec.fromCode(sum);
            index++;
        }
        MessageDigest md = MessageDigest.getInstance(new String(codes, 0, index));
        md.update(data);
        return toHex(md.digest());
    }

    /**
     * Same reflective static call pattern as runPrimaryHook, with the class and method names
     * produced by other decoders.
     */
    public static void runSecondaryHook() throws Throwable {
        // Reflectively call a static no-argument method
        Class<?> target = Class.forName(TypeNameDecoder.decode("",
                (short) SeedMixer.mix(SeedGenerator.next(), 12670)));
        Class<?>[] parameterTypes = new Class<?>[0];
        Object[] arguments = new Object[0];
        Method method = target.getDeclaredMethod(PairedKeyDecoder.decode("",
                (short) SeedMixer.mix(SeedGenerator.next(), 10801), (short) KeyMixer.mix(SeedGenerator.next(), 21507)),
                parameterTypes);
        try {
            method.setAccessible(true);
            method.invoke(null, arguments);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }

    /**
     * Writes two lowercase hex chars per byte, high nibble first, so a 3-byte input yields 6
     * chars.
     */
    public static String toHex(byte[] b) {
        char[] lookup = {'0','1','2','3','4','5','6','7','8','9','a','b','c','d','e','f'};
        char[] hexChars = new char[b.length * 2];
        for (int i = 0; i < b.length; i++) {
            // v must stay within 0..255 for both lookups to be in range; for v of 171, v >>> 4 is
            // 10, which selects 'a'.
            int v = BitMask.and(b[i], 255);
            hexChars[i * 2] = lookup[v >>> 4];
            hexChars[IntAdder.add(i * 2, 1)] = lookup[BitMask.and(v, 15)];
        }
        return new String(hexChars);
    }

    /**
     * Returns true at the first signature of the package whose digestHex equals s, and false if
     * none match or the array is empty. s must be non-null because equals is called on it.
     */
    public static boolean matchesSignature(String s) throws Throwable {
        short contextKey = (short) SeedMixer.mix(SeedGenerator.next(), 15857);
        int seed = SeedGenerator.next();
        // This is seed XOR 0x77b7 in the same form, since 30647 is 0x77b7.
        short contextMask = (short) ((seed | 0x77b7) & (~seed | ~30647));
        int[] contextCodes = new int["".length()];
        CharIterator contextIterator = new CharIterator("");
        int contextIndex = 0;
        while (contextIterator.hasNext()) {
            int ch = contextIterator.next();
            CharCodec codec = CharCodec.of(ch);
            contextCodes[contextIndex] = codec.fromCode(
                    Adder.add(codec.toCode(ch) - (contextKey + contextIndex), contextMask));
            contextIndex = IntAdder.add(contextIndex, 1);
        }
        Class<?> contextClass = Class.forName(new String(contextCodes, 0, contextIndex));

        short managerKey = (short) SeedMixer.mix(SeedSupplier.next(), 6995);
        int[] managerCodes = new int["".length()];
        CharIterator managerIterator = new CharIterator("");
        int managerIndex = 0;
        while (managerIterator.hasNext()) {
            int ch = managerIterator.next();
            CharCodec codec = CharCodec.of(ch);
            int code = codec.toCode(ch);
            // The carry loop doubles managerKey, and (sum & k) + (sum | k) equals sum + k, so each
            // code loses three times managerKey plus its position; with managerKey 2 at position 1
            // that is 7.
            int sum = managerKey;
            int carry = managerKey;
            while (carry != 0) {
                int partial = sum ^ carry;
                carry = (sum & carry) << 1;
                sum = partial;
            }
            managerCodes[managerIndex] = codec.fromCode(code - ((sum & managerKey) + (sum | managerKey) + managerIndex));
            managerIndex = Adder.add(managerIndex, 1);
        }
        Class<?> managerClass = Class.forName(new String(managerCodes, 0, managerIndex));

        // managerGetter is a public zero-parameter method of the decoded context class;
        // packageInfoGetter takes a String and an int, matching the name and flag pair built
        // below.
        Method managerGetter = contextClass.getMethod(LabelDecoder.decode("",
                (short) ValueMixer.mix(SeedGenerator.next(), 19548), (short) KeyMixer.mix(SeedGenerator.next(), 28681)));
        Method packageInfoGetter = managerClass.getMethod(SymbolDecoder.decode("",
                (short) SeedMixer.mix(SeedProvider.next(), -25625)), String.class, int.class);

        short sourceKey = (short) SeedMixer.mix(SeedSupplier.next(), 17977);
        int[] sourceCodes = new int["".length()];
        CharIterator sourceIterator = new CharIterator("");
        int sourceIndex = 0;
        while (sourceIterator.hasNext()) {
            int ch = sourceIterator.next();
            CharCodec codec = CharCodec.of(ch);
            int code = codec.toCode(ch);
            // doubled is 2 * sourceKey because (k & k) + (k | k) is k + k, and the next line's
            // (doubled & k) + (doubled | k) gives 3 * sourceKey before the position and code are
            // mixed in.
            int doubled = (sourceKey & sourceKey) + (sourceKey | sourceKey);
            sourceCodes[sourceIndex] = codec.fromCode(
                    CodeMixer.mix(CodeMixer.mix((doubled & sourceKey) + (doubled | sourceKey), sourceIndex), code));
            sourceIndex = Adder.add(sourceIndex, 1);
        }
        Class<?> contextSource = Class.forName(new String(sourceCodes, 0, sourceIndex));
        Class<?>[] parameterTypes = new Class<?>[0];
        Object[] arguments = new Object[0];
        int seed2 = SeedSource.next();
        // Same XOR form, since -29522 is 0xffff8cae.
        Method contextGetter = contextSource.getDeclaredMethod(TokenDecoder.decode("",
                (short) ((seed2 | 0xffff8cae) & (~seed2 | ~-29522)), (short) (SeedSource.next() ^ 0xffffb2c4)),
                parameterTypes);
        Object context;
        try {
            contextGetter.setAccessible(true);
            context = contextGetter.invoke(null, arguments);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        // The fetched context must be an android.content.Context or this cast throws
        // ClassCastException.
        Object packageManager = managerGetter.invoke((Context) context);

        Object[] infoArguments = new Object[2];
        // The package name comes from a context fetched by a separate reflective call, not from
        // the one that supplied the package manager.
        Class<?> packageSource = Class.forName(TypeNameDecoder.decode("",
                (short) (SeedSupplier.next() ^ 0x691c)));
        Class<?>[] sourceParameterTypes = new Class<?>[0];
        Object[] sourceArguments = new Object[0];
        short nameKey = (short) (SeedProvider.next() ^ 0xffffefac);
        short nameMask = (short) (SeedProvider.next() ^ 0xffffb78a);
        int[] nameCodes = new int["".length()];
        CharIterator nameIterator = new CharIterator("");
        int nameIndex = 0;
        while (nameIterator.hasNext()) {
            int ch = nameIterator.next();
            CharCodec codec = CharCodec.of(ch);
            // Each char code loses nameKey plus its position, then nameMask.
            nameCodes[nameIndex] = codec.fromCode(codec.toCode(ch) - (nameKey + nameIndex) - nameMask);
            nameIndex = Adder.add(nameIndex, 1);
        }
        Method packageContextGetter = packageSource.getDeclaredMethod(new String(nameCodes, 0, nameIndex),
                sourceParameterTypes);
        Object packageContext;
        try {
            packageContextGetter.setAccessible(true);
            packageContext = packageContextGetter.invoke(null, sourceArguments);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        infoArguments[0] = ((Context) packageContext).getPackageName();
        // 64 requests the package signatures
        infoArguments[1] = 64;

        Signature[] signatures = ((PackageInfo) packageInfoGetter.invoke(packageManager, infoArguments)).signatures;
        int length = signatures.length;
        // Signatures are tried in order, stopping at the first whose digest hex equals s.
        for (int i = 0; i < length; i = Adder.add(i, 1)) {
            if (s.equals(digestHex(signatures[i].toByteArray()))) {
                return true;
            }
        }
        return false;
    }
}
