package com.cyterex.absa.homeowner;

/**
 * Turns a slider value into the text shown beside the slider (call code 2216 with a double).
 */
public interface NumberFormatter {

    Object dispatch(int code, Object... args);

    default Object invoke(int code, Object... args) {
        return dispatch(code, args);
    }
}
