package com.cyterex.absa.homeowner;

import java.io.IOException;

/**
 * Entry point that runs an action chosen by a selector code.
 */
public interface DispatchTarget {
    Object dispatch(int selector, Object... params) throws IOException;
}
