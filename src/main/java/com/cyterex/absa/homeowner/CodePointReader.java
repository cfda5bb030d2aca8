package com.cyterex.absa.homeowner;

/**
 * Reads the code points of a string; nextCodePoint() is next() under its other name.
 */
public class CodePointReader extends CodePointIterator {
    public CodePointReader(String text) {
        super(text);
    }

    public int nextCodePoint() {
        return next();
    }
}
