package com.cyterex.absa.homeowner;

/**
 * Declares an empty final class that cannot be subclassed and has no members of its own.
 */
public final class PropertyConstants {
}
