/*
 * Shared contract for id-plus-arguments dispatch; DEFAULT is a single shared BinaryAdder instance.
 */
package com.cyterex.absa.homeowner;

public interface Dispatcher3 {
    Dispatcher3 DEFAULT = new BinaryAdder();
        Object dispatch(int i, Object... objects);
}
