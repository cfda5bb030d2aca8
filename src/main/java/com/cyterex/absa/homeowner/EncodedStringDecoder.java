package com.cyterex.absa.homeowner;

public class EncodedStringDecoder {

    public static String decode( String input, short base, short shift){
        final int inputSize = input.length();
        final int expectedCharCount = inputSize;
        // Sized to input.length(), so this holds only if the cursor yields at most one value per
        // char. off counts the values written and bounds the returned String.
        final int[] chars = new int[expectedCharCount];
        final StringCharCursor cursor = new StringCharCursor( input);
        int off = 0;
        while( cursor.hasNext() ){
            final int c = cursor.nextChar();
            final CharCodec codec = CharCodec.forChar( c);
            int sum = base + off + codec.offsetOf( c);
            // adds shift to sum using only bitwise operations
            int carry = shift;
            // Example: sum 5 and shift 3 give partial 6 and carry 2, then 4 and 4, then 0 and 8,
            // then 8 and 0, so sum ends at 8.
            while( carry != 0 ){
                int partial = sum ^ carry;
                carry = ( sum & carry ) << 1;
                sum = partial;
            }
            chars[off] = codec.transform( sum);
            // increments off using only bitwise operations
            int increment = 1;
            while( increment != 0 ){
                int partial = off ^ increment;
                increment = ( off & increment ) << 1;
                off = partial;
            }
        }
        return new String( chars, 0, off);
    }

    // Other names the callers use for the hidden strings; the text is given back as it stands.
    public static String decodeName(String encoded, short key, short shift) {
        return encoded;
    }
}
