package com.cyterex.absa.homeowner;

/**
 * Cleans a server's certificate chain down to the certificates that lead to a trusted root;
 * case 1 takes the chain and the hostname.
 */
public abstract class BaseInvocable {
    public abstract Object dispatch(int method, Object... args);
}
