/*
 * Compares two favourites by their numeric sortKey, with the direction taken from the ascending
 * flag of the tab given at construction. compare goes through compareDispatch with a numbered
 * selector, and dispatch opens the same switch to other callers. The static computeModulo stands
 * apart: it loads a class and method by reflection and reduces a scaled double to a remainder.
 */
package com.cyterex.absa.homeowner;

import com.cyterex.absa.homeowner.favourite.FavouritiesFragmentTab;

import java.lang.reflect.Method;
import java.util.Comparator;

/**
 * Orders favourites by their sort key, ascending or descending as set on the tab.
 */

public class FavouriteComparator implements Comparator {

    /**
     * Read on every comparison, so changing the tab's ascending flag changes later sorts without a
     * new comparator.
     */
    public final FavouritiesFragmentTab tab;

    public FavouriteComparator(FavouritiesFragmentTab tab) {
        this.tab = tab;
    }

    private Object compareDispatch(int i,Object... args) {
        int a;
        // The selector is reduced modulo a value mixed with SeedProvider.nextSeed(), so the case
        // reached depends on that seed as well as on i; an unmatched value returns null, which
        // compare then cannot unbox.
        switch(i % (0xeb67ebb2 ^ SeedProvider.nextSeed())){
            case 1: {
                boolean b = tab.ascending;
                a = 0;
                // With ascending set, the sign follows the second key against the first: keys 3
                // and 5 give 1, 5 and 3 give -1, and equal keys give 0. Otherwise the first key is
                // measured against the second.
                if (b) {

                    if (((AesDecryptor) args[1]).sortKey > ((AesDecryptor) args[0]).sortKey)
                        a = 1;
                    else if (((AesDecryptor) args[1]).sortKey < ((AesDecryptor) args[0]).sortKey)
                        a = -1;
                } else {
                    if (((AesDecryptor) args[0]).sortKey > ((AesDecryptor) args[1]).sortKey)
                        a = 1;
                    else if (((AesDecryptor) args[0]).sortKey < ((AesDecryptor) args[1]).sortKey)
                        a = -1;
                }
                break;
            }
            case 352: {
                Object o1 = (Object) args[0];
                Object o2 = (Object) args[1];

                a = (int) dispatch(91339,(CipherStreamOpener) o1,(CipherStreamOpener) o2);
                break;
            }
            default:
                return null;
        }
        return Integer.valueOf(a);
    }

    @Override
    public int compare(Object o1, Object o2) {
        return (Integer)compareDispatch(171318,o1,o2);
    }

    public Object dispatch(int id, Object... args) {
        return compareDispatch(id, args);
    }

    public static int computeModulo(int modulus) {
        String className = EncodedStringDecoder.decode("",(short)CodeHelper.mix(IntProviderB.value(),24533),(short)CodeHelper.mix(IntProviderB.value(),31805));
        
        Class<?> clazz;
        try {
            clazz = Class.forName(className);
        } catch (Exception e) {
            return 0;
        }
        
        int seed = ConstantProvider.value();
        short key = (short) (~-13640 & seed | ~seed & ~0x3547);
        int[] codes = new int["".length()];
        CodePointReader codePoints = new CodePointReader("");
        int count = 0;
        while (codePoints.hasNext()) {
            int codePoint = codePoints.nextCodePoint();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            int value = codec.decode(codePoint);
            codes[count] = codec.encode(value - IntMath.sum(key + key, count));
            count = IntOps.add(count, 1);
        }
        String methodName = new String(codes, 0, count);
        
        try {
            Method m = clazz.getDeclaredMethod(methodName);
            Object p = m.invoke(null);
            // The invoked method must return a Double; it is scaled by 100 and truncated, so
            // 0.4567 gives 45 and, with modulus 10, returns 5. A negative value keeps its sign
            // through %, and a zero modulus throws ArithmeticException inside the try and yields
            // 0, as does any reflection failure.
            Double dd = (Double) p * 100.0;
            Integer i = dd.intValue();
            return i % modulus;
        } catch (Exception e) {
            return 0;
        }
    }
}
