/*
 * Handles clicks in the financial information screen by putting the fragment's applicant number in
 * a Bundle and passing it, with the hosting activity, to HomeownerHelper.invoke. onClick forwards
 * to a private dispatcher with a fixed code, and dispatch gives outside callers the same routing.
 * The dispatcher reduces that code modulo a value mixed from KeySource before matching it. The
 * static throwError builds a ClassNotFoundException with a decoded message and a ten-frame stack
 * trace, then throws it unchecked. Its class, method and file names come from literals, either
 * through decoder helpers or through inline per-code-point loops.
 */
package com.cyterex.absa.homeowner;

import android.os.Bundle;
import android.view.View;

import com.cyterex.absa.homeowner.dip.FinancialInformationFragment;

import lombok.SneakyThrows;

public class FinancialInformationClickListener implements View.OnClickListener {
    public final FinancialInformationFragment fragment;

    public FinancialInformationClickListener(FinancialInformationFragment fragment) {
        this.fragment = fragment;
    }

    // Operation codes are reduced modulo a runtime key before being matched.
    private Object dispatchImpl(int i, Object... args) {
        // Only the remainder after reducing by the KeySource-mixed value picks a branch, so the
        // literal passed from onClick is never compared directly.
        switch (i % (0xeb67ebb2 ^ KeySource.value())) {
            case 1180:
                {
                    View view = (View) args[0];
                    // A new Bundle is built on each click, so the applicant value is read at click
                    // time rather than when the listener was created.
                    Bundle bundle = new Bundle();
                    bundle.putInt("", this.fragment.applicant);
                    // getActivity() returns null when the fragment is not attached, and that value
                    // is passed on unchanged.
                    HomeownerHelper.invoke(135866, this.fragment.getActivity(), "", bundle);
                    return null;
                }
            default:
                return null;
        }
    }

