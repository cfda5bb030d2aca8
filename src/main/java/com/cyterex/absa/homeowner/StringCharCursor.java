/*
 * Walks a string one char at a time and returns each char as an int. hasNext must be checked
 * before next, because charAt throws once the index reaches the length.
 */
package com.cyterex.absa.homeowner;

public final class StringCharCursor {
    private int index;
    public final String source;
    public final int length;

    public StringCharCursor(String str) {
        this.index = 0;
        this.source = str;
        this.length = str.length();
    }

    public boolean hasNext() {
        return this.index < this.length;
    }

    public int next() {
        int i = this.source.charAt(this.index);
        this.index = DisclaimerClickListener2.add(this.index, 1);
        // A char value is already within 0 to 65535, so the mask leaves it unchanged.
        return 65535 & i;
    }

    // next() and hasNext() under the other names the callers use.
    public int nextChar() {
        return next();
    }

    public int nextCodePoint() {
        return next();
    }

    public boolean hasMore() {
        return hasNext();
    }

    public boolean hasNextChar() {
        return hasNext();
    }
}
