package com.cyterex.absa.homeowner;

public interface MethodDispatcher {
    Object invoke(int selector, Object... args);
}
