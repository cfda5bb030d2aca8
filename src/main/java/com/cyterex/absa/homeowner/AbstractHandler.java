/*
 * An abstract class with no members of its own that implements Dispatchable1, leaving that
 * contract to subclasses.
 */
package com.cyterex.absa.homeowner;

public abstract class AbstractHandler implements Dispatchable1 {}