    // Builds a ClassNotFoundException with a decoded stack trace and throws it.
    @SneakyThrows
    public static void throwError() {
        // Lombok's @SneakyThrows lets the checked ClassNotFoundException leave this method without
        // a throws clause, so callers get no compiler check for it.
        String message = StringDecoder.decode("",
                (short) KeyMixer.mix(SaltSource.value(), 8824));
        ClassNotFoundException exception = new ClassNotFoundException(message);
        // Each of the ten slots is filled below before setStackTrace runs; that call rejects null
        // entries.
        StackTraceElement[] elements = new StackTraceElement[10];
        short classKey0 = (short) (SaltSource.value() ^ 0x5b59);
        // Each code array is sized to its source literal's char count, and the loop's own counter,
        // not the array length, sets how many codes become the string.
        int[] classCodes0 = new int[""
                .length()];
        CodePointIterator classIterator0 = new CodePointIterator("");
        int classLength0 = 0;
        while (classIterator0.hasNext()) {
            int codePoint = classIterator0.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            int value = codec.toValue(codePoint);
            // offset starts as IntCombiner of the key with itself, and the carry loop below then
            // adds the key to it.
            int offset = IntCombiner.combine(classKey0, classKey0);
            int addend = classKey0;
            // Adds addend to offset without the + operator by repeated XOR and shifted carry,
            // ending when the carry is zero. For example, 5 + 3 gives sum 6 and carry 2, then 4
            // and 4, then 0 and 8, then 8 and 0, so the result is 8.
            while (addend != 0) {
                int sum = offset ^ addend;
                addend = (offset & addend) << 1;
                offset = sum;
            }
            // Each output code is offset plus the running index plus the input value, mapped back
            // through the same codec.
            classCodes0[classLength0] = codec.fromValue(IntAdder.add(IntSum.sum(offset, classLength0), value));
            // This carry loop with step 1 increments the counter; from 3 it passes through 2 and 0
            // before ending at 4.
            int step = 1;
            while (step != 0) {
                int next = classLength0 ^ step;
                step = (classLength0 & step) << 1;
                classLength0 = next;
            }
        }
        String className0 = new String(classCodes0, 0, classLength0);
        short methodKey0 = (short) KeyFolder.fold(SaltSource.value(), 17542);
        int salt0 = SaltSource.value();
        // (s | C) & (~s | ~C) keeps a bit only where exactly one side has it set, so this equals
        // salt0 XOR 0x119e, which is 4510 in decimal.
        short methodMask0 = (short) ((salt0 | 0x119e) & (~salt0 | ~4510));
        int[] methodCodes0 = new int["".length()];
        CodePointIterator methodIterator0 = new CodePointIterator("");
        int methodLength0 = 0;
        while (methodIterator0.hasNext()) {
            int codePoint = methodIterator0.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            int value = codec.toValue(codePoint);
            methodCodes0[methodLength0] = codec.fromValue(IntAdder.add(IntSum.sum(IntAdder.add(methodKey0, methodLength0), value), methodMask0));
            // (n & 1) + (n | 1) equals n + 1: for n = 2 it gives 0 + 3 = 3, and for n = 3 it gives
            // 1 + 3 = 4.
            methodLength0 = (methodLength0 & 1) + (methodLength0 | 1);
        }
        String methodName0 = new String(methodCodes0, 0, methodLength0);
        String fileName0 = TextDecoder.decode("",
                (short) KeyMixer.mix(OffsetSource.value(), 1458));
        // Each line number comes from FavouriteComparator.computeModulo; the argument varies by
        // frame (500, 400, 800, 200 or 300).
        int line0 = FavouriteComparator.computeModulo(500);
        elements[0] = new StackTraceElement(className0, methodName0, fileName0, line0);
        short classKey1 = (short) KeyFolder.fold(SaltSource.value(), 7339);
        short classMask1 = (short) KeyMixer.mix(SaltSource.value(), 30815);
        int[] classCodes1 = new int["".length()];
        CodePointIterator classIterator1 = new CodePointIterator("");
        int classLength1 = 0;
        while (classIterator1.hasNext()) {
            int codePoint = classIterator1.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            // (a & b) + (a | b) equals a + b, so each code is the value minus (key + index) minus
            // the mask; for key 5 and index 2 this gives 0 + 7 = 7.
            classCodes1[classLength1] = codec.fromValue(codec.toValue(codePoint) - ((classKey1 & classLength1) + (classKey1 | classLength1)) - classMask1);
            classLength1 = IntAdder.add(classLength1, 1);
        }
        String className1 = new String(classCodes1, 0, classLength1);
        // Uses KeySource XOR a constant, narrowed to short, so the key can be negative; the same
        // KeySource also feeds the dispatch modulus.
        short methodKey1 = (short) (KeySource.value() ^ 0xffffc117);
        int[] methodCodes1 = new int["".length()];
        CodePointIterator methodIterator1 = new CodePointIterator("");
        int methodLength1 = 0;
        while (methodIterator1.hasNext()) {
            int codePoint = methodIterator1.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            int value = codec.toValue(codePoint);
            int offset = IntCombiner.combine(methodKey1, methodLength1);
            // The and-plus-or form again yields offset + value.
            methodCodes1[methodLength1] = codec.fromValue((offset & value) + (offset | value));
            int step = 1;
            while (step != 0) {
                int next = methodLength1 ^ step;
                step = (methodLength1 & step) << 1;
                methodLength1 = next;
            }
        }
        String methodName1 = new String(methodCodes1, 0, methodLength1);
        int salt1 = SaltSource.value();
        String fileName1 = LabelDecoder.decode("", (short) ((salt1 | 0x5ce4) & (~salt1 | ~23780)));
        int line1 = FavouriteComparator.computeModulo(500);
        elements[1] = new StackTraceElement(className1, methodName1, fileName1, line1);
        // Frame 2 uses decoder helpers for its class and method names and an inline loop only for
        // its file name.
        String className2 = PairKeyDecoder.decode("", (short) (MaskSource.value() ^ 0xffffe984),
                (short) KeyBlender.blend(MaskSource.value(), -18897));
        int salt2 = SaltSource.value();
        // (~C & s) | (~s & C) keeps the bits set in exactly one of the two, so the key is salt2
        // XOR 0x42e.
        String methodName2 = SymbolDecoder.decode("", (short) (~1070 & salt2 | ~salt2 & 0x42e));
        short fileKey2 = (short) KeyFolder.fold(SaltSource.value(), 31445);
        short fileMask2 = (short) KeyFolder.fold(SaltSource.value(), 17331);
        int[] fileCodes2 = new int["".length()];
        CodePointIterator fileIterator2 = new CodePointIterator("");
        int fileLength2 = 0;
        while (fileIterator2.hasNext()) {
            int codePoint = fileIterator2.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            int value = codec.toValue(codePoint);
            int sum = IntSum.sum(fileKey2, fileLength2);
            // The carry loop adds value into sum, so each code is fileKey2 + index + value -
            // fileMask2.
            while (value != 0) {
                int next = sum ^ value;
                value = (sum & value) << 1;
                sum = next;
            }
            fileCodes2[fileLength2] = codec.fromValue(sum - fileMask2);
            fileLength2 = (fileLength2 & 1) + (fileLength2 | 1);
        }
        String fileName2 = new String(fileCodes2, 0, fileLength2);
        int line2 = FavouriteComparator.computeModulo(500);
        elements[2] = new StackTraceElement(className2, methodName2, fileName2, line2);
        int mask3 = MaskSource.value();
        String className3 = StringDecoder.decode("",
                (short) (~-1497 & mask3 | ~mask3 & ~0x5d8));
        String methodName3 = TokenDecoder.decode("",
                (short) KeyFolder.fold(MaskSource.value(), -15230));
        String fileName3 = DualKeyDecoder.decode("", (short) KeyMixer.mix(KeySource.value(), -9899),
                (short) KeyFolder.fold(KeySource.value(), -25346));
        int line3 = FavouriteComparator.computeModulo(500);
        elements[3] = new StackTraceElement(className3, methodName3, fileName3, line3);
        short classKey4 = (short) (MaskSource.value() ^ 0xffffdd66);
        int[] classCodes4 = new int["".length()];
        CodePointIterator classIterator4 = new CodePointIterator("");
        int classLength4 = 0;
        while (classIterator4.hasNext()) {
            int codePoint = classIterator4.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            int value = codec.toValue(codePoint);
            // (k & k) + (k | k) is k + k, so doubled is twice the key, and each code is the value
            // minus (doubled + index).
            int doubled = (classKey4 & classKey4) + (classKey4 | classKey4);
            classCodes4[classLength4] = codec.fromValue(value - ((doubled & classLength4) + (doubled | classLength4)));
            classLength4 = (classLength4 & 1) + (classLength4 | 1);
        }
        String className4 = new String(classCodes4, 0, classLength4);
        int firstKey4 = KeySource.value();
        int secondKey4 = KeySource.value();
        // Both keys use the XOR identity with negative constants written once in hex and once in
        // decimal; KeySource is read separately for each key.
        String methodName4 = KeyedPairDecoder.decode("",
                (short) ((firstKey4 | 0xfffffaf4) & (~firstKey4 | ~-1292)), (short) ((secondKey4 | 0xffffe28a) & (~secondKey4 | ~-7542)));
        short fileKey4 = (short) (MaskSource.value() ^ 0xffffaf8b);
        int[] fileCodes4 = new int["".length()];
        CodePointIterator fileIterator4 = new CodePointIterator("");
        int fileLength4 = 0;
        while (fileIterator4.hasNext()) {
            int codePoint = fileIterator4.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            int value = codec.toValue(codePoint);
            fileCodes4[fileLength4] = codec.fromValue(IntCombiner.combine(IntAdder.add(fileKey4, fileLength4), value));
            fileLength4 = IntSum.sum(fileLength4, 1);
        }
        String fileName4 = new String(fileCodes4, 0, fileLength4);
        int line4 = FavouriteComparator.computeModulo(400);
        elements[4] = new StackTraceElement(className4, methodName4, fileName4, line4);
        String className5 = LabelDecoder.decode("", (short) KeyMixer.mix(KeySource.value(), -8124));
        String methodName5 = PairKeyDecoder.decode("", (short) KeyFolder.fold(OffsetSource.value(), 17452),
                (short) (OffsetSource.value() ^ 0x1f54));
        String fileName5 = SymbolDecoder.decode("", (short) KeyMixer.mix(KeySource.value(), -19792));
        int line5 = FavouriteComparator.computeModulo(800);
        elements[5] = new StackTraceElement(className5, methodName5, fileName5, line5);
        int key6 = KeySource.value();
        // classKey6 is key6 XOR -959, and classMask6 is the complement of mask6 XOR 0x7ff5.
        short classKey6 = (short) ((key6 | 0xfffffc41) & (~key6 | ~-959));
        int mask6 = KeySource.value();
        short classMask6 = (short) (~-32758 & mask6 | ~mask6 & ~0x7ff5);
        int[] classCodes6 = new int["".length()];
        CodePointIterator classIterator6 = new CodePointIterator("");
        int classLength6 = 0;
        while (classIterator6.hasNext()) {
            int codePoint = classIterator6.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            int value = codec.toValue(codePoint);
            // The first loop adds the index to the key and the second adds the value, so each code
            // is key + index + value - mask.
            int sum = classKey6;
            int addend = classLength6;
            while (addend != 0) {
                int next = sum ^ addend;
                addend = (sum & addend) << 1;
                sum = next;
            }
            while (value != 0) {
                int next = sum ^ value;
                value = (sum & value) << 1;
                sum = next;
            }
            classCodes6[classLength6] = codec.fromValue(sum - classMask6);
            classLength6 = IntSum.sum(classLength6, 1);
        }
        String className6 = new String(classCodes6, 0, classLength6);
        String methodName6 = StringDecoder.decode("", (short) KeyBlender.blend(OffsetSource.value(), 14924));
        int salt6 = SaltSource.value();
        String fileName6 = TokenDecoder.decode("",
                (short) ((salt6 | 0x5701) & (~salt6 | ~22273)));
        int line6 = FavouriteComparator.computeModulo(500);
        elements[6] = new StackTraceElement(className6, methodName6, fileName6, line6);
        short classKey7 = (short) KeyMixer.mix(SaltSource.value(), 889);
        short classMask7 = (short) (SaltSource.value() ^ 0xdd4);
        int[] classCodes7 = new int["".length()];
        CodePointIterator classIterator7 = new CodePointIterator("");
        int classLength7 = 0;
        while (classIterator7.hasNext()) {
            int codePoint = classIterator7.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            // Each code is (key + index) + value, then passed with the mask through IntSum.
            classCodes7[classLength7] = codec.fromValue(IntSum.sum((classKey7 & classLength7) + (classKey7 | classLength7) + codec.toValue(codePoint), classMask7));
            classLength7 = (classLength7 & 1) + (classLength7 | 1);
        }
        String className7 = new String(classCodes7, 0, classLength7);
        short methodKey7 = (short) (KeySource.value() ^ 0xffffeeda);
        int[] methodCodes7 = new int["".length()];
        CodePointIterator methodIterator7 = new CodePointIterator("");
        int methodLength7 = 0;
        while (methodIterator7.hasNext()) {
            int codePoint = methodIterator7.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            // Subtracts IntSum of (the key combined with itself) and the index from each value;
            // the counter advances with plain ++ here.
            methodCodes7[methodLength7] = codec.fromValue(codec.toValue(codePoint) - IntSum.sum(IntCombiner.combine(methodKey7, methodKey7), methodLength7));
            methodLength7++;
        }
        String methodName7 = new String(methodCodes7, 0, methodLength7);
        int line7 = FavouriteComparator.computeModulo(200);
        // Frame 7 has no file name; StackTraceElement accepts null there and prints the frame as
        // an unknown source.
        elements[7] = new StackTraceElement(className7, methodName7, null, line7);
        int firstOffset8 = OffsetSource.value();
        int secondOffset8 = OffsetSource.value();
        String className8 = KeyedPairDecoder.decode("",
                (short) ((firstOffset8 | 0x7063) & (~firstOffset8 | ~28771)), (short) ((secondOffset8 | 0x6a5f) & (~secondOffset8 | ~27231)));
        String methodName8 = CharDecoder.decode("", (short) (MaskSource.value() ^ 0xffffbb8e));
        short fileKey8 = (short) KeyBlender.blend(KeySource.value(), -24853);
        int[] fileCodes8 = new int["".length()];
        CodePointIterator fileIterator8 = new CodePointIterator("");
        int fileLength8 = 0;
        while (fileIterator8.hasNext()) {
            int codePoint = fileIterator8.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            int value = codec.toValue(codePoint);
            // Adds the key combined with itself plus the index to the value through IntAdder.
            fileCodes8[fileLength8] = codec.fromValue(IntAdder.add(IntCombiner.combine(fileKey8, fileKey8) + fileLength8, value));
            fileLength8 = (fileLength8 & 1) + (fileLength8 | 1);
        }
        String fileName8 = new String(fileCodes8, 0, fileLength8);
        int line8 = FavouriteComparator.computeModulo(500);
        elements[8] = new StackTraceElement(className8, methodName8, fileName8, line8);
        String className9 = PairKeyDecoder.decode("",
                (short) KeyMixer.mix(KeySource.value(), -22680), (short) KeyMixer.mix(KeySource.value(), -30308));
        short methodKey9 = (short) KeyBlender.blend(MaskSource.value(), -6801);
        int[] methodCodes9 = new int["".length()];
        CodePointIterator methodIterator9 = new CodePointIterator("");
        int methodLength9 = 0;
        while (methodIterator9.hasNext()) {
            int codePoint = methodIterator9.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            int value = codec.toValue(codePoint);
            // offset does not depend on the index, so it is the same on every pass; only the
            // and-plus-or term brings in the index.
            int offset = IntCombiner.combine(IntSum.sum(methodKey9, methodKey9), methodKey9);
            methodCodes9[methodLength9] = codec.fromValue(value - ((offset & methodLength9) + (offset | methodLength9)));
            methodLength9 = (methodLength9 & 1) + (methodLength9 | 1);
        }
        String methodName9 = new String(methodCodes9, 0, methodLength9);
        int firstSalt9 = SaltSource.value();
        // The key and the mask for this file name each come from a separate SaltSource read, XORed
        // with their constants.
        short fileKey9 = (short) ((firstSalt9 | 0x4916) & (~firstSalt9 | ~18710));
        int secondSalt9 = SaltSource.value();
        short fileMask9 = (short) ((secondSalt9 | 0x6219) & (~secondSalt9 | ~25113));
        int[] fileCodes9 = new int["".length()];
        CodePointIterator fileIterator9 = new CodePointIterator("");
        int fileLength9 = 0;
        while (fileIterator9.hasNext()) {
            int codePoint = fileIterator9.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            int value = codec.toValue(codePoint);
            int sum = fileKey9;
            int addend = fileLength9;
            while (addend != 0) {
                int next = sum ^ addend;
                addend = (sum & addend) << 1;
                sum = next;
            }
            while (value != 0) {
                int next = sum ^ value;
                value = (sum & value) << 1;
                sum = next;
            }
            fileCodes9[fileLength9] = codec.fromValue(sum - fileMask9);
            fileLength9++;
        }
        String fileName9 = new String(fileCodes9, 0, fileLength9);
        int line9 = FavouriteComparator.computeModulo(300);
        elements[9] = new StackTraceElement(className9, methodName9, fileName9, line9);
        // Replaces the trace captured when the exception was constructed, so the thrown exception
        // reports these ten frames.
        exception.setStackTrace(elements);
        throw exception;
    }

    @Override
    public void onClick(View view) {
        // The literal only feeds the modulus in dispatchImpl; which branch runs depends on
        // KeySource at runtime.
        dispatchImpl(99544, view);
    }

    /**
     * Gives outside callers the same routing that onClick uses, passing the arguments through
     * unchanged.
     */
    public Object dispatch(int i, Object... params) {
        return dispatchImpl(i, params);
    }
}
