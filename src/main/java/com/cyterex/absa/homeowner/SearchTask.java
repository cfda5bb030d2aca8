/*
 * Declares a final subclass of SingletonHolder that adds no members.
 */
package com.cyterex.absa.homeowner;

public final class SearchTask extends SingletonHolder {}
