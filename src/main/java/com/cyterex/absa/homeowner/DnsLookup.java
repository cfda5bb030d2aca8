package com.cyterex.absa.homeowner;

/**
 * The system's host name resolver, as the client's default.
 */
public final class DnsLookup {
    public static final DnsLookup instance = new DnsLookup();

    private DnsLookup() {
    }
}
