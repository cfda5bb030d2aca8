package com.cyterex.absa.homeowner;

/**
 * Has no members; implementing it only tags a type.
 */
public interface MarkerInterface {
}
