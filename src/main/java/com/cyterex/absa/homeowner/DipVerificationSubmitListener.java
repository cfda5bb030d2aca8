/*
 * Handles the submit tap on the verification questions screen. onClick passes a fixed key to
 * dispatch, whose case 1180 checks connectivity through fragment.activity. When online, it gives
 * DipVerificationQuestionsFragment.dispatchStatic a plain-text progress message and then makes a
 * second call with just the fragment; when offline, it shows a long toast instead. The static
 * throwDecoyException assembles seven StackTraceElement entries, each from a class name, method
 * name, file name and line number built from keys read from several seed providers, and then
 * always throws a NullPointerException carrying them.
 */
package com.cyterex.absa.homeowner;

import android.text.Html;
import android.view.View;
import android.widget.Toast;

import com.cyterex.absa.homeowner.dip.DipVerificationQuestionsFragment;

public class DipVerificationSubmitListener implements View.OnClickListener {

    public final DipVerificationQuestionsFragment fragment;

    public DipVerificationSubmitListener(DipVerificationQuestionsFragment fragment) {
        this.fragment = fragment;
    }

    // Dispatches on the key taken modulo a divisor derived at runtime.
    private Object dispatch(int key, Object... args) {
        switch (key % (0xeb67ebb2 ^ SeedProvider.nextSeed())) {
            case 1180:
                View view = (View) args[0];
                if (NetworkUtils.isOnline(this.fragment.activity)) {
                    // Html.fromHtml parses the markup in the string resource and toString drops
                    // its spans, so only text reaches the fragment; this call runs before the one
                    // that passes only the fragment.
                    DipVerificationQuestionsFragment.dispatchStatic(112425, this.fragment, Html.fromHtml(this.fragment.getString(R.string.dip_auth_quest_submit_progress)).toString());
                    DipVerificationQuestionsFragment.dispatchStatic(147551, this.fragment);
                } else {
                    Toast.makeText(this.fragment.activity, "", Toast.LENGTH_LONG).show();
                }
                return null;
            default:
                return null;
        }
    }

