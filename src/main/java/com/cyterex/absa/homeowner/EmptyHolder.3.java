package com.cyterex.absa.homeowner;

/**
 * Final class with no members; an instance carries no state.
 */
public final class EmptyHolder {
}
