package com.cyterex.absa.homeowner;

public interface Dispatchable2 {
    public Object invoke(int dispatchCode, Object... initialArgs);
}
