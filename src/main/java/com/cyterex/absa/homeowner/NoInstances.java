/*
 * An empty final class with no fields or methods; it cannot be extended.
 */
package com.cyterex.absa.homeowner;

public final class NoInstances
{
}
