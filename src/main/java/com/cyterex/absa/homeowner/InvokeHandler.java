/*
 * Contract for objects that take an integer opcode plus any arguments and return a result.
 */
package com.cyterex.absa.homeowner;

public interface InvokeHandler {
    Object invoke(int opcode, Object... args);
}
