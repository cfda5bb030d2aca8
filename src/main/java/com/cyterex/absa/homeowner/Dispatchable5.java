package com.cyterex.absa.homeowner;

public interface Dispatchable5 {
    Object invoke(int method, Object... args);

    // invoke under the name most callers use.
    default Object dispatch(int method, Object... args) {
        return invoke(method, args);
    }
}
