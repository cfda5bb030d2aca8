/*
 * Cloneable types that expose a single selector-based entry point returning an Object.
 */
package com.cyterex.absa.homeowner;

public interface Dispatchable7 extends Cloneable {
    Object dispatch(int selector, Object... args);
}
