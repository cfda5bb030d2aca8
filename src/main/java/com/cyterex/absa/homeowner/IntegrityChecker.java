/*
 * Runs a chain of hash-based integrity checks and reports the outcome by invoking one of three
 * handler methods found through reflection. The static initializer first writes lookup tables, a
 * byte array and integer constants into static fields whose class and field names are built at run
 * time. verify obtains a MessageDigest, then runChecks passes file, file-tree and runtime-class
 * entry enumerations one after another to a five-argument reflective method, carrying a running
 * int in result[0] and sharing one seen set. checkContextEntries does the same for package entries
 * taken from a Context. Every stage adds to a two-slot counter array, slot 0 for value mismatches
 * and slot 1 for errors, and verify chooses its handler from those two counts.
 */
package com.cyterex.absa.homeowner;

import android.content.Context;

import dalvik.system.DexFile;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * All members are static, so no instance is needed. The methods share data only through the int[]
 * and Set arguments they pass along and through static fields reached by reflection.
 */
public class IntegrityChecker {
    /**
     * None of these seven fields is named directly anywhere in this class. Every static field read
     * or write here goes through Class.forName and getDeclaredField, using names computed at run
     * time.
     */
    public static int referenceValue;
    public static Map hashTable;
    public static Map flagTable;
    public static byte[] salt;
    public static int expectedValue;
    public static Map auxTable;
    public static int checkValue;

    static {
        // Each table and value below is written into its target field through reflection.
        Map zeroTable = new TreeMap<>();
        // The table is a TreeMap, so keys are ordered and matched through ByteArrayKey's compareTo
        // rather than through equals, hashCode or array identity. Sixteen puts follow, and each
        // one stores the value 0.
        byte[] hash0 = {};
        zeroTable.put(new ByteArrayKey(hash0), 0);
        byte[] hash1 = {};
        zeroTable.put(new ByteArrayKey(hash1), 0);
        byte[] hash2 = {};
        zeroTable.put(new ByteArrayKey(hash2), 0);
        byte[] hash3 = {};
        zeroTable.put(new ByteArrayKey(hash3), 0);
        byte[] hash4 = {};
        zeroTable.put(new ByteArrayKey(hash4), 0);
        byte[] hash5 = {};
        zeroTable.put(new ByteArrayKey(hash5), 0);
        byte[] hash6 = {};
        zeroTable.put(new ByteArrayKey(hash6), 0);
        byte[] hash7 = {};
        zeroTable.put(new ByteArrayKey(hash7), 0);
        byte[] hash8 = {};
        zeroTable.put(new ByteArrayKey(hash8), 0);
        byte[] hash9 = {};
        zeroTable.put(new ByteArrayKey(hash9), 0);
        byte[] hash10 = {};
        zeroTable.put(new ByteArrayKey(hash10), 0);
        byte[] hash11 = {};
        zeroTable.put(new ByteArrayKey(hash11), 0);
        byte[] hash12 = {};
        zeroTable.put(new ByteArrayKey(hash12), 0);
        byte[] hash13 = {};
        zeroTable.put(new ByteArrayKey(hash13), 0);
        byte[] hash14 = {};
        zeroTable.put(new ByteArrayKey(hash14), 0);
        byte[] hash15 = {};
        zeroTable.put(new ByteArrayKey(hash15), 0);
        // The owning class name comes from a string helper that takes a seed value. The field name
        // is then built one character at a time in the loop below.
        String zeroTableClass = TextDecoder.decode("",
                (short) SeedMixer.mix(SeedProvider.nextSeed(), -4175));
        short zeroShift = (short) (ShuffledSeedGenerator.next() ^ 0xa59);
        short zeroOffset = (short) (ShuffledSeedGenerator.next() ^ 0x54bc);
        // The output buffer is sized to the source string's length, and zeroCount counts the slots
        // actually written. The constructor new String(zeroChars, 0, zeroCount) therefore uses
        // only the filled prefix.
        int[] zeroChars = new int["".length()];
        StringCharCursor zeroCursor = new StringCharCursor("");
        int zeroCount = 0;
        while (zeroCursor.hasNext()) {
            // Each step takes one code point and asks CharCodec for a codec suited to it. The
            // codec turns the adjusted shift value into the output character.
            int codePoint = zeroCursor.nextCodePoint();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            zeroChars[zeroCount] = codec.encodeChar(codec.shiftFor(codePoint) - ArithmeticHelper2.sum(zeroShift, zeroCount) + zeroOffset);
            zeroCount++;
        }
        String zeroTableField = new String(zeroChars, 0, zeroCount);
        // Lookup and write sit inside a catch that discards every Throwable. A missing class, a
        // missing field or a type mismatch therefore leaves the target field unchanged, and the
        // initializer moves on to the next value.
        try {
            Class<?> c = Class.forName(zeroTableClass);
            Field field;
            // The condition is the constant false, so getDeclaredField is always the branch taken.
            // It finds fields of any access level that are declared directly on the class, and the
            // setAccessible call below then allows writing non-public ones.
            if (0 != 0) {
                field = c.getField(zeroTableField);
            } else {
                field = c.getDeclaredField(zeroTableField);
            }
            field.setAccessible(true);
            // A null target is only valid for a static field. Any exception the write throws is
            // absorbed by the surrounding catch.
            field.set(null, zeroTable);
        } catch (Throwable e) {}
        int referenceSeed = ShuffledSeedGenerator.next();
        // The mask expression (~16846 & seed) | (~seed & 0x41ce) is the bitwise XOR of the seed
        // with 16846, because 0x41ce equals 16846 and (~b & a) | (~a & b) is a ^ b.
        String referenceClass = NameDecoder.decode("",
                (short) (~16846 & referenceSeed | ~referenceSeed & 0x41ce));
        short referenceShift = (short) (ShuffledSeedGenerator.next() ^ 0x71ab);
        short referenceOffset = (short) SeedMixer.mix(ShuffledSeedGenerator.next(), 22046);
        int[] referenceChars = new int["".length()];
        StringCharCursor referenceCursor = new StringCharCursor("");
        int referenceCount = 0;
        while (referenceCursor.hasNext()) {
            int codePoint = referenceCursor.nextCodePoint();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            int shift = codec.shiftFor(codePoint);
            // The index is combined with referenceShift before the shift is added, so each
            // position gets its own offset. referenceOffset is then subtracted from the whole
            // amount.
            referenceChars[referenceCount] = codec.encodeChar(OperatorInvoker.add(referenceShift, referenceCount) + shift - referenceOffset);
            referenceCount++;
        }
        String referenceField = new String(referenceChars, 0, referenceCount);
        // The number is boxed because Field.set takes an Object. For an int field, reflection
        // unwraps it, and for an Integer field it is stored as is.
        Integer referenceNumber = 151195680;
        try {
            Class<?> c = Class.forName(referenceClass);
            Field field;
            if (0 != 0) {
                field = c.getField(referenceField);
            } else {
                field = c.getDeclaredField(referenceField);
            }
            field.setAccessible(true);
            field.set(null, referenceNumber);
        } catch (Throwable e) {}
        // This block writes the boxed value 0 into a counter field. Because it is in a static
        // initializer, it runs once for each loading of this class.
        String counterClass = StringDecoder.decode("",
                (short) SeedMixer.mix(ShuffledSeedGenerator.next(), 17731));
        String counterField = ClassNameLookup.lookup("", (short) ChunkedSink.encode(ShuffledSeedGenerator.next(), 399));
        Integer initialCount = 0;
        try {
            Class<?> c = Class.forName(counterClass);
            Field field;
            if (0 != 0) {
                field = c.getField(counterField);
            } else {
                field = c.getDeclaredField(counterField);
            }
            field.setAccessible(true);
            field.set(null, initialCount);
        } catch (Throwable e) {}
        // Fifteen puts with nonzero int values. A ByteArrayKey-to-Integer map of this shape is
        // what hashEntries looks up, and the value it finds for a matching hash is folded into the
        // running flags.
        Map valueTable = new TreeMap<>();
        byte[] hash16 = {};
        valueTable.put(new ByteArrayKey(hash16), 1336854273);
        byte[] hash17 = {};
        valueTable.put(new ByteArrayKey(hash17), 750662593);
        byte[] hash18 = {};
        valueTable.put(new ByteArrayKey(hash18), 853342427);
        byte[] hash19 = {};
        valueTable.put(new ByteArrayKey(hash19), 845232986);
        byte[] hash20 = {};
        valueTable.put(new ByteArrayKey(hash20), 905073206);
        byte[] hash21 = {};
        valueTable.put(new ByteArrayKey(hash21), 1045634230);
        byte[] hash22 = {};
        valueTable.put(new ByteArrayKey(hash22), 706006495);
        byte[] hash23 = {};
        valueTable.put(new ByteArrayKey(hash23), 1586391469);
        byte[] hash24 = {};
        valueTable.put(new ByteArrayKey(hash24), 1707538819);
        byte[] hash25 = {};
        valueTable.put(new ByteArrayKey(hash25), 846369499);
        byte[] hash26 = {};
        valueTable.put(new ByteArrayKey(hash26), 1496653773);
        byte[] hash27 = {};
        valueTable.put(new ByteArrayKey(hash27), 199687777);
        byte[] hash28 = {};
        valueTable.put(new ByteArrayKey(hash28), 1115555045);
        byte[] hash29 = {};
        valueTable.put(new ByteArrayKey(hash29), 95904962);
        byte[] hash30 = {};
        valueTable.put(new ByteArrayKey(hash30), 1513123845);
        short valueClassShift = (short) SeedMixer.mix(ShuffledSeedGenerator.next(), 23869);
        int valueClassSeed = ShuffledSeedGenerator.next();
        // (seed | 0x3904) & (~seed | ~14596) is seed XOR 14596, because 0x3904 equals 14596. The
        // first factor keeps every bit set in either value, and the second drops the bits set in
        // both.
        short valueClassMask = (short) ((valueClassSeed | 0x3904) & (~valueClassSeed | ~14596));
        int[] valueClassChars = new int["".length()];
        StringCharCursor valueClassCursor = new StringCharCursor("");
        int valueClassCount = 0;
        while (valueClassCursor.hasNext()) {
            int codePoint = valueClassCursor.nextCodePoint();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            // sum adds the key, the character index and the codec shift with plain integer
            // addition. With key 10, index 2 and shift 40, sum is 52.
            int sum = valueClassShift + valueClassCount + codec.shiftFor(codePoint);
            // (sum & mask) + (sum | mask) equals sum + mask: the AND counts shared bits once and
            // the OR counts every set bit once. With sum 6 and mask 3, this is 2 + 7 = 9.
            valueClassChars[valueClassCount] = codec.encodeChar((sum & valueClassMask) + (sum | valueClassMask));
            valueClassCount++;
        }
        String valueTableClass = new String(valueClassChars, 0, valueClassCount);
        int valueFieldSeed = LongStateGenerator.getSeedInt();
        // This is the same XOR pattern as above, so the key is the seed XOR 0x7fee (32750).
        short valueFieldKey = (short) (~32750 & valueFieldSeed | ~valueFieldSeed & 0x7fee);
        int[] valueFieldChars = new int["".length()];
        StringCharCursor valueFieldCursor = new StringCharCursor("");
        int valueFieldCount = 0;
        while (valueFieldCursor.hasNext()) {
            int codePoint = valueFieldCursor.nextCodePoint();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            // The key is doubled with plain addition before it is combined with the index. The
            // result is subtracted from the code point's shift.
            valueFieldChars[valueFieldCount] = codec.encodeChar(codec.shiftFor(codePoint) - OperatorInvoker.add(valueFieldKey + valueFieldKey, valueFieldCount));
            valueFieldCount = OperatorInvoker.add(valueFieldCount, 1);
        }
        String valueTableField = new String(valueFieldChars, 0, valueFieldCount);
        try {
            Class<?> c = Class.forName(valueTableClass);
            Field field;
            if (0 != 0) {
                field = c.getField(valueTableField);
            } else {
                field = c.getDeclaredField(valueTableField);
            }
            field.setAccessible(true);
            field.set(null, valueTable);
        } catch (Throwable e) {}
        // An empty TreeMap is written into a static field. A get on it returns null for every key
        // until something adds entries.
        TreeMap emptyTable = new TreeMap<>();
        String emptyTableClass = DualKeyDecoder.decode("",
                (short) (SeedProvider.nextSeed() ^ 0xffffff1d), (short) ChunkedSink.encode(SeedProvider.nextSeed(), -19128));
        short emptyFieldKey = (short) SeedMixer.mix(LongStateGenerator.getSeedInt(), 10253);
        int[] emptyFieldChars = new int["".length()];
        StringCharCursor emptyFieldCursor = new StringCharCursor("");
        int emptyFieldCount = 0;
        while (emptyFieldCursor.hasNext()) {
            int codePoint = emptyFieldCursor.nextCodePoint();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            // (key & index) + (key | index) is key + index, and the code point's shift is added to
            // that. For key 4 and index 1 this gives 0 + 5 = 5, plus the shift.
            emptyFieldChars[emptyFieldCount] = codec.encodeChar((emptyFieldKey & emptyFieldCount) + (emptyFieldKey | emptyFieldCount) + codec.shiftFor(codePoint));
            // (count & 1) + (count | 1) adds one to count. For count 2 it gives 0 + 3 = 3, and for
            // count 3 it gives 1 + 3 = 4.
            emptyFieldCount = (emptyFieldCount & 1) + (emptyFieldCount | 1);
        }
        String emptyTableField = new String(emptyFieldChars, 0, emptyFieldCount);
        try {
            Class<?> c = Class.forName(emptyTableClass);
            Field field;
            if (0 != 0) {
                field = c.getField(emptyTableField);
            } else {
                field = c.getDeclaredField(emptyTableField);
            }
            field.setAccessible(true);
            field.set(null, emptyTable);
        } catch (Throwable e) {}
        // The byte array is written into a static byte[] field. hashEntries reads a byte[] back
        // through the same reflective pattern and hashes it ahead of every entry.
        byte[] saltBytes = {};
        int saltSeed = LongStateGenerator.getSeedInt();
        // The key is saltSeed XOR 24114 (0x5e32), in the (a | b) & (~a | ~b) form.
        String saltClass = TextDecoder.decode("",
                (short) ((saltSeed | 0x5e32) & (~saltSeed | ~24114)));
        short saltShift = (short) ChunkedSink.encode(LongStateGenerator.getSeedInt(), 21318);
        short saltOffset = (short) SeedMixer.mix(LongStateGenerator.getSeedInt(), 21366);
        int[] saltChars = new int["".length()];
        StringCharCursor saltCursor = new StringCharCursor("");
        int saltCount = 0;
        while (saltCursor.hasNext()) {
            int codePoint = saltCursor.nextCodePoint();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            // The value is plain arithmetic: shift - (saltShift + index) + saltOffset. With shift
            // 90, saltShift 5, index 2 and offset 7, it is 90 - 7 + 7 = 90.
            saltChars[saltCount] = codec.encodeChar(codec.shiftFor(codePoint) - (saltShift + saltCount) + saltOffset);
            // The inner loop adds 1 to saltCount without using the + operator: each pass XORs in
            // the carry and moves the shared bits one place left. For saltCount 3 it goes sum 2,
            // carry 2, then sum 0, carry 4, then sum 4, carry 0, ending at 4.
            int carry = 1;
            while (carry != 0) {
                int sum = saltCount ^ carry;
                carry = (saltCount & carry) << 1;
                saltCount = sum;
            }
        }
        String saltField = new String(saltChars, 0, saltCount);
        try {
            Class<?> c = Class.forName(saltClass);
            Field field;
            if (0 != 0) {
                field = c.getField(saltField);
            } else {
                field = c.getDeclaredField(saltField);
            }
            field.setAccessible(true);
            field.set(null, saltBytes);
        } catch (Throwable e) {}
        short checkClassKey = (short) ChunkedSink.encode(SeedProvider.nextSeed(), -12622);
        int[] checkClassChars = new int["".length()];
        StringCharCursor checkClassCursor = new StringCharCursor("");
        int checkClassCount = 0;
        while (checkClassCursor.hasNext()) {
            int codePoint = checkClassCursor.nextCodePoint();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            int shift = codec.shiftFor(codePoint);
            int offset = BinaryAdder.add(OperatorInvoker.add(checkClassKey, checkClassKey), checkClassKey);
            // (offset & index) + (offset | index) equals offset + index. Each character's shift is
            // therefore lowered by the combined key plus its position; offset 30 at index 2
            // subtracts 32.
            checkClassChars[checkClassCount] = codec.encodeChar(shift - ((offset & checkClassCount) + (offset | checkClassCount)));
            checkClassCount = BinaryAdder.add(checkClassCount, 1);
        }
        String checkClass = new String(checkClassChars, 0, checkClassCount);
        short checkFieldShift = (short) SeedMixer.mix(LongStateGenerator.getSeedInt(), 27351);
        short checkFieldOffset = (short) SeedMixer.mix(LongStateGenerator.getSeedInt(), 2212);
        int[] checkFieldChars = new int["".length()];
        StringCharCursor checkFieldCursor = new StringCharCursor("");
        int checkFieldCount = 0;
        while (checkFieldCursor.hasNext()) {
            int codePoint = checkFieldCursor.nextCodePoint();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            int shift = codec.shiftFor(codePoint);
            // The field-name offset is built from checkFieldShift and the index, the code point's
            // shift is added, and checkFieldOffset is subtracted last.
            checkFieldChars[checkFieldCount] = codec.encodeChar(OperatorInvoker.add(ArithmeticHelper2.sum(checkFieldShift, checkFieldCount), shift) - checkFieldOffset);
            checkFieldCount = ArithmeticHelper2.sum(checkFieldCount, 1);
        }
        String checkField = new String(checkFieldChars, 0, checkFieldCount);
        // A second boxed integer constant, written with the same reflective steps. Like the other
        // writes, any failure here is silently absorbed.
        Integer checkNumber = 218591282;
        try {
            Class<?> c = Class.forName(checkClass);
            Field field;
            if (0 != 0) {
                field = c.getField(checkField);
            } else {
                field = c.getDeclaredField(checkField);
            }
            field.setAccessible(true);
            field.set(null, checkNumber);
        } catch (Throwable e) {}
    }

