package com.cyterex.absa.homeowner;

/**
 * Walks the code points of a string; see CodePointIterator.
 */
public class EncodedStringReader extends CodePointIterator {
    public EncodedStringReader(String text) {
        super(text);
    }
}
