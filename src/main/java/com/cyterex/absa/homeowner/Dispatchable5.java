package com.cyterex.absa.homeowner;

public interface Dispatchable5 {
    Object invoke(int method, Object... args);
}
