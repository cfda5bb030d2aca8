package com.cyterex.absa.homeowner;

/**
 * Walks the code points of a string; see CodePointIterator.
 */
public class CharCursor extends CodePointIterator {
    public CharCursor(String text) {
        super(text);
    }
}
