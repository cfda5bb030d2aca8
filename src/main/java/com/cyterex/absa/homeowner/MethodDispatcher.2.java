package com.cyterex.absa.homeowner;

public interface MethodDispatcher {
	Object dispatch(int method, Object... args);
}
