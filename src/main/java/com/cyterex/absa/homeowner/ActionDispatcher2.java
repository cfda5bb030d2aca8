/*
 * Single entry point: an integer opcode plus variable arguments, returning an untyped result.
 */
package com.cyterex.absa.homeowner;

public interface ActionDispatcher2 {
    Object dispatch(int opcode, Object ... args);
}
