/*
 * Holds a favourite's active flag, counter and stored date text, and offers a static helper that
 * encrypts bytes with a caller-supplied key and IV. The helper rebuilds the key-algorithm name and
 * the cipher transformation from character tables, shifting each character by amounts derived from
 * seed providers. It then runs a single encrypt pass.
 */
package com.cyterex.absa.homeowner;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class FavouriteItem extends CurrencyValues {
    public boolean active;
    public int counter;
    // first published date, as stored
    public String dateText;

    /**
     * The checked JCE exceptions pass straight to the caller; init rejects a key or IV that the
     * rebuilt transformation cannot use.
     */
    public static byte[] encrypt(byte[] data, byte[] key, byte[] iv) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);
        short seed = (short) SearchAdapterHelper.combine(IntProviderB.next(), 29211);
        // decode the obfuscated string
        int[] decoded = new int["\u0018\u001b(".length()];
        StringCharCursor stringCharCursor = new StringCharCursor("\u0018\u001b(");
        int i = 0;
        while (stringCharCursor.hasNext()) {
            int code = stringCharCursor.next();
            CharCodec codec = CharCodec.of(code);
            int width = codec.width(code);
            // The base shift for each character combines the seed through CodecSet2.add and
            // CheckBoxListController.add and then adds the position i. Equal characters therefore
            // come out differently at different positions.
            int sum = CheckBoxListController.add(CodecSet2.add(seed, seed), seed) + i;
            // bitwise addition of width to sum
            while (width != 0) {
                int partial = sum ^ width;
                width = (sum & width) << 1;
                sum = partial;
            }
            decoded[i] = codec.toChar(sum);
            // bitwise increment of i
            int carry = 1;
            while (carry != 0) {
                int incremented = i ^ carry;
                carry = (i & carry) << 1;
                i = incremented;
            }
        }
        // The loop leaves i equal to the table length, so the whole decoded table becomes the
        // algorithm name.
        SecretKeySpec secretKeySpec = new SecretKeySpec(key, new String(decoded, 0, i));
        int offsetSeed = SeedProvider.next();
        // The offset and shift come from fresh SeedProvider values, so the rebuilt transformation
        // name depends on what SeedProvider returns at this call.
        short offset = (short) (~-5156 & offsetSeed | ~offsetSeed & ~0x1423);
        int shiftSeed = SeedProvider.next();
        short shift = (short) (~-23548 & shiftSeed | ~shiftSeed & ~0x5bfb);
        // decode the obfuscated string
        int[] decoded2 = new int["HKX3FDD/OI@O2JZ\\[_c[".length()];
        StringCharCursor stringCharCursor2 = new StringCharCursor("HKX3FDD/OI@O2JZ\\[_c[");
        int index = 0;
        while (stringCharCursor2.hasNext()) {
            int code = stringCharCursor2.next();
            CharCodec codec = CharCodec.of(code);
            decoded2[index] = codec.toChar(CheckBoxListController.add(offset + index, codec.width(code)) + shift);
            index = CheckBoxListController.add(index, 1);
        }
        Cipher instance = Cipher.getInstance(new String(decoded2, 0, index));
        // Mode 1 is Cipher.ENCRYPT_MODE. doFinal processes the whole input in one pass and returns
        // a new array.
        instance.init(1, secretKeySpec, ivParameterSpec);
        return instance.doFinal(data);
    }
}