    /**
     * Walks a file tree rooted at source. If the walk yields anything, the entries are passed to a
     * five-argument static method found by reflection, and the returned int is stored in
     * result[0]. If the enumeration is empty from the start, the method adds one to counters[1]
     * and returns true without touching result. It returns false once result[0] has been replaced.
     * The int argument is the running value left in result[0] by the earlier stage, and seen is
     * forwarded unchanged.
     */
    public static boolean checkPackageEntry(MessageDigest digest, String source, int[] counters, int[] result, HashSet seen) throws Throwable {
        // Stays true unless the reflective call completes, so callers read true as meaning that no
        // result was produced.
        boolean incomplete = true;
        int tableSeed = ShuffledSeedGenerator.next();
        // The key is the seed XOR 4828 (0x12dc).
        short tableKey = (short) ((tableSeed | 0x12dc) & (~tableSeed | ~4828));
        int[] tableClassChars = new int["".length()];
        StringCharCursor tableClassCursor = new StringCharCursor("");
        int tableClassCount = 0;
        while (tableClassCursor.hasNext()) {
            int codePoint = tableClassCursor.nextCodePoint();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            int shift = codec.shiftFor(codePoint);
            // (key & key) + (key | key) is key + key, so offset starts at three times the key, and
            // the carry loop below adds the index to it. For key 10 and index 2 this gives 30,
            // then 32, and the code point's shift is added after that.
            int offset = (tableKey & tableKey) + (tableKey | tableKey) + tableKey;
            // This loop adds the index to offset using only XOR, AND and shift operations. It ends
            // when no carry bits remain.
            int carry = tableClassCount;
            while (carry != 0) {
                int sum = offset ^ carry;
                carry = (offset & carry) << 1;
                offset = sum;
            }
            tableClassChars[tableClassCount] = codec.encodeChar(BinaryAdder.add(offset, shift));
            tableClassCount++;
        }
        String tableClass = new String(tableClassChars, 0, tableClassCount);
        short tableFieldShift = (short) SeedMixer.mix(SeedProvider.nextSeed(), -29705);
        int tableFieldSeed = SeedProvider.nextSeed();
        // 0xffffe548 is -6840 in two's complement, so the mask is the seed XOR -6840.
        short tableFieldMask = (short) ((tableFieldSeed | 0xffffe548) & (~tableFieldSeed | ~-6840));
        int[] tableFieldChars = new int["".length()];
        StringCharCursor tableFieldCursor = new StringCharCursor("");
        int tableFieldCount = 0;
        while (tableFieldCursor.hasNext()) {
            int codePoint = tableFieldCursor.nextCodePoint();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            int shift = codec.shiftFor(codePoint);
            // total starts at the shift key. The first carry loop adds the index and the second
            // adds the code point's shift, so total = key + index + shift; for example, 20 + 1 + 5
            // = 26.
            int total = tableFieldShift;
            int carry = tableFieldCount;
            while (carry != 0) {
                int sum = total ^ carry;
                carry = (total & carry) << 1;
                total = sum;
            }
            while (shift != 0) {
                int sum = total ^ shift;
                shift = (total & shift) << 1;
                total = sum;
            }
            // (total & mask) + (total | mask) is total + mask, so the mask acts as an added
            // offset.
            tableFieldChars[tableFieldCount] = codec.encodeChar((total & tableFieldMask) + (total | tableFieldMask));
            tableFieldCount = (tableFieldCount & 1) + (tableFieldCount | 1);
        }
        String tableField = new String(tableFieldChars, 0, tableFieldCount);
        Object tableValue = null;
        try {
            Class<?> c = Class.forName(tableClass);
            Field field;
            if (0 != 0) {
                field = c.getField(tableField);
            } else {
                field = c.getDeclaredField(tableField);
            }
            field.setAccessible(true);
            // The table comes from a static field. If the class or field is missing, the catch
            // leaves tableValue null, and the cast below yields a null Map that is passed on
            // without a check.
            tableValue = field.get(null);
        } catch (Throwable e) {}
        Map table = (Map) tableValue;
        int saltClassSeed = SeedGenerator.getSeedValue();
        // The key expression is the seed XOR -28148, since ~0x6df3 equals -28148.
        String saltClass = ShiftDecoder.decode("",
                (short) (~-28148 & saltClassSeed | ~saltClassSeed & ~0x6df3));
        int saltFieldSeed = LongStateGenerator.getSeedInt();
        // The shift key is the seed XOR 7034 (0x1b7a). The offset on the next line is another seed
        // XORed with a constant.
        short saltFieldShift = (short) (~7034 & saltFieldSeed | ~saltFieldSeed & 0x1b7a);
        short saltFieldOffset = (short) (LongStateGenerator.getSeedInt() ^ 0x1159);
        int[] saltFieldChars = new int["".length()];
        StringCharCursor saltFieldCursor = new StringCharCursor("");
        int saltFieldCount = 0;
        while (saltFieldCursor.hasNext()) {
            int codePoint = saltFieldCursor.nextCodePoint();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            saltFieldChars[saltFieldCount] = codec.encodeChar(codec.shiftFor(codePoint) - OperatorInvoker.add(saltFieldShift, saltFieldCount) - saltFieldOffset);
            saltFieldCount++;
        }
        String saltField = new String(saltFieldChars, 0, saltFieldCount);
        Object saltValue = null;
        try {
            Class<?> c = Class.forName(saltClass);
            Field field;
            if (0 != 0) {
                field = c.getField(saltField);
            } else {
                field = c.getDeclaredField(saltField);
            }
            field.setAccessible(true);
            saltValue = field.get(null);
        } catch (Throwable e) {}
        // If the salt could not be read, the null array is handed to the enumeration as it is.
        byte[] saltBytes = (byte[]) saltValue;
        String label = LabelDecoder.decode("", (short) SeedMixer.mix(LongStateGenerator.getSeedInt(), 17868));
        // The enumeration is built from the root path, the table, the salt and a label string.
        // This method only consumes it through hasMoreElements and by passing it to the reflective
        // call.
        FileTreeEnumeration entries = new FileTreeEnumeration(source, table, saltBytes, label);
        // An enumeration that is empty from the start counts as one error, not as a mismatch. The
        // method then returns true, which makes runChecks skip its final comparison.
        if (!entries.hasMoreElements()) {
            counters[1] = OperatorInvoker.add(counters[1], 1);
        } else {
            // previous is captured before the call so the invoked method continues from the value
            // left by the file stage.
            int previous = result[0];
            // The weights map is read from another static field with the same swallow-all pattern,
            // so a failed read passes null.
            String weightClass = TextDecoder.decode("",
                    (short) SeedMixer.mix(LongStateGenerator.getSeedInt(), 1075));
            int weightSeed = SeedGenerator.getSeedValue();
            String weightField = SymbolDecoder.decode("", (short) (~-21029 & weightSeed | ~weightSeed & ~0x5224),
                    (short) AppConfig.scramble(SeedGenerator.getSeedValue(), -22479));
            Object weightValue = null;
            try {
                Class<?> c = Class.forName(weightClass);
                Field field;
                if (0 != 0) {
                    field = c.getField(weightField);
                } else {
                    field = c.getDeclaredField(weightField);
                }
                field.setAccessible(true);
                weightValue = field.get(null);
            } catch (Throwable e) {}
            Map weights = (Map) weightValue;
            // The class lookup here is outside any try, so ClassNotFoundException propagates to
            // the caller. Through runChecks it reaches verify, which counts it as one error.
            Class<?> c = Class.forName(NameDecoder.decode("",
                    (short) (ShuffledSeedGenerator.next() ^ 0x64b1)));
            // There are five parameter types, and slot 2 is the primitive int. They match the
            // argument array built below, in this order: digest, entries, previous, weights, seen.
            Class[] parameterTypes = new Class[5];
            int firstSeed = LongStateGenerator.getSeedInt();
            // The shift key is the seed XOR 16465 (0x4051).
            short firstShift = (short) (~16465 & firstSeed | ~firstSeed & 0x4051);
            short firstOffset = (short) SeedMixer.mix(LongStateGenerator.getSeedInt(), 6540);
            int[] firstChars = new int["".length()];
            StringCharCursor firstCursor = new StringCharCursor("");
            int firstCount = 0;
            while (firstCursor.hasNext()) {
                int codePoint = firstCursor.nextCodePoint();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                int shift = codec.shiftFor(codePoint);
                // offset is firstShift + index, and the next line adds the shift through the same
                // AND/OR identity before subtracting firstOffset. With key 7, index 2, shift 40
                // and offset 4, this gives 9, then 49, then 45.
                int offset = (firstShift & firstCount) + (firstShift | firstCount);
                firstChars[firstCount] = codec.encodeChar((offset & shift) + (offset | shift) - firstOffset);
                firstCount = BinaryAdder.add(firstCount, 1);
            }
            parameterTypes[0] = Class.forName(new String(firstChars, 0, firstCount));
            int secondSeed = LongStateGenerator.getSeedInt();
            // The shift key is the seed XOR 10354 (0x2872).
            short secondShift = (short) (~10354 & secondSeed | ~secondSeed & 0x2872);
            int[] secondChars = new int["".length()];
            StringCharCursor secondCursor = new StringCharCursor("");
            int secondCount = 0;
            while (secondCursor.hasNext()) {
                int codePoint = secondCursor.nextCodePoint();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                // The value is plain arithmetic: shift - (secondShift + index). With shift 60, key
                // 8 and index 3, it is 49.
                secondChars[secondCount] = codec.encodeChar(codec.shiftFor(codePoint) - (secondShift + secondCount));
                secondCount = OperatorInvoker.add(secondCount, 1);
            }
            parameterTypes[1] = Class.forName(new String(secondChars, 0, secondCount));
            // getDeclaredMethod matches parameter classes exactly, so the target must declare a
            // primitive int in this position, not Integer. The boxed previous in the argument
            // array is unwrapped by invoke.
            parameterTypes[2] = int.class;
            int fourthSeed = SeedProvider.nextSeed();
            // ~0x3601 equals -13826, so the shift key is the seed XOR -13826.
            short fourthShift = (short) (~-13826 & fourthSeed | ~fourthSeed & ~0x3601);
            int[] fourthChars = new int["".length()];
            StringCharCursor fourthCursor = new StringCharCursor("");
            int fourthCount = 0;
            while (fourthCursor.hasNext()) {
                int codePoint = fourthCursor.nextCodePoint();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                int shift = codec.shiftFor(codePoint);
                // (k & k) + (k | k) doubles the key, and the carry loop adds it once more, so
                // total is three times fourthShift. A key of 5 gives 10, then 15, before the index
                // and shift are added.
                int total = (fourthShift & fourthShift) + (fourthShift | fourthShift);
                int carry = fourthShift;
                while (carry != 0) {
                    int sum = total ^ carry;
                    carry = (total & carry) << 1;
                    total = sum;
                }
                fourthChars[fourthCount] = codec.encodeChar(ArithmeticHelper2.sum(total + fourthCount, shift));
                fourthCount = ArithmeticHelper2.sum(fourthCount, 1);
            }
            parameterTypes[3] = Class.forName(new String(fourthChars, 0, fourthCount));
            int fifthSeed = SeedGenerator.getSeedValue();
            short fifthShift = (short) (~-721 & fifthSeed | ~fifthSeed & ~0x2d0);
            short fifthOffset = (short) AppConfig.scramble(SeedGenerator.getSeedValue(), -22824);
            int[] fifthChars = new int["".length()];
            StringCharCursor fifthCursor = new StringCharCursor("");
            int fifthCount = 0;
            while (fifthCursor.hasNext()) {
                int codePoint = fifthCursor.nextCodePoint();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                int shift = codec.shiftFor(codePoint);
                int total = ArithmeticHelper2.sum(ArithmeticHelper2.sum(fifthShift, fifthCount), shift);
                // This carry loop adds fifthOffset to total, which already holds the key, the
                // index and the code point's shift.
                int carry = fifthOffset;
                while (carry != 0) {
                    int sum = total ^ carry;
                    carry = (total & carry) << 1;
                    total = sum;
                }
                fifthChars[fifthCount] = codec.encodeChar(total);
                fifthCount = ArithmeticHelper2.sum(fifthCount, 1);
            }
            parameterTypes[4] = Class.forName(new String(fifthChars, 0, fifthCount));
            // previous is boxed to Integer here, and invoke unwraps it for the int parameter.
            Object[] arguments = {digest, entries, previous, weights, seen};
            int methodSeed = SeedGenerator.getSeedValue();
            // ~0x404b equals -16460, so the method-name key is the seed XOR -16460.
            short methodKey = (short) (~-16460 & methodSeed | ~methodSeed & ~0x404b);
            int[] methodChars = new int["".length()];
            StringCharCursor methodCursor = new StringCharCursor("");
            int methodCount = 0;
            while (methodCursor.hasNext()) {
                int codePoint = methodCursor.nextCodePoint();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                methodChars[methodCount] = codec.encodeChar(codec.shiftFor(codePoint) - BinaryAdder.add(BinaryAdder.add(methodKey, methodKey), methodCount));
                methodCount = OperatorInvoker.add(methodCount, 1);
            }
            // The name and all five parameter classes must match a declared method exactly. A
            // mismatch throws NoSuchMethodException, which nothing here catches.
            Method declaredMethod = c.getDeclaredMethod(new String(methodChars, 0, methodCount), parameterTypes);
            Object returned;
            try {
                declaredMethod.setAccessible(true);
                // The receiver is null, so the target method must be static; setAccessible lets a
                // private one run.
                returned = declaredMethod.invoke(null, arguments);
            } catch (InvocationTargetException e) {
                // Unwraps InvocationTargetException, so callers see the target's own exception
                // instead of the reflective wrapper.
                throw e.getCause();
            }
            // The int returned by the target comes back boxed. A null return would make this
            // unwrap throw NullPointerException.
            result[0] = (Integer) returned;
            incomplete = false;
        }
        return incomplete;
    }

