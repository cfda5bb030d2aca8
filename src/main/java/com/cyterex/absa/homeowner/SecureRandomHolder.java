/*
 * Holds one SecureRandom, created at class load and shared by all callers.
 */
package com.cyterex.absa.homeowner;

import java.security.SecureRandom;

public final class SecureRandomHolder {
    public static final SecureRandom random = new SecureRandom();     
}
