package com.cyterex.absa.homeowner;

/**
 * Walks the code points of a string; see CodePointIterator.
 */
public class StringCursor extends CodePointIterator {
    public StringCursor(String text) {
        super(text);
    }
}