    /**
     * Always returns false and leaves counters as they are.
     */
    public static boolean checkContext(Context context, int[] counters) {
        return false;
    }

    /**
     * Runs three enumeration stages in a fixed order. Each stage reads result[0] and overwrites
     * it, so the final value depends on all three. A stage returning true ends the chain without
     * any comparison, because of the nested if and the short-circuit &&. Only when every stage
     * produced a result is the collected value combined with a stored value and compared against a
     * target, and a difference adds one to counters[0].
     */
    public static void runChecks(MessageDigest digest, int[] counters) throws Throwable {
        // Starts at 1 and is cleared only when the combined value exactly equals the target.
        int mismatch = 1;
        int[] result = {0};
        // The same set object is passed to every stage's reflective call. Anything a stage records
        // in it is therefore visible to the stages after it.
        HashSet seen = new HashSet<>();
        if (!checkFileEntries(digest, counters, result, seen)) {
            short sourceShift = (short) AppConfig.scramble(SeedProvider.nextSeed(), -28691);
            int sourceSeed = SeedProvider.nextSeed();
            // ~0x360a equals -13835, so the offset is the seed XOR -13835.
            short sourceOffset = (short) (~-13835 & sourceSeed | ~sourceSeed & ~0x360a);
            int[] sourceChars = new int["".length()];
            StringCharCursor sourceCursor = new StringCharCursor("");
            int sourceCount = 0;
            while (sourceCursor.hasNext()) {
                int codePoint = sourceCursor.nextCodePoint();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                // The value is plain arithmetic: shift - (sourceShift + index) - sourceOffset.
                // With shift 100, key 4, index 1 and offset 5, it is 90.
                sourceChars[sourceCount] = codec.encodeChar(codec.shiftFor(codePoint) - (sourceShift + sourceCount) - sourceOffset);
                int carry = 1;
                while (carry != 0) {
                    int sum = sourceCount ^ carry;
                    carry = (sourceCount & carry) << 1;
                    sourceCount = sum;
                }
            }
            // checkRuntimeEntries runs only if the package stage returned false. If either stage
            // returns true, counters[0] is left unchanged.
            if (!checkPackageEntry(digest, new String(sourceChars, 0, sourceCount), counters, result, seen) && !checkRuntimeEntries(digest, counters, result, seen)) {
                // failures is read before the reference lookups, so the sum at the end adds to the
                // count as it stood at this point.
                int failures = counters[0];
                int collected = result[0];
                short expectedClassKey = (short) (SeedProvider.nextSeed() ^ 0xffffcf27);
                int[] expectedClassChars = new int["".length()];
                StringCharCursor expectedClassCursor = new StringCharCursor("");
                int expectedClassCount = 0;
                while (expectedClassCursor.hasNext()) {
                    int codePoint = expectedClassCursor.nextCodePoint();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    expectedClassChars[expectedClassCount] = codec.encodeChar(OperatorInvoker.add(expectedClassKey + expectedClassCount, codec.shiftFor(codePoint)));
                    int carry = 1;
                    while (carry != 0) {
                        int sum = expectedClassCount ^ carry;
                        carry = (expectedClassCount & carry) << 1;
                        expectedClassCount = sum;
                    }
                }
                String expectedClass = new String(expectedClassChars, 0, expectedClassCount);
                String expectedField = TextDecoder.decode("", (short) ChunkedSink.encode(ShuffledSeedGenerator.next(), 11380));
                Object expected = null;
                try {
                    Class<?> c = Class.forName(expectedClass);
                    Field field;
                    if (0 != 0) {
                        field = c.getField(expectedField);
                    } else {
                        field = c.getDeclaredField(expectedField);
                    }
                    field.setAccessible(true);
                    expected = field.get(null);
                } catch (Throwable e) {}
                // ValueCombiner.combine receives the collected value first and the stored value
                // second. checkContextEntries passes its two values the other way round.
                int combined = ValueCombiner.combine(collected, (Integer) expected);
                short targetShift = (short) ChunkedSink.encode(SeedGenerator.getSeedValue(), -10513);
                int targetSeed = SeedGenerator.getSeedValue();
                // ~0x660 equals -1633, so the second key is the seed XOR -1633.
                String targetClass = SymbolDecoder.decode("",
                        targetShift, (short) (~-1633 & targetSeed | ~targetSeed & ~0x660));
                String targetField = NameDecoder.decode("", (short) ChunkedSink.encode(ShuffledSeedGenerator.next(), 27934));
                Object target = null;
                try {
                    Class<?> c = Class.forName(targetClass);
                    Field field;
                    if (0 != 0) {
                        field = c.getField(targetField);
                    } else {
                        field = c.getDeclaredField(targetField);
                    }
                    field.setAccessible(true);
                    target = field.get(null);
                } catch (Throwable e) {}
                // If the target field could not be read, unwrapping null throws
                // NullPointerException. verify's catch then counts it as an error.
                if (combined == ((Integer) target).intValue()) {
                    mismatch = 0;
                }
                // (mismatch & failures) + (mismatch | failures) is mismatch + failures. With
                // mismatch 1 and failures 2, this is 0 + 3 = 3.
                counters[0] = (mismatch & failures) + (mismatch | failures);
            }
        }
    }