    // Builds a stack trace from encoded names and throws it as a NullPointerException.
    public static void throwDecoyException() {
        // Created first, so its constructor records this method's own frames; setStackTrace below
        // replaces them.
        NullPointerException exception = new NullPointerException();
        // Filled in order from 0 to 6. StackTraceElement rejects a null class or method name with
        // NullPointerException but accepts a null file name, which element 4 uses.
        StackTraceElement[] elements = new StackTraceElement[7];
        String className0 = KeyedStringDecoder.decode("", (short) KeyMixer.mix(SecondarySeedProvider.nextSeed(), 17547));
        short methodKey0 = (short) KeyCombiner.combine(SeedProvider.nextSeed(), -14935);
        // Sized by the source's length; new String below copies only the first methodLength0
        // entries, the ones the loop has written.
        int[] methodChars0 = new int["".length()];
        StringCharCursor methodCursor0 = new StringCharCursor("");
        int methodLength0 = 0;
        while (methodCursor0.hasNext()) {
            int codePoint = methodCursor0.next();
            CharCodec codec = CharCodec.find(codePoint);
            int value = codec.decode(codePoint);
            // The key is rebuilt from methodKey0 for every code point, and the loop below then
            // adds the current position to it.
            int key = IntAdder.add(methodKey0, methodKey0);
            int carry = methodLength0;
            // Adds carry into key without using +. XOR gives the sum without carries, AND shifted
            // left gives the carries, and the loop repeats until none remain. For key 5 and carry
            // 3 it gives 6 with carry 2, then 4 with carry 4, then 8 with carry 0, so key ends at
            // 8.
            while (carry != 0) {
                int sum = key ^ carry;
                carry = (key & carry) << 1;
                key = sum;
            }
            methodChars0[methodLength0] = codec.encode(IntAdder.add(key, value));
            // The same carry loop with step 1 increments methodLength0: from 3 it goes to 2 with
            // step 2, then 0 with step 4, then 4.
            int step = 1;
            while (step != 0) {
                int sum = methodLength0 ^ step;
                step = (methodLength0 & step) << 1;
                methodLength0 = sum;
            }
        }
        String methodName0 = new String(methodChars0, 0, methodLength0);
        short fileKey0 = (short) KeyMixer.mix(TertiarySeedProvider.nextSeed(), -31497);
        short fileOffset0 = (short) KeyBlender.blend(TertiarySeedProvider.nextSeed(), -3724);
        int[] fileChars0 = new int["".length()];
        StringCharCursor fileCursor0 = new StringCharCursor("");
        int fileLength0 = 0;
        while (fileCursor0.hasNext()) {
            int codePoint = fileCursor0.next();
            CharCodec codec = CharCodec.find(codePoint);
            // The position is subtracted together with the key here, and the carry loop that
            // follows adds fileOffset0 back.
            int value = codec.decode(codePoint) - (fileKey0 + fileLength0);
            int carry = fileOffset0;
            while (carry != 0) {
                int sum = value ^ carry;
                carry = (value & carry) << 1;
                value = sum;
            }
            fileChars0[fileLength0] = codec.encode(value);
            fileLength0 = IntSum.of(fileLength0, 1);
        }
        String fileName0 = new String(fileChars0, 0, fileLength0);
        int lineNumber0 = LineNumberSource.next(500);
        elements[0] = new StackTraceElement(className0, methodName0, fileName0, lineNumber0);
        int classSeed1 = QuaternarySeedProvider.nextSeed();
        // The mask equals classSeed1 XOR 27605, since 0x6bd5 is 27605 and ~a & s | ~s & a is s XOR
        // a; the cast keeps the low 16 bits.
        String className1 = MaskedStringDecoder.decode("", (short) (~27605 & classSeed1 | ~classSeed1 & 0x6bd5));
        short methodKey1 = (short) KeyMixer.mix(SecondarySeedProvider.nextSeed(), 3037);
        short methodOffset1 = (short) KeyMixer.mix(SecondarySeedProvider.nextSeed(), 28936);
        int[] methodChars1 = new int["".length()];
        StringCharCursor methodCursor1 = new StringCharCursor("");
        int methodLength1 = 0;
        while (methodCursor1.hasNext()) {
            int codePoint = methodCursor1.next();
            CharCodec codec = CharCodec.find(codePoint);
            // Unlike the loops above, the position is added in the same expression as the key, and
            // methodOffset1 is subtracted.
            methodChars1[methodLength1] = codec.encode(methodKey1 + methodLength1 + codec.decode(codePoint) - methodOffset1);
            methodLength1 = IntPlus.apply(methodLength1, 1);
        }
        String methodName1 = new String(methodChars1, 0, methodLength1);
        short fileKey1 = (short) KeyCombiner.combine(TertiarySeedProvider.nextSeed(), -8711);
        int[] fileChars1 = new int["".length()];
        StringCharCursor fileCursor1 = new StringCharCursor("");
        int fileLength1 = 0;
        while (fileCursor1.hasNext()) {
            int codePoint = fileCursor1.next();
            CharCodec codec = CharCodec.find(codePoint);
            fileChars1[fileLength1] = codec.encode(codec.decode(codePoint) - IntAdder.add(fileKey1, fileLength1));
            // (n & 1) + (n | 1) equals n + 1: n = 4 gives 0 + 5 = 5, and n = 5 gives 1 + 5 = 6.
            fileLength1 = (fileLength1 & 1) + (fileLength1 | 1);
        }
        String fileName1 = new String(fileChars1, 0, fileLength1);
        int lineNumber1 = LineNumberSource.next(400);
        elements[1] = new StackTraceElement(className1, methodName1, fileName1, lineNumber1);
        short classKey2 = (short) KeyCombiner.combine(QuaternarySeedProvider.nextSeed(), 12956);
        int[] classChars2 = new int["".length()];
        StringCharCursor classCursor2 = new StringCharCursor("");
        int classLength2 = 0;
        while (classCursor2.hasNext()) {
            int codePoint = classCursor2.next();
            CharCodec codec = CharCodec.find(codePoint);
            int value = codec.decode(codePoint);
            // key starts as classKey2 passed twice to IntAdder.add, and the carry loop then adds
            // classKey2 once more; the position is added only in offset below.
            int key = IntAdder.add(classKey2, classKey2);
            int carry = classKey2;
            while (carry != 0) {
                int sum = key ^ carry;
                carry = (key & carry) << 1;
                key = sum;
            }
            int offset = key + classLength2;
            // (a & b) + (a | b) equals a + b, because a bit set in both operands is counted once
            // in each term: for 6 and 3 that is 2 + 7 = 9.
            classChars2[classLength2] = codec.encode((offset & value) + (offset | value));
            int step = 1;
            while (step != 0) {
                int sum = classLength2 ^ step;
                step = (classLength2 & step) << 1;
                classLength2 = sum;
            }
        }
        String className2 = new String(classChars2, 0, classLength2);
        int methodSeed2 = SecondarySeedProvider.nextSeed();
        // 0x3c07 is 15367, so this is methodSeed2 XOR 15367 cut to 16 bits.
        short methodKey2 = (short) (~15367 & methodSeed2 | ~methodSeed2 & 0x3c07);
        short methodOffset2 = (short) KeyCombiner.combine(SecondarySeedProvider.nextSeed(), 29095);
        int[] methodChars2 = new int["".length()];
        StringCharCursor methodCursor2 = new StringCharCursor("");
        int methodLength2 = 0;
        while (methodCursor2.hasNext()) {
            int codePoint = methodCursor2.next();
            CharCodec codec = CharCodec.find(codePoint);
            methodChars2[methodLength2] = codec.encode(IntSum.of(methodKey2 + methodLength2, codec.decode(codePoint)) + methodOffset2);
            methodLength2++;
        }
        String methodName2 = new String(methodChars2, 0, methodLength2);
        // The short cast keeps only the low 16 bits, so only the 0xc383 part of the mask has any
        // effect.
        String fileName2 = ShortStringDecoder.decode("", (short) (SeedProvider.nextSeed() ^ 0xffffc383));
        int lineNumber2 = LineNumberSource.next(800);
        elements[2] = new StackTraceElement(className2, methodName2, fileName2, lineNumber2);
        short classKey3 = (short) KeyBlender.blend(SecondarySeedProvider.nextSeed(), 14839);
        int classSeed3 = SecondarySeedProvider.nextSeed();
        String className3 = PairKeyStringDecoder.decode("",
                classKey3, (short) ((classSeed3 | 0x1aa7) & (~classSeed3 | ~6823)));
        int methodSeed3 = SecondarySeedProvider.nextSeed();
        // Again s XOR k, with 0x262 equal to 610.
        short methodKey3 = (short) ((methodSeed3 | 0x262) & (~methodSeed3 | ~610));
        int[] methodChars3 = new int["".length()];
        StringCharCursor methodCursor3 = new StringCharCursor("");
        int methodLength3 = 0;
        while (methodCursor3.hasNext()) {
            int codePoint = methodCursor3.next();
            CharCodec codec = CharCodec.find(codePoint);
            // By the (a & b) + (a | b) identity, this adds methodKey3, the position and the
            // decoded value.
            methodChars3[methodLength3] = codec.encode((methodKey3 & methodLength3) + (methodKey3 | methodLength3) + codec.decode(codePoint));
            methodLength3++;
        }
        String methodName3 = new String(methodChars3, 0, methodLength3);
        String fileName3 = SeededStringDecoder.decode("", (short) (QuaternarySeedProvider.nextSeed() ^ 0x2616));
        int lineNumber3 = LineNumberSource.next(500);
        elements[3] = new StackTraceElement(className3, methodName3, fileName3, lineNumber3);
        short classKey4 = (short) KeyCombiner.combine(QuaternarySeedProvider.nextSeed(), 22294);
        int classSeed4 = QuaternarySeedProvider.nextSeed();
        // 0x6638 is 26168, so this is classSeed4 XOR 26168.
        short classOffset4 = (short) ((classSeed4 | 0x6638) & (~classSeed4 | ~26168));
        int[] classChars4 = new int["".length()];
        StringCharCursor classCursor4 = new StringCharCursor("");
        int classLength4 = 0;
        while (classCursor4.hasNext()) {
            int codePoint = classCursor4.next();
            CharCodec codec = CharCodec.find(codePoint);
            int value = codec.decode(codePoint) - IntAdder.add(classKey4, classLength4);
            classChars4[classLength4] = codec.encode((value & classOffset4) + (value | classOffset4));
            classLength4++;
        }
        String className4 = new String(classChars4, 0, classLength4);
        String methodName4 = MaskedStringDecoder.decode("", (short) KeyBlender.blend(QuaternarySeedProvider.nextSeed(), 3319));
        int lineNumber4 = LineNumberSource.next(200);
        // Element 4 is given no file name.
        elements[4] = new StackTraceElement(className4, methodName4, null, lineNumber4);
        String className5 = DualKeyStringDecoder.decode("",
                (short) KeyCombiner.combine(SeedProvider.nextSeed(), -30000), (short) KeyBlender.blend(SeedProvider.nextSeed(), -12772));
        int methodSeed5 = TertiarySeedProvider.nextSeed();
        // 0xca7 is 3239, so ~0xca7 is -3240 and ~-3240 is 3239; the whole expression is
        // methodSeed5 XOR -3240.
        short methodKey5 = (short) (~-3240 & methodSeed5 | ~methodSeed5 & ~0xca7);
        int[] methodChars5 = new int["".length()];
        StringCharCursor methodCursor5 = new StringCharCursor("");
        int methodLength5 = 0;
        while (methodCursor5.hasNext()) {
            int codePoint = methodCursor5.next();
            CharCodec codec = CharCodec.find(codePoint);
            methodChars5[methodLength5] = codec.encode(codec.decode(codePoint) - ((methodKey5 & methodLength5) + (methodKey5 | methodLength5)));
            methodLength5 = (methodLength5 & 1) + (methodLength5 | 1);
        }
        String methodName5 = new String(methodChars5, 0, methodLength5);
        short fileKey5 = (short) KeyMixer.mix(SecondarySeedProvider.nextSeed(), 12460);
        int[] fileChars5 = new int["".length()];
        StringCharCursor fileCursor5 = new StringCharCursor("");
        int fileLength5 = 0;
        while (fileCursor5.hasNext()) {
            int codePoint = fileCursor5.next();
            CharCodec codec = CharCodec.find(codePoint);
            int value = codec.decode(codePoint);
            // Three copies of fileKey5 are summed, then joined with the position by the (a & b) +
            // (a | b) sum.
            int key = fileKey5 + fileKey5 + fileKey5;
            fileChars5[fileLength5] = codec.encode(IntAdder.add((key & fileLength5) + (key | fileLength5), value));
            fileLength5 = IntSum.of(fileLength5, 1);
        }
        String fileName5 = new String(fileChars5, 0, fileLength5);
        int lineNumber5 = LineNumberSource.next(500);
        elements[5] = new StackTraceElement(className5, methodName5, fileName5, lineNumber5);
        String className6 = TwoKeyStringDecoder.decode("",
                (short) KeyBlender.blend(SecondarySeedProvider.nextSeed(), 23747), (short) KeyMixer.mix(SecondarySeedProvider.nextSeed(), 14190));
        int methodSeed6 = QuaternarySeedProvider.nextSeed();
        short methodKey6 = (short) (~8892 & methodSeed6 | ~methodSeed6 & 0x22bc);
        int[] methodChars6 = new int["".length()];
        StringCharCursor methodCursor6 = new StringCharCursor("");
        int methodLength6 = 0;
        while (methodCursor6.hasNext()) {
            int codePoint = methodCursor6.next();
            CharCodec codec = CharCodec.find(codePoint);
            // Subtracts a key made from methodKey6 taken twice, combined with the position.
            methodChars6[methodLength6] = codec.encode(codec.decode(codePoint) - IntAdder.add(IntPlus.apply(methodKey6, methodKey6), methodLength6));
            int step = 1;
            while (step != 0) {
                int sum = methodLength6 ^ step;
                step = (methodLength6 & step) << 1;
                methodLength6 = sum;
            }
        }
        String methodName6 = new String(methodChars6, 0, methodLength6);
        short fileKey6 = (short) KeyBlender.blend(SeedProvider.nextSeed(), -18791);
        int fileSeed6 = SeedProvider.nextSeed();
        // 0x6562 is 25954, so ~0x6562 is -25955 and the expression is fileSeed6 XOR -25955.
        short fileOffset6 = (short) (~-25955 & fileSeed6 | ~fileSeed6 & ~0x6562);
        int[] fileChars6 = new int["".length()];
        StringCharCursor fileCursor6 = new StringCharCursor("");
        int fileLength6 = 0;
        while (fileCursor6.hasNext()) {
            int codePoint = fileCursor6.next();
            CharCodec codec = CharCodec.find(codePoint);
            // The position-shifted key and fileOffset6 are both subtracted here, with no carry
            // loop.
            fileChars6[fileLength6] = codec.encode(codec.decode(codePoint) - (fileKey6 + fileLength6) - fileOffset6);
            fileLength6 = IntAdder.add(fileLength6, 1);
        }
        String fileName6 = new String(fileChars6, 0, fileLength6);
        int lineNumber6 = LineNumberSource.next(300);
        elements[6] = new StackTraceElement(className6, methodName6, fileName6, lineNumber6);
        // Replaces the trace recorded at construction; throw does not refill it, so catch blocks
        // and logs see these seven entries.
        exception.setStackTrace(elements);
        // Reached unless an earlier call throws, so the method never returns normally.
        throw exception;
    }

    @Override
    public void onClick(View v) {
        // The tap's only work is this dispatch; its result is discarded.
        dispatch(99544, v);
    }

    /**
     * Lets outside code run any dispatch case with its own key and arguments.
     */
    public Object invoke(int key, Object... args) {
        return dispatch(key, args);
    }
}
