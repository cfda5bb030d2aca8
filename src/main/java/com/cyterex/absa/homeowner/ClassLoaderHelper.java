/*
 * Enumerates the entries of a path list split on the platform path separator. The list comes
 * either from a string given to the constructor or from a system property whose name is decoded
 * during construction. Both constructors hand their string to tokenize, which rejects null, and
 * the enumeration then reads from the shared tokenizer field.
 */
package com.cyterex.absa.homeowner;

import java.io.File;
import java.util.Enumeration;
import java.util.StringTokenizer;

public class ClassLoaderHelper implements Enumeration {

    public StringTokenizer tokenizer;

    public ClassLoaderHelper() throws IllegalArgumentException {
        int seed = SeedProvider.seed();
        short key = (short) ((seed | 0xfffff2c2) & (~seed | ~-3390));
        int[] codes = new int["".length()];
        EncodedStringReader reader = new EncodedStringReader("");
        int index = 0;
        // decode the name of the system property holding the path list
        while (reader.hasNext()) {
            int ch = reader.next();
            CharCodec codec = CharCodec.of(ch);
            int value = codec.toValue(ch);
            codes[index] = codec.fromValue(BinaryAdder.add(DisclaimerClickListener2.combine(ArithmeticHelper2.mix(ArithmeticHelper2.mix(key, key), key), index), value));
            // Adds one to index, since (i & 1) + (i | 1) equals i + 1; for index 2 that is 0 + 3 =
            // 3.
            index = (index & 1) + (index | 1);
        }
        // If the property is unset, getProperty yields null and tokenize throws
        // IllegalArgumentException, so construction fails.
        this.tokenize(System.getProperty(new String(codes, 0, index)));
    }

    public ClassLoaderHelper(String str) throws IllegalArgumentException {
        this.tokenize(str);
    }

    @Override
    public boolean hasMoreElements() {
        return this.tokenizer.hasMoreElements();
    }

    public void tokenize(String str) throws IllegalArgumentException {
        if (str == null) throw new IllegalArgumentException();

        // Empty entries are skipped, so with ':' as the separator "a::b" yields "a" then "b".
        this.tokenizer = new StringTokenizer(str, File.pathSeparator);
    }

    @Override
    public String nextElement() {
        return this.tokenizer.nextToken();
    }
}
