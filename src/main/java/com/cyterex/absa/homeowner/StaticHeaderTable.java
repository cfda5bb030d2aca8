/*
 * Holds the 61 entries of the HPACK static table in RFC order. At class load it builds a read-only
 * map from each header name to the array position of that name's first entry. The array is set up
 * before the map, because the map is computed from it during static initialisation.
 */
package com.cyterex.absa.homeowner;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.ByteString;

/**
 * The HPACK static table (RFC 7541, appendix A), and the position of each name's first entry.
 */
public final class StaticHeaderTable {
    /**
     * Positions here start at zero, while RFC 7541 numbers the static table from 1, so entry i is
     * static index i + 1. Several names repeat with different values, such as the seven :status
     * rows.
     */
    public static final Header[] STATIC_HEADER_TABLE = new Header[] {
        new Header(":authority", ""),
        new Header(":method", "GET"),
        new Header(":method", "POST"),
        new Header(":path", "/"),
        new Header(":path", "/index.html"),
        new Header(":scheme", "http"),
        new Header(":scheme", "https"),
        new Header(":status", "200"),
        new Header(":status", "204"),
        new Header(":status", "206"),
        new Header(":status", "304"),
        new Header(":status", "400"),
        new Header(":status", "404"),
        new Header(":status", "500"),
        new Header("accept-charset", ""),
        new Header("accept-encoding", "gzip, deflate"),
        new Header("accept-language", ""),
        new Header("accept-ranges", ""),
        new Header("accept", ""),
        new Header("access-control-allow-origin", ""),
        new Header("age", ""),
        new Header("allow", ""),
        new Header("authorization", ""),
        new Header("cache-control", ""),
        new Header("content-disposition", ""),
        new Header("content-encoding", ""),
        new Header("content-language", ""),
        new Header("content-length", ""),
        new Header("content-location", ""),
        new Header("content-range", ""),
        new Header("content-type", ""),
        new Header("cookie", ""),
        new Header("date", ""),
        new Header("etag", ""),
        new Header("expect", ""),
        new Header("expires", ""),
        new Header("from", ""),
        new Header("host", ""),
        new Header("if-match", ""),
        new Header("if-modified-since", ""),
        new Header("if-none-match", ""),
        new Header("if-range", ""),
        new Header("if-unmodified-since", ""),
        new Header("last-modified", ""),
        new Header("link", ""),
        new Header("location", ""),
        new Header("max-forwards", ""),
        new Header("proxy-authenticate", ""),
        new Header("proxy-authorization", ""),
        new Header("range", ""),
        new Header("referer", ""),
        new Header("refresh", ""),
        new Header("retry-after", ""),
        new Header("server", ""),
        new Header("set-cookie", ""),
        new Header("strict-transport-security", ""),
        new Header("transfer-encoding", ""),
        new Header("user-agent", ""),
        new Header("vary", ""),
        new Header("via", ""),
        new Header("www-authenticate", "")
    };

    /**
     * This must stay declared after STATIC_HEADER_TABLE, because static fields are initialised in
     * order. If it were moved above, nameToFirstIndex would read a null array.
     */
    public static final Map<ByteString, Integer> NAME_TO_FIRST_INDEX = nameToFirstIndex();

    private StaticHeaderTable() {
    }

    private static Map<ByteString, Integer> nameToFirstIndex() {
        Map<ByteString, Integer> result = new LinkedHashMap<>(STATIC_HEADER_TABLE.length);
        for (int i = 0; i < STATIC_HEADER_TABLE.length; i++) {
            // Only the first occurrence of a name is stored, so a repeated name keeps its lowest
            // position: :method maps to 1 (the GET row), not 2, and :status maps to 7 (the 200
            // row).
            if (!result.containsKey(STATIC_HEADER_TABLE[i].name)) {
                result.put(STATIC_HEADER_TABLE[i].name, i);
            }
        }
        // LinkedHashMap keeps the entries in table order, and the unmodifiable wrapper rejects
        // puts, so the shared map stays as built.
        return Collections.unmodifiableMap(result);
    }
}
