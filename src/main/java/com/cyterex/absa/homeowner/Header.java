/*
 * Holds one HTTP/2 header field as a name and value in UTF-8 bytes, with its HPACK table size
 * computed once at construction. The constants are the pseudo-header names, each beginning with a
 * colon. Equality and hashing use only the name and value.
 */
package com.cyterex.absa.homeowner;

import java.util.Locale;

import okio.ByteString;

public final class Header {
    public static final ByteString PSEUDO_PREFIX = ByteString.encodeUtf8(":");
    public static final ByteString RESPONSE_STATUS = ByteString.encodeUtf8(":status");
    public static final ByteString TARGET_METHOD = ByteString.encodeUtf8(":method");
    public static final ByteString TARGET_PATH = ByteString.encodeUtf8(":path");
    public static final ByteString TARGET_SCHEME = ByteString.encodeUtf8(":scheme");
    public static final ByteString TARGET_AUTHORITY = ByteString.encodeUtf8(":authority");

    public final ByteString name;
    public final ByteString value;
    public final int hpackSize;

    public Header(String name, String value) {
        this(ByteString.encodeUtf8(name), ByteString.encodeUtf8(value));
    }

    public Header(ByteString name, String value) {
        this(name, ByteString.encodeUtf8(value));
    }

    public Header(ByteString name, ByteString value) {
        this.name = name;
        this.value = value;
        // HPACK counts an entry as name bytes plus value bytes plus 32 of overhead. For example,
        // ":status" with "200" gives 7 + 32 + 3 = 42.
        this.hpackSize = IntAdder.add(ArithmeticHelper2.plus(name.size(), 32), value.size());
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof Header) {
            Header that = (Header) other;
            // hpackSize is left out, but it follows from name and value, so equal headers always
            // have equal sizes.
            return this.name.equals(that.name) && this.value.equals(that.value);
        }
        return false;
    }

    @Override
    public int hashCode() {
        int result = DisclaimerClickListener2.add(527, this.name.hashCode()) * 31;
        int valueHash = this.value.hashCode();
        return result + valueHash;
    }

    @Override
    public String toString() {
        return String.format(Locale.US, "", this.name.utf8(), this.value.utf8());
    }

    // Routes an encoded call id to the matching member.
    public Object dispatch(int id, Object... args) {
        // Remainders 467, 876 and 1974 map to equals, hashCode and toString, and their results are
        // returned boxed.
        switch (id % (0xeb67ebb2 ^ DispatchSeed.value())) {
            case 467:
                return equals(args[0]);
            case 876:
                return hashCode();
            case 1974:
                return toString();
            default:
                return null;
        }
    }
}
