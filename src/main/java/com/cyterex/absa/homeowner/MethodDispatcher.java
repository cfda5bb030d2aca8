package com.cyterex.absa.homeowner;

public interface MethodDispatcher {
    Object invoke(int selector, Object... args);

    Object dispatch(int method, Object... args);
}