    /**
     * Looks up a class and a no-argument static method by names built at run time and invokes it.
     * It rethrows whatever that method throws.
     */
    public static void triggerHook() throws Throwable {
        int classSeed = SeedProvider.nextSeed();
        // The key is the seed XOR -11085, because 0xffffd4b3 is -11085 in two's complement.
        Class<?> c = Class.forName(StringDecoder.decode("",
                (short) ((classSeed | 0xffffd4b3) & (~classSeed | ~-11085))));
        Class[] parameterTypes = new Class[0];
        Object[] arguments = new Object[0];
        int methodSeed = LongStateGenerator.getSeedInt();
        // The method-name key is the seed XOR 22209 (0x56c1).
        short methodKey = (short) ((methodSeed | 0x56c1) & (~methodSeed | ~22209));
        int[] methodChars = new int["".length()];
        StringCharCursor methodCursor = new StringCharCursor("");
        int methodCount = 0;
        while (methodCursor.hasNext()) {
            int codePoint = methodCursor.nextCodePoint();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            int shift = codec.shiftFor(codePoint);
            int doubled = BinaryAdder.add(methodKey, methodKey);
            // (doubled & key) + (doubled | key) is doubled + key, so the offset is three times the
            // key plus the index. The next line adds the shift with the same identity.
            int offset = BinaryAdder.add((doubled & methodKey) + (doubled | methodKey), methodCount);
            methodChars[methodCount] = codec.encodeChar((offset & shift) + (offset | shift));
            methodCount++;
        }
        Method declaredMethod = c.getDeclaredMethod(new String(methodChars, 0, methodCount), parameterTypes);
        try {
            declaredMethod.setAccessible(true);
            declaredMethod.invoke(null, arguments);
            return;
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }

    /**
     * Reads the enumeration until the first element that is in the set, adds one to counters[0]
     * for that hit, and stops. Remaining elements are left unread, so one call adds at most one.
     */
    public static void markIfContained(Enumeration enumeration, int[] counters, Set set) {
        while (enumeration.hasMoreElements()) {
            // Every element is cast to String, so an element of any other type throws
            // ClassCastException.
            if (set.contains((String) enumeration.nextElement())) {
                counters[0] = OperatorInvoker.add(counters[0], 1);
                break;
            }
        }
    }

    // Runs the checks, then calls one of three handlers depending on the failure and error counters.
    public static void verify() throws Throwable {
        // digest stays null if getInstance throws, for example for an unknown algorithm name, and
        // the checks then receive null.
        MessageDigest digest = null;
        String algorithm = StringDecoder.decode("", (short) AppConfig.scramble(ShuffledSeedGenerator.next(), 19592));
        try {
            digest = MessageDigest.getInstance(algorithm);
        } catch (Exception e) {}
        // Slot 0 counts mismatches and slot 1 counts errors. Every check below updates these slots
        // in place.
        int[] counters = {0, 0};
        try {
            // Only Exception is caught, so an Error thrown during the checks leaves verify. Each
            // caught exception adds one error.
            runChecks(digest, counters);
        } catch (Exception e) {
            counters[1]++;
        }
        String contextClassName = ClassNameLookup.lookup("",
                (short) AppConfig.scramble(LongStateGenerator.getSeedInt(), 28266));
        // The labeled blocks act like try/else. break l1 after a successful context check skips
        // the error increment at the end of l2, while every failure path drops out of l2 and adds
        // one error.
        l1: {
            l2: {
                Class c;
                Class[] parameterTypes;
                Object[] arguments;
                Exception failure;
                try {
                    // If the class lookup fails, control leaves l2 at once, so the method-name
                    // steps below are skipped.
                    c = Class.forName(contextClassName);
                    parameterTypes = new Class[0];
                    arguments = new Object[0];
                } catch (Exception ex) {
                    failure = ex;
                    break l2;
                }
                int methodSeed = ShuffledSeedGenerator.next();
                // The first key is the seed XOR 29599 (0x739f).
                String contextMethodName = EncodedStringDecoder.decode("", (short) (~29599 & methodSeed | ~methodSeed & 0x739f),
                        (short) ChunkedSink.encode(ShuffledSeedGenerator.next(), 12543));
                try {
                    Method declaredMethod = c.getDeclaredMethod(contextMethodName, parameterTypes);
                    Object context;
                    try {
                        declaredMethod.setAccessible(true);
                        context = declaredMethod.invoke(null, arguments);
                    } catch (InvocationTargetException ex) {
                        // If the cause is an Exception, the catch below takes it and counts one
                        // error. If the cause is an Error, it escapes verify.
                        throw ex.getCause();
                    }
                    // The invoked method's return value is cast to Context. Any other type throws
                    // ClassCastException, which is counted like the other failures.
                    runContextChecks((Context) context, counters);
                    break l1;
                } catch (Exception ex) {
                    failure = ex;
                }
            }
            counters[1] = OperatorInvoker.add(counters[1], 1);
        }
        short entriesClassKey = (short) (SeedGenerator.getSeedValue() ^ 0xffffef7e);
        int[] entriesClassChars = new int["".length()];
        StringCharCursor entriesClassCursor = new StringCharCursor("");
        int entriesClassCount = 0;
        while (entriesClassCursor.hasNext()) {
            int codePoint = entriesClassCursor.nextCodePoint();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            entriesClassChars[entriesClassCount] = codec.encodeChar(codec.shiftFor(codePoint) - (ArithmeticHelper2.sum(entriesClassKey, entriesClassKey) + entriesClassCount));
            entriesClassCount++;
        }
        String entriesClassName = new String(entriesClassChars, 0, entriesClassCount);
        // The same try/else structure as l1 and l2, this time for the package check that takes a
        // Context.
        l3: {
            l4: {
                Class c;
                Class[] parameterTypes;
                Object[] arguments;
                Exception failure;
                try {
                    c = Class.forName(entriesClassName);
                    parameterTypes = new Class[0];
                    arguments = new Object[0];
                } catch (Exception ex) {
                    failure = ex;
                    break l4;
                }
                short methodShift = (short) AppConfig.scramble(LongStateGenerator.getSeedInt(), 11096);
                int methodSeed = LongStateGenerator.getSeedInt();
                // The offset is the seed XOR 17578 (0x44aa).
                short methodOffset = (short) ((methodSeed | 0x44aa) & (~methodSeed | ~17578));
                int[] methodChars = new int["".length()];
                StringCharCursor methodCursor = new StringCharCursor("");
                int methodCount = 0;
                while (methodCursor.hasNext()) {
                    int codePoint = methodCursor.nextCodePoint();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    int shift = codec.shiftFor(codePoint);
                    // total is methodShift plus the index, added by the carry loop. Each character
                    // is then shift - total - methodOffset; for example, shift 70, key 6, index 2
                    // and offset 3 give 59.
                    int total = methodShift;
                    int carry = methodCount;
                    while (carry != 0) {
                        int sum = total ^ carry;
                        carry = (total & carry) << 1;
                        total = sum;
                    }
                    methodChars[methodCount] = codec.encodeChar(shift - total - methodOffset);
                    // Adds one to the index through the (x & 1) + (x | 1) identity.
                    methodCount = (methodCount & 1) + (methodCount | 1);
                }
                String entriesMethodName = new String(methodChars, 0, methodCount);
                try {
                    Method declaredMethod = c.getDeclaredMethod(entriesMethodName, parameterTypes);
                    Object context;
                    try {
                        declaredMethod.setAccessible(true);
                        context = declaredMethod.invoke(null, arguments);
                    } catch (InvocationTargetException ex) {
                        throw ex.getCause();
                    }
                    // Mismatches found inside checkContextEntries go directly into counters[0].
                    // Any Exception it throws is counted here as one error instead.
                    checkContextEntries(digest, (Context) context, counters);
                    break l3;
                } catch (Exception ex) {
                    failure = ex;
                }
            }
            counters[1] = ArithmeticHelper2.sum(counters[1], 1);
        }
        InvocationTargetException invocationFailure;
        // Mismatches take precedence. Errors decide the handler only when no mismatch was
        // recorded, and the third handler runs only when both counts are zero.
        if (counters[0] > 0) {
            Class<?> c = Class.forName(LabelDecoder.decode("",
                    (short) AppConfig.scramble(LongStateGenerator.getSeedInt(), 11653)));
            Class[] parameterTypes = new Class[0];
            Object[] arguments = new Object[0];
            short methodKey = (short) AppConfig.scramble(SeedGenerator.getSeedValue(), -9070);
            int[] methodChars = new int["".length()];
            StringCharCursor methodCursor = new StringCharCursor("");
            int methodCount = 0;
            while (methodCursor.hasNext()) {
                int codePoint = methodCursor.nextCodePoint();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                int shift = codec.shiftFor(codePoint);
                methodChars[methodCount] = codec.encodeChar(BinaryAdder.add(BinaryAdder.add(BinaryAdder.add(methodKey, methodKey), methodCount), shift));
                methodCount = (methodCount & 1) + (methodCount | 1);
            }
            // getDeclaredMethod with an empty parameter array finds only a method that takes no
            // arguments.
            Method declaredMethod = c.getDeclaredMethod(new String(methodChars, 0, methodCount), parameterTypes);
            try {
                declaredMethod.setAccessible(true);
                declaredMethod.invoke(null, arguments);
            } catch (InvocationTargetException ex) {
                throw ex.getCause();
            }
        } else if (counters[1] > 0) {
            short classShift = (short) SeedMixer.mix(LongStateGenerator.getSeedInt(), 18706);
            short classOffset = (short) SeedMixer.mix(LongStateGenerator.getSeedInt(), 11576);
            int[] classChars = new int["".length()];
            StringCharCursor classCursor = new StringCharCursor("");
            int classCount = 0;
            while (classCursor.hasNext()) {
                int codePoint = classCursor.nextCodePoint();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                // (classShift & index) + (classShift | index) is classShift + index, so total
                // starts as shift minus that sum. The carry loop then adds classOffset.
                int total = codec.shiftFor(codePoint) - ((classShift & classCount) + (classShift | classCount));
                int carry = classOffset;
                while (carry != 0) {
                    int sum = total ^ carry;
                    carry = (total & carry) << 1;
                    total = sum;
                }
                classChars[classCount] = codec.encodeChar(total);
                classCount = BinaryAdder.add(classCount, 1);
            }
            Class<?> c = Class.forName(new String(classChars, 0, classCount));
            Class[] parameterTypes = new Class[0];
            Object[] arguments = new Object[0];
            int methodSeed = SeedProvider.nextSeed();
            // The method-name key is the seed XOR -23615, because 0xffffa3c1 is -23615 in two's
            // complement.
            Method declaredMethod = c.getDeclaredMethod(NameDecoder.decode("",
                    (short) ((methodSeed | 0xffffa3c1) & (~methodSeed | ~-23615))), parameterTypes);
            try {
                declaredMethod.setAccessible(true);
                declaredMethod.invoke(null, arguments);
            } catch (InvocationTargetException ex) {
                throw ex.getCause();
            }
        } else {
            Class<?> c = Class.forName(KeyedStringDecoder.decode("",
                    (short) AppConfig.scramble(ShuffledSeedGenerator.next(), 25245),
                    (short) AppConfig.scramble(ShuffledSeedGenerator.next(), 21196)));
            Class[] parameterTypes = new Class[0];
            Object[] arguments = new Object[0];
            short methodKey = (short) ChunkedSink.encode(LongStateGenerator.getSeedInt(), 7696);
            int[] methodChars = new int["".length()];
            StringCharCursor methodCursor = new StringCharCursor("");
            int methodCount = 0;
            while (methodCursor.hasNext()) {
                int codePoint = methodCursor.nextCodePoint();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                // The value is plain arithmetic: shift - (methodKey + index). With shift 80, key
                // 12 and index 4, it is 64.
                methodChars[methodCount] = codec.encodeChar(codec.shiftFor(codePoint) - (methodKey + methodCount));
                methodCount = BinaryAdder.add(methodCount, 1);
            }
            Method declaredMethod = c.getDeclaredMethod(new String(methodChars, 0, methodCount), parameterTypes);
            try {
                declaredMethod.setAccessible(true);
                declaredMethod.invoke(null, arguments);
            } catch (InvocationTargetException ex) {
                // The handler's own exception is rethrown. Nothing in verify catches it at this
                // point, so it reaches verify's caller.
                invocationFailure = ex;
                throw invocationFailure.getCause();
            }
        }
        try {
            if (false) {
                throw (InvocationTargetException) null;
            }
            return;
        } catch (InvocationTargetException ex) {
            invocationFailure = ex;
        }
        throw invocationFailure.getCause();
    }

    public static boolean checkState(int[] counters) {
        return false;
    }

    /**
     * checkContext returns false, so checkState is also evaluated. The branch body is empty, so
     * neither result changes counters.
     */
    public static void runContextChecks(Context context, int[] counters) {
        if (checkContext(context, counters) || !checkState(counters)) {}
    }

    // Hashes each entry with the salt and folds the table value of every new match into the flags.
    public static int hashEntries(MessageDigest digest, Enumeration enumeration, int flags, Map map, Set set) {
        // If the enumeration is empty or no hash is found in the map, flags is returned unchanged.
        while (enumeration.hasMoreElements()) {
            // Elements must be Strings. Any other type throws ClassCastException and ends the
            // walk.
            String entry = (String) enumeration.nextElement();
            // The reset makes each hash cover only the salt and this entry, whatever the digest
            // held when it was passed in.
            digest.reset();
            int classSeed = LongStateGenerator.getSeedInt();
            // The class key is the seed XOR 25967 (0x656f).
            String saltClass = ClassNameLookup.lookup("",
                    (short) ((classSeed | 0x656f) & (~classSeed | ~25967)));
            int fieldSeed = LongStateGenerator.getSeedInt();
            // The first key is the seed XOR 31137 (0x79a1).
            String saltField = EncodedStringDecoder.decode("", (short) (~31137 & fieldSeed | ~fieldSeed & 0x79a1),
                    (short) AppConfig.scramble(LongStateGenerator.getSeedInt(), 31166));
            Object saltValue = null;
            try {
                Class<?> c = Class.forName(saltClass);
                Field field;
                if (0 != 0) {
                    field = c.getField(saltField);
                } else {
                    field = c.getDeclaredField(saltField);
                }
                field.setAccessible(true);
                saltValue = field.get(null);
            } catch (Throwable e) {}
            // MessageDigest hashes its input in the order the updates arrive. Salt-then-entry is
            // therefore part of every computed key.
            digest.update((byte[]) saltValue);
            // getBytes uses the platform default charset, so the bytes for non-ASCII entries
            // depend on that setting.
            digest.update(entry.getBytes());
            // digest() also resets the digest after it returns the hash.
            byte[] hash = digest.digest();
            // The hash is wrapped in ByteArrayKey so the TreeMap lookup compares it by that key
            // type's ordering rather than by array reference.
            Integer integer = (Integer) map.get(new ByteArrayKey(hash));
            // set.add returns false for an entry already recorded, so each distinct entry adds to
            // flags at most once, including across callers that share the set. Because of the
            // short circuit, entries with no matching hash are never added to the set.
            if (integer != null && set.add(entry)) {
                int intValue = integer;
                // kept and inverted are both derived from the matched value before the merge.
                int kept = ChunkedSink.encode(flags, -1) & intValue;
                int inverted = SeedMixer.mix(intValue, -1);
                // inverted + flags - (inverted | flags) equals inverted & flags. For 6 and 3, this
                // is 6 + 3 - 7 = 2, which is 110 & 011.
                flags = ValueMerger.merge(kept, inverted + flags - (inverted | flags));
            }
        }
        return flags;
    }

    /**
     * Reads entries from a CsvColumnEnumeration and passes them to a five-argument static method,
     * together with a table read by reflection, the previous result[0] and the shared seen set.
     * The returned int replaces result[0] and the method returns false. A FileNotFoundException or
     * IOException on the covered steps adds one to counters[1] and returns true without touching
     * result. Other exceptions, such as ClassNotFoundException, leave the method.
     */
    public static boolean checkFileEntries(MessageDigest digest, int[] counters, int[] result, HashSet seen) throws Throwable {
        boolean incomplete;
        CsvColumnEnumeration entries;
        int previous;
        IOException ioFailure;
        FileNotFoundException missingFile;
        try {
            incomplete = false;
            // FileNotFoundException is caught before its superclass IOException. Either one adds
            // one error and ends the check.
            entries = new CsvColumnEnumeration();
            previous = result[0];
        } catch (FileNotFoundException ex) {
            missingFile = ex;
            counters[1] = OperatorInvoker.add(counters[1], 1);
            return true;
        } catch (IOException ex) {
            ioFailure = ex;
            counters[1] = OperatorInvoker.add(counters[1], 1);
            return true;
        }
        int tableShiftSeed = LongStateGenerator.getSeedInt();
        short tableShift = (short) (~32182 & tableShiftSeed | ~tableShiftSeed & 0x7db6);
        int tableOffsetSeed = LongStateGenerator.getSeedInt();
        short tableOffset = (short) (~29346 & tableOffsetSeed | ~tableOffsetSeed & 0x72a2);
        int[] tableClassChars = new int["".length()];
        StringCharCursor tableClassCursor = new StringCharCursor("");
        int tableClassCount = 0;
        while (tableClassCursor.hasNext()) {
            int codePoint = tableClassCursor.nextCodePoint();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            int shift = codec.shiftFor(codePoint);
            tableClassChars[tableClassCount] = codec.encodeChar(OperatorInvoker.add(OperatorInvoker.add(ArithmeticHelper2.sum(tableShift, tableClassCount), shift), tableOffset));
            // Adds one to the index by carry propagation, as in the static initializer.
            int carry = 1;
            while (carry != 0) {
                int sum = tableClassCount ^ carry;
                carry = (tableClassCount & carry) << 1;
                tableClassCount = sum;
            }
        }
        String tableClass = new String(tableClassChars, 0, tableClassCount);
        // The field name comes from a single helper call instead of a character loop.
        String tableField = ShiftDecoder.decode("", (short) ChunkedSink.encode(SeedProvider.nextSeed(), -31402));
        // Every FileNotFoundException or IOException caught inside l1 breaks out to the shared
        // error path after the block. That path adds one error and returns true.
        l1: {
            Map table;
            try {
                if (false) {
                    throw (FileNotFoundException) null;
                }
                Object tableValue = null;
                try {
                    Class<?> c = Class.forName(tableClass);
                    Field field;
                    if (0 != 0) {
                        field = c.getField(tableField);
                    } else {
                        field = c.getDeclaredField(tableField);
                    }
                    field.setAccessible(true);
                    tableValue = field.get(null);
                } catch (Throwable ex) {}
                // A failed field read leaves tableValue null, and the null map is passed to the
                // reflective call as is.
                table = (Map) tableValue;
            } catch (FileNotFoundException ex) {
                missingFile = ex;
                break l1;
            } catch (IOException ex) {
                ioFailure = ex;
                break l1;
            }
            int handlerSeed = SeedProvider.nextSeed();
            // The first key is the seed XOR -8668, because 0xffffde24 is -8668 in two's
            // complement.
            String handlerClass = DualKeyDecoder.decode("",
                    (short) ((handlerSeed | 0xffffde24) & (~handlerSeed | ~-8668)), (short) SeedMixer.mix(SeedProvider.nextSeed(), -2262));
            Class c;
            Class[] parameterTypes;
            try {
                if (false) {
                    throw (FileNotFoundException) null;
                }
                // ClassNotFoundException is neither of the caught types. A missing class therefore
                // propagates out of this method instead of taking the error path.
                c = Class.forName(handlerClass);
                parameterTypes = new Class[5];
            } catch (FileNotFoundException ex) {
                missingFile = ex;
                break l1;
            } catch (IOException ex) {
                ioFailure = ex;
                break l1;
            }
            short firstKey = (short) ChunkedSink.encode(SeedGenerator.getSeedValue(), -4307);
            int[] firstChars = new int["".length()];
            StringCharCursor firstCursor = new StringCharCursor("");
            int firstCount = 0;
            while (firstCursor.hasNext()) {
                int codePoint = firstCursor.nextCodePoint();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                int shift = codec.shiftFor(codePoint);
                // total starts at firstKey combined with the index, and the loop below adds the
                // shift by carry propagation.
                int total = OperatorInvoker.add(firstKey, firstCount);
                while (shift != 0) {
                    int sum = total ^ shift;
                    shift = (total & shift) << 1;
                    total = sum;
                }
                firstChars[firstCount] = codec.encodeChar(total);
                int carry = 1;
                while (carry != 0) {
                    int sum = firstCount ^ carry;
                    carry = (firstCount & carry) << 1;
                    firstCount = sum;
                }
            }
            String firstType = new String(firstChars, 0, firstCount);
            try {
                if (false) {
                    throw (FileNotFoundException) null;
                }
                parameterTypes[0] = Class.forName(firstType);
            } catch (FileNotFoundException ex) {
                missingFile = ex;
                break l1;
            } catch (IOException ex) {
                ioFailure = ex;
                break l1;
            }
            int secondSeed = SeedProvider.nextSeed();
            // ~0x2eee equals -12015, so the key is the seed XOR -12015.
            String secondType = TextDecoder.decode("",
                    (short) (~-12015 & secondSeed | ~secondSeed & ~0x2eee));
            try {
                if (false) {
                    throw (FileNotFoundException) null;
                }
                parameterTypes[1] = Class.forName(secondType);
                parameterTypes[2] = int.class;
            } catch (FileNotFoundException ex) {
                missingFile = ex;
                break l1;
            } catch (IOException ex) {
                ioFailure = ex;
                break l1;
            }
            short fourthShift = (short) AppConfig.scramble(ShuffledSeedGenerator.next(), 6646);
            short fourthOffset = (short) ChunkedSink.encode(ShuffledSeedGenerator.next(), 2717);
            int[] fourthChars = new int["".length()];
            StringCharCursor fourthCursor = new StringCharCursor("");
            int fourthCount = 0;
            while (fourthCursor.hasNext()) {
                int codePoint = fourthCursor.nextCodePoint();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                // (fourthShift & index) + (fourthShift | index) is fourthShift + index, which is
                // subtracted from the shift before fourthOffset is folded in.
                fourthChars[fourthCount] = codec.encodeChar(ArithmeticHelper2.sum(codec.shiftFor(codePoint) - ((fourthShift & fourthCount) + (fourthShift | fourthCount)), fourthOffset));
                fourthCount = BinaryAdder.add(fourthCount, 1);
            }
            String fourthType = new String(fourthChars, 0, fourthCount);
            try {
                if (false) {
                    throw (FileNotFoundException) null;
                }
                parameterTypes[3] = Class.forName(fourthType);
            } catch (FileNotFoundException ex) {
                missingFile = ex;
                break l1;
            } catch (IOException ex) {
                ioFailure = ex;
                break l1;
            }
            int fifthSeed = ShuffledSeedGenerator.next();
            // The key is the seed XOR 9185 (0x23e1).
            String fifthType = NameDecoder.decode("", (short) ((fifthSeed | 0x23e1) & (~fifthSeed | ~9185)));
            Object[] arguments;
            try {
                if (false) {
                    throw (FileNotFoundException) null;
                }
                parameterTypes[4] = Class.forName(fifthType);
                // The arguments follow parameterTypes, and previous is boxed for the int slot.
                arguments = new Object[]{digest, entries, previous, table, seen};
            } catch (FileNotFoundException ex) {
                missingFile = ex;
                break l1;
            } catch (IOException ex) {
                ioFailure = ex;
                break l1;
            }
            short methodShift = (short) ChunkedSink.encode(LongStateGenerator.getSeedInt(), 9419);
            int methodSeed = LongStateGenerator.getSeedInt();
            // The offset is the seed XOR 22459 (0x57bb).
            short methodOffset = (short) (~22459 & methodSeed | ~methodSeed & 0x57bb);
            int[] methodChars = new int["".length()];
            StringCharCursor methodCursor = new StringCharCursor("");
            int methodCount = 0;
            while (methodCursor.hasNext()) {
                int codePoint = methodCursor.nextCodePoint();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                int shift = codec.shiftFor(codePoint);
                // total is methodShift combined with the index, and the loop adds the shift.
                // methodOffset is subtracted when the character is encoded.
                int total = OperatorInvoker.add(methodShift, methodCount);
                while (shift != 0) {
                    int sum = total ^ shift;
                    shift = (total & shift) << 1;
                    total = sum;
                }
                methodChars[methodCount] = codec.encodeChar(total - methodOffset);
                methodCount++;
            }
            String methodName = new String(methodChars, 0, methodCount);
            try {
                Method declaredMethod = c.getDeclaredMethod(methodName, parameterTypes);
                Object returned;
                try {
                    declaredMethod.setAccessible(true);
                    returned = declaredMethod.invoke(null, arguments);
                } catch (InvocationTargetException ex) {
                    throw ex.getCause();
                }
                // The returned value replaces result[0], which the next stage in runChecks reads
                // as its starting value.
                result[0] = (Integer) returned;
                return incomplete;
            } catch (FileNotFoundException ex) {
                missingFile = ex;
            } catch (IOException ex) {
                ioFailure = ex;
            }
        }
        // Reached only through a break out of l1, so a caught file exception always ends here with
        // one added error.
        counters[1] = OperatorInvoker.add(counters[1], 1);
        return true;
    }

    /**
     * Invokes a no-argument static method found by names built at run time. Exceptions thrown by
     * that method are unwrapped and rethrown.
     */
    public static void triggerCallback() throws Throwable {
        Class<?> c = Class.forName(NameDecoder.decode("",
                (short) ChunkedSink.encode(LongStateGenerator.getSeedInt(), 30458)));
        Class[] parameterTypes = new Class[0];
        Object[] arguments = new Object[0];
        int shiftSeed = LongStateGenerator.getSeedInt();
        int offsetSeed = LongStateGenerator.getSeedInt();
        // The two keys are shiftSeed XOR 30268 (0x763c) and offsetSeed XOR 17354 (0x43ca).
        Method declaredMethod = c.getDeclaredMethod(KeyedStringDecoder.decode("", (short) (~30268 & shiftSeed | ~shiftSeed & 0x763c),
                (short) ((offsetSeed | 0x43ca) & (~offsetSeed | ~17354))), parameterTypes);
        try {
            declaredMethod.setAccessible(true);
            declaredMethod.invoke(null, arguments);
            return;
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }

    /**
     * Walks entries derived from the Context through the same kind of five-argument reflective
     * call, starting from 0 and using its own new seen set. It then combines the result with a
     * stored value, compares that with a target, and adds one to counters[0] on a difference.
     * Nothing here is caught, so any failure reaches verify's catch and becomes an error.
     */
    public static void checkContextEntries(MessageDigest digest, Context context, int[] counters) throws Throwable {
        // The enumeration is built from the Context alone.
        InstalledPackageEnumeration entries = new InstalledPackageEnumeration(context);
        // The class name takes two keys, each derived from a separate seed call.
        String tableClass = KeyedStringDecoder.decode("",
                (short) SeedMixer.mix(LongStateGenerator.getSeedInt(), 2406), (short) (LongStateGenerator.getSeedInt() ^ 0x20d8));
        String tableField = StringDecoder.decode("", (short) (SeedGenerator.getSeedValue() ^ 0xffffdb48));
        Object tableValue = null;
        try {
            Class<?> c = Class.forName(tableClass);
            Field field;
            if (0 != 0) {
                field = c.getField(tableField);
            } else {
                field = c.getDeclaredField(tableField);
            }
            field.setAccessible(true);
            tableValue = field.get(null);
        } catch (Throwable e) {}
        Map table = (Map) tableValue;
        // This is a new set, not the one runChecks shares. Entries counted in the earlier stages
        // can therefore count again here.
        HashSet seen = new HashSet<>();
        short handlerKey = (short) (LongStateGenerator.getSeedInt() ^ 0xdf3);
        int[] handlerChars = new int["".length()];
        StringCharCursor handlerCursor = new StringCharCursor("");
        int handlerCount = 0;
        while (handlerCursor.hasNext()) {
            int codePoint = handlerCursor.nextCodePoint();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            int shift = codec.shiftFor(codePoint);
            // (key & key) + (key | key) doubles the key, so total is three times the key plus the
            // index, and the loop then adds the shift.
            int total = BinaryAdder.add(OperatorInvoker.add((handlerKey & handlerKey) + (handlerKey | handlerKey), handlerKey), handlerCount);
            while (shift != 0) {
                int sum = total ^ shift;
                shift = (total & shift) << 1;
                total = sum;
            }
            handlerChars[handlerCount] = codec.encodeChar(total);
            handlerCount = BinaryAdder.add(handlerCount, 1);
        }
        Class<?> c = Class.forName(new String(handlerChars, 0, handlerCount));
        Class[] parameterTypes = new Class[5];
        short firstShift = (short) (SeedProvider.nextSeed() ^ 0xffffa3a0);
        int firstSeed = SeedProvider.nextSeed();
        parameterTypes[0] = Class.forName(EncodedStringDecoder.decode("", firstShift,
                (short) (~-13340 & firstSeed | ~firstSeed & ~0x341b)));
        parameterTypes[1] = Class.forName(ShiftDecoder.decode("",
                (short) ChunkedSink.encode(SeedGenerator.getSeedValue(), -22258)));
        parameterTypes[2] = int.class;
        int fourthShiftSeed = SeedGenerator.getSeedValue();
        // The shift key is the seed XOR -12248, because 0xffffd028 is -12248 in two's complement.
        short fourthShift = (short) ((fourthShiftSeed | 0xffffd028) & (~fourthShiftSeed | ~-12248));
        int fourthOffsetSeed = SeedGenerator.getSeedValue();
        // ~0x5a88 equals -23177, so the offset is the seed XOR -23177.
        short fourthOffset = (short) (~-23177 & fourthOffsetSeed | ~fourthOffsetSeed & ~0x5a88);
        int[] fourthChars = new int["".length()];
        StringCharCursor fourthCursor = new StringCharCursor("");
        int fourthCount = 0;
        while (fourthCursor.hasNext()) {
            int codePoint = fourthCursor.nextCodePoint();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            fourthChars[fourthCount] = codec.encodeChar(codec.shiftFor(codePoint) - BinaryAdder.add(fourthShift, fourthCount) - fourthOffset);
            fourthCount = BinaryAdder.add(fourthCount, 1);
        }
        parameterTypes[3] = Class.forName(new String(fourthChars, 0, fourthCount));
        parameterTypes[4] = Class.forName(LabelDecoder.decode("",
                (short) AppConfig.scramble(SeedGenerator.getSeedValue(), -8630)));
        // The int argument is 0 rather than result[0], so this value does not include anything
        // from the earlier stages.
        Object[] arguments = {digest, entries, 0, table, seen};
        short methodKey = (short) ChunkedSink.encode(SeedGenerator.getSeedValue(), -16131);
        int[] methodChars = new int["".length()];
        StringCharCursor methodCursor = new StringCharCursor("");
        int methodCount = 0;
        while (methodCursor.hasNext()) {
            int codePoint = methodCursor.nextCodePoint();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            int shift = codec.shiftFor(codePoint);
            methodChars[methodCount] = codec.encodeChar(OperatorInvoker.add(OperatorInvoker.add(methodKey, methodKey), methodCount) + shift);
            methodCount = (methodCount & 1) + (methodCount | 1);
        }
        Method declaredMethod = c.getDeclaredMethod(new String(methodChars, 0, methodCount), parameterTypes);
        Object returned;
        try {
            declaredMethod.setAccessible(true);
            returned = declaredMethod.invoke(null, arguments);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        int intValue = (Integer) returned;
        int failures = counters[0];
        short expectedShift = (short) AppConfig.scramble(SeedGenerator.getSeedValue(), -30904);
        short expectedOffset = (short) ChunkedSink.encode(SeedGenerator.getSeedValue(), -30435);
        int[] expectedClassChars = new int["".length()];
        StringCharCursor expectedClassCursor = new StringCharCursor("");
        int expectedClassCount = 0;
        while (expectedClassCursor.hasNext()) {
            int codePoint = expectedClassCursor.nextCodePoint();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            int shift = codec.shiftFor(codePoint);
            // total = expectedShift + index. difference = shift - total, and the second loop then
            // adds expectedOffset. With key 4, index 1, shift 50 and offset 3, this gives 5, then
            // 45, then 48.
            int total = expectedShift;
            int carry = expectedClassCount;
            while (carry != 0) {
                int sum = total ^ carry;
                carry = (total & carry) << 1;
                total = sum;
            }
            int difference = shift - total;
            int addend = expectedOffset;
            while (addend != 0) {
                int sum = difference ^ addend;
                addend = (difference & addend) << 1;
                difference = sum;
            }
            expectedClassChars[expectedClassCount] = codec.encodeChar(difference);
            expectedClassCount = BinaryAdder.add(expectedClassCount, 1);
        }
        String expectedClass = new String(expectedClassChars, 0, expectedClassCount);
        short expectedFieldKey = (short) ChunkedSink.encode(ShuffledSeedGenerator.next(), 12295);
        int[] expectedFieldChars = new int["".length()];
        StringCharCursor expectedFieldCursor = new StringCharCursor("");
        int expectedFieldCount = 0;
        while (expectedFieldCursor.hasNext()) {
            int codePoint = expectedFieldCursor.nextCodePoint();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            int shift = codec.shiftFor(codePoint);
            // The carry loop makes total twice the key. The AND/OR sum on the next line adds the
            // key once more, giving three times the key before the index is combined.
            int total = expectedFieldKey;
            int carry = expectedFieldKey;
            while (carry != 0) {
                int sum = total ^ carry;
                carry = (total & carry) << 1;
                total = sum;
            }
            expectedFieldChars[expectedFieldCount] = codec.encodeChar(shift - ArithmeticHelper2.sum((total & expectedFieldKey) + (total | expectedFieldKey), expectedFieldCount));
            expectedFieldCount = (expectedFieldCount & 1) + (expectedFieldCount | 1);
        }
        String expectedField = new String(expectedFieldChars, 0, expectedFieldCount);
        Object expected = null;
        try {
            Class<?> fieldOwner = Class.forName(expectedClass);
            Field field;
            if (0 != 0) {
                field = fieldOwner.getField(expectedField);
            } else {
                field = fieldOwner.getDeclaredField(expectedField);
            }
            field.setAccessible(true);
            expected = field.get(null);
        } catch (Throwable e) {}
        // Argument order is the stored value first and the computed value second, the reverse of
        // runChecks.
        int combined = ValueCombiner.combine((Integer) expected, intValue);
        // Both keys come from separate calls to the same seed provider.
        String targetClass = KeyedStringDecoder.decode("",
                (short) ChunkedSink.encode(SeedProvider.nextSeed(), -499), (short) ChunkedSink.encode(SeedProvider.nextSeed(), -13535));
        int targetSeed = ShuffledSeedGenerator.next();
        // The key is the seed XOR 14527 (0x38bf).
        String targetField = StringDecoder.decode("", (short) ((targetSeed | 0x38bf) & (~targetSeed | ~14527)));
        Object target = null;
        try {
            Class<?> fieldOwner = Class.forName(targetClass);
            Field field;
            if (0 != 0) {
                field = fieldOwner.getField(targetField);
            } else {
                field = fieldOwner.getDeclaredField(targetField);
            }
            field.setAccessible(true);
            target = field.get(null);
        } catch (Throwable e) {}
        int mismatch;
        // A target that could not be read is null here, and unwrapping it throws
        // NullPointerException.
        if (combined != ((Integer) target).intValue()) {
            mismatch = 1;
        } else {
            mismatch = 0;
        }
        // Uses the same identity as in runChecks: the result is failures + mismatch.
        counters[0] = (mismatch & failures) + (mismatch | failures);
    }

    // Adds the class names listed in the app's dex file to the set.
    public static boolean collectDexEntries(Context context, int[] counters, Set set) {
        try {
            // Returns false only after every entry has been added and the file has closed cleanly.
            // Every other path that completes returns true after adding one to counters[1].
            boolean failed = true;
            // The path comes from the Context's own package resource path.
            String packageResourcePath = context.getPackageResourcePath();
            DexFile dexFile = null;
            l1: {
                IOException closeFailure;
                l2: {
                    DexFile opened;
                    l3: {
                        Throwable pending;
                        l4: {
                            l5: {
                                try {
                                    l6: {
                                        try {
                                            // If the file cannot be opened there is nothing to
                                            // close, so the error count goes up and true is
                                            // returned.
                                            opened = new DexFile(packageResourcePath);
                                        } catch (IOException ex) {
                                            break l6;
                                        }
                                        try {
                                            if (false) {
                                                throw (IOException) null;
                                            }
                                            // Each name is added as returned by entries(), and the
                                            // set keeps a single copy of any duplicate.
                                            Enumeration enumeration = opened.entries();
                                            while (enumeration.hasMoreElements()) {
                                                set.add(enumeration.nextElement());
                                            }
                                            // opened was just assigned from a constructor, so it
                                            // is non-null here and control leaves through l3 to
                                            // the close step.
                                            if (opened != null) {
                                                break l3;
                                            }
                                            break l2;
                                        } catch (IOException ex) {
                                            dexFile = opened;
                                        } catch (Throwable ex) {
                                            // A throwable raised while listing entries is held in
                                            // pending so the file can be closed before it is
                                            // rethrown.
                                            pending = ex;
                                            break l5;
                                        }
                                    }
                                    counters[1]++;
                                    if (dexFile != null) {
                                        break l1;
                                    }
                                    return failed;
                                } catch (Throwable ex) {
                                    pending = ex;
                                    break l4;
                                }
                            }
                            dexFile = opened;
                        }
                        // The file is closed first. If close itself fails, that failure is counted
                        // and the pending throwable is dropped in favour of returning true.
                        if (dexFile != null) {
                            try {
                                dexFile.close();
                            } catch (IOException ex) {
                                counters[1] = OperatorInvoker.add(counters[1], 1);
                                return failed;
                            }
                        }
                        // Rethrown after closing, and the outer catch passes it on through
                        // rethrow.
                        throw pending;
                    }
                    try {
                        // On the normal path, a failed close still counts as an error and returns
                        // true, even though every entry was collected.
                        opened.close();
                    } catch (IOException ex) {
                        closeFailure = ex;
                        counters[1] = BinaryAdder.add(counters[1], 1);
                        return failed;
                    }
                }
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    // This is the only path that returns false: all entries were collected and the
                    // file closed without error.
                    return false;
                } catch (IOException ex) {
                    closeFailure = ex;
                }
                counters[1] = BinaryAdder.add(counters[1], 1);
                return failed;
            }
            try {
                dexFile.close();
            } catch (IOException ex) {
                counters[1] = BinaryAdder.add(counters[1], 1);
            }
            return failed;
        } catch (Throwable thrown) {
            // rethrow's return type lets this be written as a throw statement, so Java's
            // definite-return rules see that this branch ends.
            throw rethrow(thrown);
        }
    }

    /**
     * Follows the same flow as checkFileEntries, but over a ClassNameEnumeration.
     * IllegalArgumentException is the only exception type turned into an error count;
     * ClassNotFoundException and the rest propagate.
     */
    public static boolean checkRuntimeEntries(MessageDigest digest, int[] counters, int[] result, HashSet seen) throws Throwable {
        boolean incomplete;
        ClassNameEnumeration entries;
        int previous;
        IllegalArgumentException failure;
        try {
            incomplete = false;
            // If the constructor throws IllegalArgumentException, one error is counted and the
            // method returns true before any table is read.
            entries = new ClassNameEnumeration();
            previous = result[0];
        } catch (IllegalArgumentException ex) {
            failure = ex;
            counters[1] = BinaryAdder.add(counters[1], 1);
            return true;
        }
        String tableClass = StringDecoder.decode("",
                (short) SeedMixer.mix(SeedGenerator.getSeedValue(), -26896));
        short tableFieldKey = (short) (LongStateGenerator.getSeedInt() ^ 0x30f3);
        int[] tableFieldChars = new int["".length()];
        StringCharCursor tableFieldCursor = new StringCharCursor("");
        int tableFieldCount = 0;
        while (tableFieldCursor.hasNext()) {
            int codePoint = tableFieldCursor.nextCodePoint();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            int shift = codec.shiftFor(codePoint);
            int doubled = OperatorInvoker.add(tableFieldKey, tableFieldKey);
            // (doubled & key) + (doubled | key) is doubled + key, so the offset is three times the
            // key, then the index is added, then the shift. Key 2, index 1 and shift 30 give 6, 7
            // and 37.
            tableFieldChars[tableFieldCount] = codec.encodeChar(OperatorInvoker.add((doubled & tableFieldKey) + (doubled | tableFieldKey), tableFieldCount) + shift);
            tableFieldCount = ArithmeticHelper2.sum(tableFieldCount, 1);
        }
        String tableField = new String(tableFieldChars, 0, tableFieldCount);
        Object tableValue = null;
        l1: {
            Map table;
            try {
                try {
                    Class<?> c = Class.forName(tableClass);
                    Field field;
                    if (0 != 0) {
                        field = c.getField(tableField);
                    } else {
                        field = c.getDeclaredField(tableField);
                    }
                    field.setAccessible(true);
                    tableValue = field.get(null);
                } catch (Throwable ex) {}
                table = (Map) tableValue;
            } catch (IllegalArgumentException ex) {
                failure = ex;
                break l1;
            }
            short handlerShift = (short) SeedMixer.mix(LongStateGenerator.getSeedInt(), 26067);
            short handlerOffset = (short) AppConfig.scramble(LongStateGenerator.getSeedInt(), 7160);
            int[] handlerChars = new int["".length()];
            StringCharCursor handlerCursor = new StringCharCursor("");
            int handlerCount = 0;
            while (handlerCursor.hasNext()) {
                int codePoint = handlerCursor.nextCodePoint();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                int shift = codec.shiftFor(codePoint);
                // total = handlerShift + index by carry addition. The shift and handlerOffset are
                // then added on the next line.
                int total = handlerShift;
                int carry = handlerCount;
                while (carry != 0) {
                    int sum = total ^ carry;
                    carry = (total & carry) << 1;
                    total = sum;
                }
                handlerChars[handlerCount] = codec.encodeChar(BinaryAdder.add(total + shift, handlerOffset));
                handlerCount = (handlerCount & 1) + (handlerCount | 1);
            }
            String handlerClass = new String(handlerChars, 0, handlerCount);
            Class c;
            Class[] parameterTypes;
            try {
                c = Class.forName(handlerClass);
                parameterTypes = new Class[5];
            } catch (IllegalArgumentException ex) {
                failure = ex;
                break l1;
            }
            // The first parameter type's name comes from a single helper call.
            String firstType = ShiftDecoder.decode("",
                    (short) ChunkedSink.encode(ShuffledSeedGenerator.next(), 16512));
            try {
                parameterTypes[0] = Class.forName(firstType);
            } catch (IllegalArgumentException ex) {
                failure = ex;
                break l1;
            }
            short secondShift = (short) (SeedProvider.nextSeed() ^ 0xffffbeae);
            short secondOffset = (short) AppConfig.scramble(SeedProvider.nextSeed(), -1363);
            int[] secondChars = new int["".length()];
            StringCharCursor secondCursor = new StringCharCursor("");
            int secondCount = 0;
            while (secondCursor.hasNext()) {
                int codePoint = secondCursor.nextCodePoint();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                // The value is plain arithmetic: shift - (secondShift + index) - secondOffset.
                secondChars[secondCount] = codec.encodeChar(codec.shiftFor(codePoint) - (secondShift + secondCount) - secondOffset);
                secondCount = (secondCount & 1) + (secondCount | 1);
            }
            String secondType = new String(secondChars, 0, secondCount);
            try {
                parameterTypes[1] = Class.forName(secondType);
                parameterTypes[2] = int.class;
            } catch (IllegalArgumentException ex) {
                failure = ex;
                break l1;
            }
            int fourthSeed = SeedGenerator.getSeedValue();
            // ~0x5225 equals -21030, so the key is the seed XOR -21030.
            short fourthKey = (short) (~-21030 & fourthSeed | ~fourthSeed & ~0x5225);
            int[] fourthChars = new int["".length()];
            StringCharCursor fourthCursor = new StringCharCursor("");
            int fourthCount = 0;
            while (fourthCursor.hasNext()) {
                int codePoint = fourthCursor.nextCodePoint();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                // The value is plain arithmetic: key + index + shift. With key 9, index 2 and
                // shift 20, it is 31.
                fourthChars[fourthCount] = codec.encodeChar(fourthKey + fourthCount + codec.shiftFor(codePoint));
                fourthCount = ArithmeticHelper2.sum(fourthCount, 1);
            }
            String fourthType = new String(fourthChars, 0, fourthCount);
            try {
                parameterTypes[3] = Class.forName(fourthType);
            } catch (IllegalArgumentException ex) {
                failure = ex;
                break l1;
            }
            int fifthSeed = LongStateGenerator.getSeedInt();
            // The key is the seed XOR 30161 (0x75d1).
            short fifthKey = (short) ((fifthSeed | 0x75d1) & (~fifthSeed | ~30161));
            int[] fifthChars = new int["".length()];
            StringCharCursor fifthCursor = new StringCharCursor("");
            int fifthCount = 0;
            while (fifthCursor.hasNext()) {
                int codePoint = fifthCursor.nextCodePoint();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                int shift = codec.shiftFor(codePoint);
                // The first loop doubles the key and the second adds the index. The AND/OR sum
                // then adds the shift: key 3, index 2 and shift 10 give 6, then 8, then 18.
                int total = fifthKey;
                int carry = fifthKey;
                while (carry != 0) {
                    int sum = total ^ carry;
                    carry = (total & carry) << 1;
                    total = sum;
                }
                int indexCarry = fifthCount;
                while (indexCarry != 0) {
                    int sum = total ^ indexCarry;
                    indexCarry = (total & indexCarry) << 1;
                    total = sum;
                }
                fifthChars[fifthCount] = codec.encodeChar((total & shift) + (total | shift));
                fifthCount = OperatorInvoker.add(fifthCount, 1);
            }
            String fifthType = new String(fifthChars, 0, fifthCount);
            Object[] arguments;
            try {
                parameterTypes[4] = Class.forName(fifthType);
                arguments = new Object[]{digest, entries, previous, table, seen};
            } catch (IllegalArgumentException ex) {
                failure = ex;
                break l1;
            }
            short methodShift = (short) ChunkedSink.encode(SeedProvider.nextSeed(), -20206);
            int methodSeed = SeedProvider.nextSeed();
            // The second key is the seed XOR -28135, because 0xffff9219 is -28135 in two's
            // complement.
            String methodName = SymbolDecoder.decode("", methodShift, (short) ((methodSeed | 0xffff9219) & (~methodSeed | ~-28135)));
            try {
                Method declaredMethod = c.getDeclaredMethod(methodName, parameterTypes);
                Object returned;
                try {
                    declaredMethod.setAccessible(true);
                    returned = declaredMethod.invoke(null, arguments);
                } catch (InvocationTargetException ex) {
                    throw ex.getCause();
                }
                // The return value replaces result[0], and false tells runChecks that this stage
                // produced a result.
                result[0] = (Integer) returned;
                return incomplete;
            } catch (IllegalArgumentException ex) {
                failure = ex;
            }
        }
        // Any IllegalArgumentException caught inside l1 lands here, adding one error and returning
        // true.
        counters[1] = BinaryAdder.add(counters[1], 1);
        return true;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so no ClassCastException occurs and the original
        // throwable is thrown unchanged. The RuntimeException return type lets callers write throw
        // rethrow(x).
        throw (T) thrown;
    }
}
