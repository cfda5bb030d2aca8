package com.cyterex.absa.homeowner;

/**
 * Declares no members; being final, it cannot be subclassed.
 */
public final class ConstantsHolder
{
}
