package com.cyterex.absa.homeowner;

/**
 * A source and sink of numbered attributes (the versioned parcel the audio attributes code reads
 * and writes); every call goes through dispatch with an operation code.
 */
public interface AttributeSource {
    Object dispatch(int code, Object... args);

    default Object invoke(int code, Object... args) {
        return dispatch(code, args);
    }

    default Object setAttribute(int code, Object... args) {
        return dispatch(code, args);
    }
}
