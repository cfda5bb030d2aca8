package com.cyterex.absa.homeowner;

/**
 * Walks the code points of a string; see CodePointIterator.
 */
public class CharIterator extends CodePointIterator {
    public CharIterator(String text) {
        super(text);
    }
}
