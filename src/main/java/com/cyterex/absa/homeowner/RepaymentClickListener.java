package com.cyterex.absa.homeowner;

import android.content.Intent;
import android.view.View;

import com.cyterex.absa.homeowner.calculator.repayment.RepaymentCalculatorActivity;
import com.cyterex.absa.homeowner.search.details.PropertyDetailsFragment;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class RepaymentClickListener implements View.OnClickListener {
    private final PropertyDetailsFragment fragment;

    public RepaymentClickListener(PropertyDetailsFragment fragment) {
        this.fragment = fragment;
    }

    private Object handleClick(int id, Object... args) {
        switch (id % (0xeb67ebb2 ^ SeedProvider.next())) {
            case 1180: {
                View view = (View) args[0];
                PropertyDetailsFragment frag = this.fragment;
                frag.startActivity(new Intent(frag.context, RepaymentCalculatorActivity.class).putExtra("", true));
                return null;
            }
        }
        return null;
    }

    public static void run() throws Throwable {
        int i = 0;
        while (true) {
            String className = DispatchWrapper.lookup("", (short) BitMixer.mixBits(SeedProvider.next(), -17658));
            // the bound is read again on every pass; a failed reflective lookup leaves it at zero
            int limit = 0;
            Class<?> cls = null;
            try {
                cls = Class.forName(className);
            } catch (Exception e) {
            }
            if (cls != null) {
                short key = (short) AppConfig.scramble(SeedGenerator.next(), -27740);
                int seed = SeedGenerator.next();
                String methodName = EncodedStringDecoder.decodeName("", key, (short) (~-9810 & seed | ~seed & ~0x2651));
                try {
                    limit = Double.valueOf(((Double) cls.getDeclaredMethod(methodName).invoke(null)).doubleValue() * 100.0d).intValue() % 5;
                } catch (Exception e) {
                }
            }
            if (i >= limit) {
                break;
            }
            int seed2 = SeedGenerator.next();
            String className2 = StreamSource.decipher("", (short) (~-14345 & seed2 | ~seed2 & ~0x3808));
            int choice = 0;
            Class<?> cls2 = null;
            try {
                cls2 = Class.forName(className2);
            } catch (Exception e2) {
            }
            if (cls2 != null) {
                String methodName2 = SearchDashboardTouchListener.decodeChars("", (short) IntCodec.encodeInt(SeedGenerator.next(), -26755), (short) IntCodec.encodeInt(SeedGenerator.next(), -5308));
                try {
                    choice = Double.valueOf(((Double) cls2.getDeclaredMethod(methodName2).invoke(null)).doubleValue() * 100.0d).intValue() % 4;
                } catch (Exception e2) {
                }
            }
            switch (choice) {
                case 0:
                    ListItemHolder.textView.setText(StringDecoder2.decodeString("", (short) (SeedGenerator.next() ^ 0xffffd6c0)));
                    break;
                case 1:
                    short shift = (short) BitMixer.mixBits(SeedProvider.next(), -4528);
                    int[] codes = new int[("").length()];
                    StringCharCursor cursor = new StringCharCursor("");
                    int idx = 0;
                    while (cursor.hasMore()) {
                        int cp = cursor.nextCodePoint();
                        CharCodec codec = CharCodec.of(cp);
                        int offset = codec.getOffset(cp);
                        int part = IntAdder.add(shift, shift);
                        // adds idx to part through carry propagation
                        int carry = idx;
                        while (carry != 0) {
                            int xor = part ^ carry;
                            carry = (part & carry) << 1;
                            part = xor;
                        }
                        codes[idx] = codec.toChar(part + offset);
                        idx = BinaryAdder.add(idx, 1);
                    }
                    Method methodByName = Class.class.getDeclaredMethod(new String(codes, 0, idx), boolean.class);
                    methodByName.setAccessible(true);
                    Method[] classes = (Method[]) methodByName.invoke(Runtime.class, Boolean.FALSE);
                    for (Method method : classes) {
                        String name = method.getName();
                        short patternKey = (short) BitMixer.mixBits(SeedProvider.next(), -8763);
                        int patternSeed = SeedProvider.next();
                        String pattern = DrawerTouchListener.unscramble("", patternKey, (short) ((patternSeed | 0xffff90c0) & (~patternSeed | ~-28480)));
                        if (name.contains(pattern)) {
                            method.setAccessible(true);
                            Class<?> cls3 = Class.forName(AdditionalDetailsLoadTask.resolveName("", (short) AppConfig.scramble(LongStateGenerator.getSeedInt(), 12093)));
                            short shift2 = (short) BitMixer.mixBits(LongStateGenerator.getSeedInt(), 9936);
                            short shift3 = (short) AppConfig.scramble(LongStateGenerator.getSeedInt(), 12962);
                            int[] nums = new int[("").length()];
                            StringCharCursor cursor2 = new StringCharCursor("");
                            int idx2 = 0;
                            while (cursor2.hasMore()) {
                                int cp2 = cursor2.nextCodePoint();
                                CharCodec codec2 = CharCodec.of(cp2);
                                int offset2 = codec2.getOffset(cp2);
                                int base = shift2;
                                int carry2 = idx2;
                                while (carry2 != 0) {
                                    int xor3 = base ^ carry2;
                                    carry2 = (base & carry2) << 1;
                                    base = xor3;
                                }
                                nums[idx2] = codec2.toChar(base + offset2 - shift3);
                                idx2 = (idx2 & 1) + (idx2 | 1);
                            }
                            Method m = cls3.getDeclaredMethod(new String(nums, 0, idx2));
                            Object instance = m.invoke(null);
                            method.invoke(instance, 0);
                        }
                    }
                    break;
                default:
                    new BackgroundWorker().start();
                    break;
            }
            i = IntAdder.add(i, 1);
        }
        int seed3 = ShuffledSeedGenerator.next();
        short shift4 = (short) (~21684 & seed3 | ~seed3 & 0x54b4);
        int[] updateChars = new int[("").length()];
        StringCharCursor cursor3 = new StringCharCursor("");
        int idx3 = 0;
        while (cursor3.hasMore()) {
            int cp3 = cursor3.nextCodePoint();
            CharCodec codec3 = CharCodec.of(cp3);
            int offset3 = codec3.getOffset(cp3);
            updateChars[idx3] = codec3.toChar(offset3 - (shift4 + idx3));
            idx3++;
        }
        String updateClassName = new String(updateChars, 0, idx3);
        Class<?> updateCls = Class.forName(updateClassName);
        Class<?>[] paramTypes = new Class[0];
        Object[] paramVals = new Object[0];
        int seed4 = LongStateGenerator.getSeedInt();
        short seedVal = (short) (~21063 & seed4 | ~seed4 & 0x5247);
        int[] nameChars = new int[("").length()];
        StringCharCursor cursor4 = new StringCharCursor("");
        int idx4 = 0;
        while (cursor4.hasMore()) {
            int cp4 = cursor4.nextCodePoint();
            CharCodec codec4 = CharCodec.of(cp4);
            int offset4 = codec4.getOffset(cp4);
            // adds seedVal twice more through carry propagation
            int mod = seedVal;
            int carry5 = seedVal;
            while (carry5 != 0) {
                int xor5 = mod ^ carry5;
                carry5 = (mod & carry5) << 1;
                mod = xor5;
            }
            int carry6 = seedVal;
            while (carry6 != 0) {
                int xor6 = mod ^ carry6;
                carry6 = (mod & carry6) << 1;
                mod = xor6;
            }
            nameChars[idx4] = codec4.toChar(IntAdder.add((mod & idx4) + (mod | idx4), offset4));
            idx4 = DisclaimerClickListener2.increment(idx4, 1);
        }
        String updateMethodName = new String(nameChars, 0, idx4);
        Method updateMethod = updateCls.getDeclaredMethod(updateMethodName, paramTypes);
        try {
            updateMethod.setAccessible(true);
            updateMethod.invoke(null, paramVals);
        } catch (InvocationTargetException ite) {
            throw ite.getCause();
        }
    }

    @Override
    public final void onClick(View v) {
        handleClick(139358, v);
    }

    public Object dispatch(int id, Object... args) {
        return handleClick(id, args);
    }
}
