package com.cyterex.absa.homeowner;

public interface Invokable {
    Object invoke(int operation, Object... arguments);
}
